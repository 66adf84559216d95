package cybetro.hadean.breathe.datagen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import cybetro.hadean.breathe.BootedModTest;
import standin.Launcher;

/** Jobs D1-D9: the launcher's data run fires GatherDataEvent and the mod's providers write their files. */
class DatagenTest extends BootedModTest {
    @TempDir
    static Path out;

    @BeforeAll
    static void runData() throws IOException {
        Launcher.runData(out);
    }

    static JsonObject json(String path) {
        try {
            return JsonParser.parseString(Files.readString(out.resolve(path))).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static List<String> strings(JsonArray array) {
        List<String> list = new ArrayList<>();
        array.forEach(e -> list.add(e.getAsString()));
        return list;
    }

    /** D3: block, entity type and damage type tags, at the paths the host reads them from. */
    @Test
    void tagsAreWritten() {
        assertEquals(List.of("hadean_breathe:flamed_husk", "hadean_breathe:flame_guardian", "hadean_breathe:armored_beast",
                        "hadean_breathe:mini_hadean_ghast", "hadean_breathe:hadean_ghast", "hadean_breathe:hadean_enforcer",
                        "hadean_breathe:hadean_blaster", "hadean_breathe:hadean_smasher"),
                strings(json("data/hadean_breathe/tags/entity_types/trap_immune.json").getAsJsonArray("values")));
        assertEquals(3, json("data/forge/tags/entity_types/bosses.json").getAsJsonArray("values").size());
        for (String tag : List.of("bypasses_armor", "bypasses_shield", "no_knockback")) {
            assertEquals(List.of("hadean_breathe:hadean_fire"), strings(json("data/minecraft/tags/damage_type/" + tag + ".json").getAsJsonArray("values")));
        }
        assertEquals(List.of("hadean_breathe:nether_flame_copper_ore", "hadean_breathe:nether_platinum_ore"),
                strings(json("data/minecraft/tags/blocks/needs_diamond_tool.json").getAsJsonArray("values")));
        assertEquals(34, json("data/minecraft/tags/blocks/mineable/pickaxe.json").getAsJsonArray("values").size());
        assertEquals(5, json("data/minecraft/tags/blocks/walls.json").getAsJsonArray("values").size());
    }

    /** D4: the advancement tree; the arena step waits for the structure ModStructure registers (the mend). */
    @Test
    void advancementsAreWritten() {
        JsonObject arena = json("data/hadean_breathe/advancements/hadean_arena.json");
        assertEquals("hadean_breathe:flame_copper_ingot", arena.get("parent").getAsString());
        assertEquals("hadean_breathe:enforcer_arena", arena.getAsJsonObject("criteria").getAsJsonObject("in_arena")
                .getAsJsonObject("conditions").getAsJsonArray("player").get(0).getAsJsonObject()
                .getAsJsonObject("predicate").getAsJsonObject("location").get("structure").getAsString());
        assertTrue(Files.exists(out.resolve("data/hadean_breathe/worldgen/structure/enforcer_arena.json")));

        JsonObject chicken = json("data/hadean_breathe/advancements/lava_chicken.json");
        assertEquals("LAVA ATTACK!!!!!~", chicken.getAsJsonObject("display").getAsJsonObject("title").get("text").getAsString());
        assertTrue(chicken.getAsJsonObject("display").get("hidden").getAsBoolean());
        assertEquals("minecraft:consume_item", chicken.getAsJsonObject("criteria").getAsJsonObject("eat_chicken").get("trigger").getAsString());
        JsonObject ccb = json("data/hadean_breathe/advancements/ccb.json");
        assertEquals("minecraft:impossible", ccb.getAsJsonObject("criteria").getAsJsonObject("ccb").get("trigger").getAsString());
        // Four pieces in one criterion: four item predicates, all needed at once.
        assertEquals(4, json("data/hadean_breathe/advancements/enforcer_armor.json").getAsJsonObject("criteria")
                .getAsJsonObject("has_item").getAsJsonObject("conditions").getAsJsonArray("items").size());
        assertEquals("minecraft:the_nether", json("data/hadean_breathe/advancements/root.json").getAsJsonObject("criteria")
                .getAsJsonObject("in_nether").getAsJsonObject("conditions").getAsJsonArray("player").get(0).getAsJsonObject()
                .getAsJsonObject("predicate").getAsJsonObject("location").get("dimension").getAsString());
    }

    /** D9: damage type and world generation registries. */
    @Test
    void registriesAreWritten() {
        JsonObject fire = json("data/hadean_breathe/damage_type/hadean_fire.json");
        assertEquals("hadean_breathe.hadean_fire", fire.get("message_id").getAsString());
        assertEquals("never", fire.get("scaling").getAsString());
        assertEquals(0.1F, fire.get("exhaustion").getAsFloat());

        JsonObject placement = json("data/hadean_breathe/worldgen/structure_set/enforcer_arena.json").getAsJsonObject("placement");
        assertEquals(90, placement.get("spacing").getAsInt());
        assertEquals(65, placement.get("separation").getAsInt());
        assertEquals(1185379234, placement.get("salt").getAsInt());
        JsonObject arena = json("data/hadean_breathe/worldgen/structure/enforcer_arena.json");
        assertEquals(List.of("minecraft:nether_wastes", "minecraft:soul_sand_valley"), strings(arena.getAsJsonArray("biomes")));
        assertEquals("hadean_breathe:enforcer_arena", arena.get("start_pool").getAsString());
        assertEquals(116, arena.get("max_distance_from_center").getAsInt());
        assertEquals("bury", arena.get("terrain_adaptation").getAsString());
        assertEquals("#minecraft:is_nether", json("data/hadean_breathe/worldgen/structure/abandoned_campsite.json").get("biomes").getAsString());
        assertEquals("minecraft:empty", json("data/hadean_breathe/worldgen/template_pool/enforcer_arena.json").get("fallback").getAsString());

        JsonObject ore = json("data/hadean_breathe/worldgen/configured_feature/nether_platinum_ore.json");
        assertEquals("minecraft:ore", ore.get("type").getAsString());
        assertEquals(3, ore.getAsJsonObject("config").get("size").getAsInt());
        JsonArray placed = json("data/hadean_breathe/worldgen/placed_feature/nether_flame_copper_ore.json").getAsJsonArray("placement");
        assertEquals(14, placed.get(0).getAsJsonObject().get("count").getAsInt());
        assertEquals(118, placed.get(2).getAsJsonObject().getAsJsonObject("height").getAsJsonObject("max_inclusive").get("absolute").getAsInt());
        JsonObject modifier = json("data/hadean_breathe/forge/biome_modifier/nether_platinum_ore.json");
        assertEquals("hadean_breathe:nether_platinum_ore", modifier.get("features").getAsString());
        assertEquals("underground_ores", modifier.get("step").getAsString());
    }
}
