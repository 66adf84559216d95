/*
 * Runs the launcher's data generation once into a temporary directory, then checks the JSON it
 * wrote for tags, advancements, registries, recipes, loot tables, particles, sounds and models.
 * JUnit fills the static field out before the @BeforeAll method runData, so every test reads the
 * same output. json and strings read files by their path inside the generated packs. The tests
 * only read out, so their order does not matter. A file missing at the expected path fails through
 * the UncheckedIOException from json, not through an assertion.
 */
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
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import cybetro.hadean.breathe.BootedModTest;
import standin.Launcher;

/** The launcher's data run fires GatherDataEvent and the mod's providers write their files. */
class DatagenTest extends BootedModTest {
    /**
     * Static, so one directory is created before runData and shared by all tests in the class.
     */
    @TempDir
    static Path out;

    @BeforeAll
    static void runData() throws IOException {
        // Generation happens once per class; no test regenerates or writes to out.
        Launcher.runData(out);
    }

    static JsonObject json(String path) {
        try {
            // Parses the whole file as one JSON object; a top level that is not an object makes
            // getAsJsonObject throw.
            return JsonParser.parseString(Files.readString(out.resolve(path))).getAsJsonObject();
        } catch (IOException e) {
            // Wrapping the checked exception lets test methods call json without a throws clause.
            throw new UncheckedIOException(e);
        }
    }

    static List<String> strings(JsonArray array) {
        List<String> list = new ArrayList<>();
        // Each element must be a JSON primitive, or getAsString throws, so only arrays of ids or
        // strings can be passed here.
        array.forEach(e -> list.add(e.getAsString()));
        return list;
    }

    /** Block, entity type and damage type tags, at the paths the host reads them from. */
    @Test
    void tagsAreWritten() {
        // assertEquals on lists checks both the eight entity types and their order in the
        // generated tag.
        assertEquals(List.of("hadean_breathe:flamed_husk", "hadean_breathe:flame_guardian", "hadean_breathe:armored_beast",
                        "hadean_breathe:mini_hadean_ghast", "hadean_breathe:hadean_ghast", "hadean_breathe:hadean_enforcer",
                        "hadean_breathe:hadean_blaster", "hadean_breathe:hadean_smasher"),
                strings(json("data/hadean_breathe/tags/entity_types/trap_immune.json").getAsJsonArray("values")));
        // For the bosses tag, only the count of three entries is checked.
        assertEquals(3, json("data/forge/tags/entity_types/bosses.json").getAsJsonArray("values").size());
        // Each of the three vanilla damage-type tags must contain exactly the one entry
        // hadean_fire.
        for (String tag : List.of("bypasses_armor", "bypasses_shield", "no_knockback")) {
            assertEquals(List.of("hadean_breathe:hadean_fire"), strings(json("data/minecraft/tags/damage_type/" + tag + ".json").getAsJsonArray("values")));
        }
        assertEquals(List.of("hadean_breathe:nether_flame_copper_ore", "hadean_breathe:nether_platinum_ore"),
                strings(json("data/minecraft/tags/blocks/needs_diamond_tool.json").getAsJsonArray("values")));
        // The pickaxe and walls tags are checked only by size: 34 and 5 entries.
        assertEquals(34, json("data/minecraft/tags/blocks/mineable/pickaxe.json").getAsJsonArray("values").size());
        assertEquals(5, json("data/minecraft/tags/blocks/walls.json").getAsJsonArray("values").size());
    }

    /** The advancement tree; the arena step waits for the structure ModStructure registers. */
    @Test
    void advancementsAreWritten() {
        JsonObject arena = json("data/hadean_breathe/advancements/hadean_arena.json");
        assertEquals("hadean_breathe:flame_copper_ingot", arena.get("parent").getAsString());
        // The arena step's only checked condition is that the player is located in the
        // enforcer_arena structure. The next line checks that the structure file exists, so the id
        // names a generated registry entry.
        assertEquals("hadean_breathe:enforcer_arena", arena.getAsJsonObject("criteria").getAsJsonObject("in_arena")
                .getAsJsonObject("conditions").getAsJsonArray("player").get(0).getAsJsonObject()
                .getAsJsonObject("predicate").getAsJsonObject("location").get("structure").getAsString());
        assertTrue(Files.exists(out.resolve("data/hadean_breathe/worldgen/structure/enforcer_arena.json")));

        JsonObject chicken = json("data/hadean_breathe/advancements/lava_chicken.json");
        assertEquals("LAVA ATTACK!!!!!~", chicken.getAsJsonObject("display").getAsJsonObject("title").get("text").getAsString());
        // A hidden advancement stays out of the advancement screen until it is earned.
        assertTrue(chicken.getAsJsonObject("display").get("hidden").getAsBoolean());
        assertEquals("minecraft:consume_item", chicken.getAsJsonObject("criteria").getAsJsonObject("eat_chicken").get("trigger").getAsString());
        JsonObject ccb = json("data/hadean_breathe/advancements/ccb.json");
        // The minecraft:impossible trigger is never met in play, so ccb can only be granted by
        // command.
        assertEquals("minecraft:impossible", ccb.getAsJsonObject("criteria").getAsJsonObject("ccb").get("trigger").getAsString());
        // Four pieces in one criterion: four item predicates, all needed at once.
        assertEquals(4, json("data/hadean_breathe/advancements/enforcer_armor.json").getAsJsonObject("criteria")
                .getAsJsonObject("has_item").getAsJsonObject("conditions").getAsJsonArray("items").size());
        assertEquals("minecraft:blackstone", json("data/hadean_breathe/advancements/root.json").getAsJsonObject("display")
                .getAsJsonObject("icon").get("item").getAsString());
        // The root is earned by entering the_nether, with blackstone as its icon.
        assertEquals("minecraft:the_nether", json("data/hadean_breathe/advancements/root.json").getAsJsonObject("criteria")
                .getAsJsonObject("in_nether").getAsJsonObject("conditions").getAsJsonArray("player").get(0).getAsJsonObject()
                .getAsJsonObject("predicate").getAsJsonObject("location").get("dimension").getAsString());
    }

    /** Damage type and world generation registries. */
    @Test
    void registriesAreWritten() {
        JsonObject fire = json("data/hadean_breathe/damage_type/hadean_fire.json");
        assertEquals("hadean_breathe.hadean_fire", fire.get("message_id").getAsString());
        // Scaling "never" keeps this damage from changing with difficulty. Exhaustion 0.1 is
        // compared as a float.
        assertEquals("never", fire.get("scaling").getAsString());
        assertEquals(0.1F, fire.get("exhaustion").getAsFloat());

        JsonObject placement = json("data/hadean_breathe/worldgen/structure_set/enforcer_arena.json").getAsJsonObject("placement");
        // Spacing and separation are counted in chunks: one arena per 90-chunk cell, with the two
        // values 65 apart at least. The game requires separation to stay below spacing.
        assertEquals(90, placement.get("spacing").getAsInt());
        assertEquals(65, placement.get("separation").getAsInt());
        // The salt is checked exactly as written.
        assertEquals(1185379234, placement.get("salt").getAsInt());
        JsonObject arena = json("data/hadean_breathe/worldgen/structure/enforcer_arena.json");
        assertEquals(List.of("minecraft:nether_wastes", "minecraft:soul_sand_valley"), strings(arena.getAsJsonArray("biomes")));
        assertEquals("hadean_breathe:enforcer_arena", arena.get("start_pool").getAsString());
        // max_distance_from_center is in blocks; bury adaptation fills terrain around the arena's
        // pieces.
        assertEquals(116, arena.get("max_distance_from_center").getAsInt());
        assertEquals("bury", arena.get("terrain_adaptation").getAsString());
        // Here biomes is a single tag reference, while the arena gives a list. The biomes field
        // accepts either form.
        assertEquals("#minecraft:is_nether", json("data/hadean_breathe/worldgen/structure/abandoned_campsite.json").get("biomes").getAsString());
        // The empty fallback pool ends a jigsaw branch with no piece when it cannot continue.
        assertEquals("minecraft:empty", json("data/hadean_breathe/worldgen/template_pool/enforcer_arena.json").get("fallback").getAsString());

        JsonObject ore = json("data/hadean_breathe/worldgen/configured_feature/nether_platinum_ore.json");
        assertEquals("minecraft:ore", ore.get("type").getAsString());
        // An ore feature of size 3 places small veins.
        assertEquals(3, ore.getAsJsonObject("config").get("size").getAsInt());
        JsonArray placed = json("data/hadean_breathe/worldgen/placed_feature/nether_flame_copper_ore.json").getAsJsonArray("placement");
        // The placement list is read by index: entry 0 holds the count of 14, entry 2 holds the
        // height range topping out at absolute 118, and entry 1 is not checked.
        assertEquals(14, placed.get(0).getAsJsonObject().get("count").getAsInt());
        assertEquals(118, placed.get(2).getAsJsonObject().getAsJsonObject("height").getAsJsonObject("max_inclusive").get("absolute").getAsInt());
        JsonObject modifier = json("data/hadean_breathe/forge/biome_modifier/nether_platinum_ore.json");
        // The biome modifier adds the placed platinum feature during the underground_ores step.
        assertEquals("hadean_breathe:nether_platinum_ore", modifier.get("features").getAsString());
        assertEquals("underground_ores", modifier.get("step").getAsString());
    }

    /** Recipes; a shaped pattern, a smithing upgrade, smelting and the inherited stonecutter naming. */
    @Test
    void recipesAreWritten() {
        JsonObject ember = json("data/hadean_breathe/recipes/ember.json");
        // A smithing_transform takes a template, a base and an addition and gives the result; here
        // the greatsword becomes ember.
        assertEquals("minecraft:smithing_transform", ember.get("type").getAsString());
        assertEquals("hadean_breathe:flamed_upgrade_smithing_template", ember.getAsJsonObject("template").get("item").getAsString());
        assertEquals("hadean_breathe:guardian_greatsword", ember.getAsJsonObject("base").get("item").getAsString());
        assertEquals("hadean_breathe:haderite_ingot", ember.getAsJsonObject("addition").get("item").getAsString());
        assertEquals("hadean_breathe:ember", ember.getAsJsonObject("result").get("item").getAsString());

        JsonObject eye = json("data/hadean_breathe/recipes/brutality_eye.json");
        // Six distinct symbols appear in the three rows (#, %, @, &, *, ^), which matches the six
        // entries in key.
        assertEquals(List.of("#%#", "@&@", "*^*"), strings(eye.getAsJsonArray("pattern")));
        assertEquals(6, eye.getAsJsonObject("key").size());
        JsonObject template = json("data/hadean_breathe/recipes/flamed_upgrade_smithing_template.json");
        // One craft of the smithing template yields 2.
        assertEquals(2, template.getAsJsonObject("result").get("count").getAsInt());
        // The shapeless echo recipe uses 9 ingredients, a full crafting grid.
        assertEquals(9, json("data/hadean_breathe/recipes/hadean_echo.json").getAsJsonArray("ingredients").size());

        JsonObject blasting = json("data/hadean_breathe/recipes/platinum_ingot_from_blasting.json");
        // A cooking time of 140 ticks is 7 seconds at 20 ticks per second; each ingot gives 3.0
        // experience.
        assertEquals(140, blasting.get("cookingtime").getAsInt());
        assertEquals(3.0F, blasting.get("experience").getAsFloat());
        assertEquals("blocks", json("data/hadean_breathe/recipes/cracked_soul_blackstone_bricks.json").get("category").getAsString());
        // The unlock advancement of a recipe names its criterion and rewards the recipe.
        JsonObject unlock = json("data/hadean_breathe/advancements/recipes/combat/ember.json");
        // The unlock advancement grants the ember recipe as its reward.
        assertEquals("hadean_breathe:ember", unlock.getAsJsonObject("rewards").getAsJsonArray("recipes").get(0).getAsString());
        // Ids given as bare strings are read as minecraft ids, as vanilla's RecipeBuilder reads them.
        assertEquals(2, json("data/minecraft/recipes/soul_blackstone_slab_from_soul_blackstone_stonecutting.json").get("count").getAsInt());
    }

    /** Block, entity and chest loot tables. */
    @Test
    void lootTablesAreWritten() {
        JsonArray pools = json("data/hadean_breathe/loot_tables/entities/flame_guardian.json").getAsJsonArray("pools");
        // Pool index 1 is the key pool; the first pool is not inspected.
        assertEquals(2, pools.size());
        JsonObject key = pools.get(1).getAsJsonObject().getAsJsonArray("entries").get(0).getAsJsonObject();
        assertEquals("hadean_breathe:guardian_key", key.get("name").getAsString());
        // The key's first condition has a chance of 0.5, so it drops about half the time.
        assertEquals(0.5F, key.getAsJsonArray("conditions").get(0).getAsJsonObject().get("chance").getAsFloat());
        // The smasher's table has no pools field, so it drops nothing.
        assertFalse(json("data/hadean_breathe/loot_tables/entities/hadean_smasher.json").has("pools"));
        // Blocks made without a loot table get none; every other block has one.
        assertFalse(Files.exists(out.resolve("data/hadean_breathe/loot_tables/blocks/enforcer_altar.json")));
        JsonObject chicken = json("data/hadean_breathe/loot_tables/blocks/lava_chicken.json").getAsJsonArray("pools").get(0)
                .getAsJsonObject().getAsJsonArray("entries").get(0).getAsJsonObject();
        // The block state property is compared as the string "0", so the chicken drops only while
        // no bite has been taken.
        assertEquals("0", chicken.getAsJsonArray("conditions").get(0).getAsJsonObject().getAsJsonObject("properties").get("bites").getAsString());
        JsonObject chest = json("data/hadean_breathe/loot_tables/chests/arena_treasure_chest.json");
        assertEquals("minecraft:chest", chest.get("type").getAsString());
        JsonObject rolls = chest.getAsJsonArray("pools").get(0).getAsJsonObject().getAsJsonObject("rolls");
        // Rolls form a range of 8 to 15 for the chest's first pool.
        assertEquals(8.0F, rolls.get("min").getAsFloat());
        assertEquals(15.0F, rolls.get("max").getAsFloat());
    }

    /** Particle textures and sound definitions in the resource pack. */
    @Test
    void particlesAndSoundsAreWritten() {
        // The smasher crack reuses large_crack_0, the same sprite that ParticlesTest expects it to
        // draw.
        assertEquals(List.of("hadean_breathe:large_crack_0"), strings(json("assets/hadean_breathe/particles/smasher_crack.json").getAsJsonArray("textures")));
        assertEquals(11, json("assets/hadean_breathe/particles/flamesoul.json").getAsJsonArray("textures").size());
        // Index 5 is punch_5, so the frames are numbered from punch_0; flamesoul has 11 frames.
        assertEquals("hadean_breathe:punch_5", strings(json("assets/hadean_breathe/particles/punch.json").getAsJsonArray("textures")).get(5));
        JsonObject sounds = json("assets/hadean_breathe/sounds.json");
        // sounds.json holds three events; the punch event picks among three sound files and shows
        // a translated subtitle.
        assertEquals(3, sounds.size());
        JsonObject punch = sounds.getAsJsonObject("entity.attack.punch");
        assertEquals(3, punch.getAsJsonArray("sounds").size());
        assertEquals("subtitles.hadean_breathe.punch", punch.get("subtitle").getAsString());
    }

    /** Block states with their block models, then item models. */
    @Test
    void modelsAreWritten() {
        JsonObject trap = json("assets/hadean_breathe/blockstates/hadean_fireball_trap.json").getAsJsonObject("variants");
        // Twelve variants come from 6 facings × 2 triggered states.
        assertEquals(12, trap.size());
        assertEquals(270, trap.getAsJsonObject("facing=up,triggered=false").get("x").getAsInt());
        // Rotations are in degrees: facing up turns x by 270, and west turns y by 270. The
        // triggered state uses the _activate model.
        assertEquals(270, trap.getAsJsonObject("facing=west,triggered=true").get("y").getAsInt());
        assertEquals("hadean_breathe:block/hadean_fireball_trap_activate", trap.getAsJsonObject("facing=west,triggered=true").get("model").getAsString());
        // Each bites value maps to its own eaten model; bites=3 uses eaten_3.
        assertEquals("hadean_breathe:block/lava_chicken_eaten_3",
                json("assets/hadean_breathe/blockstates/lava_chicken.json").getAsJsonObject("variants").getAsJsonObject("bites=3").get("model").getAsString());
        // Stairs have 4 facings × 2 halves × 5 shapes = 40 variants.
        assertEquals(40, json("assets/hadean_breathe/blockstates/soul_blackstone_stairs.json").getAsJsonObject("variants").size());
        // The wall multipart has one post part plus low and tall parts for each of 4 sides, so 1 +
        // 8 = 9.
        assertEquals(9, json("assets/hadean_breathe/blockstates/soul_blackstone_wall.json").getAsJsonArray("multipart").size());
        JsonObject column = json("assets/hadean_breathe/models/block/soul_blackstone.json");
        assertEquals("minecraft:block/cube_column", column.get("parent").getAsString());
        // cube_column takes its end texture from soul_blackstone_top for the top and bottom faces.
        assertEquals("hadean_breathe:block/soul_blackstone_top", column.getAsJsonObject("textures").get("end").getAsString());
        // The treasure chest's particle texture is vanilla's spawner texture.
        assertEquals("minecraft:block/spawner", json("assets/hadean_breathe/models/block/enforcer_treasure_chest.json")
                .getAsJsonObject("textures").get("particle").getAsString());

        // The stair item model inherits the block model directly.
        assertEquals("hadean_breathe:block/soul_blackstone_stairs", json("assets/hadean_breathe/models/item/soul_blackstone_stairs.json").get("parent").getAsString());
        JsonObject wall = json("assets/hadean_breathe/models/item/soul_blackstone_tile_wall.json");
        // A wall item uses the wall_inventory parent with the tiles texture under "wall".
        assertEquals("minecraft:block/wall_inventory", wall.get("parent").getAsString());
        assertEquals("hadean_breathe:block/soul_blackstone_tiles", wall.getAsJsonObject("textures").get("wall").getAsString());
        // The inventory form of ember uses the handheld parent; plain items such as the platinum
        // ingot point layer0 at their item texture.
        assertEquals("minecraft:item/handheld", json("assets/hadean_breathe/models/item/ember_inventory.json").get("parent").getAsString());
        assertEquals("hadean_breathe:item/platinum_ingot", json("assets/hadean_breathe/models/item/platinum_ingot.json")
                .getAsJsonObject("textures").get("layer0").getAsString());
    }
}
