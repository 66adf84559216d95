/*
 * Equips mod armour on the server player and then draws the client's local player, reading which
 * armour sheets and layers appear from summary's per-texture counts. The Enforcer test changes
 * only the chestplate's demonTime tag and the player's health between draws, switching the demon,
 * eye and dying layers on and off.
 */
package cybetro.hadean.breathe.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

import cybetro.hadean.breathe.init.ModItem;

/** Worn armour drawn on the player with the textures and models its items give. */
class ArmorRenderTest extends RenderTestBase {
    @Test
    void armourPiecesGiveTheirTexturesAndModels() {
        newWorld();
        ServerPlayer player = player();
        player.m_8061_(EquipmentSlot.HEAD, new ItemStack(ModItem.FLAME_COPPER_HELMET.get()));
        player.m_8061_(EquipmentSlot.LEGS, new ItemStack(ModItem.PLATINUM_LEGGINGS.get()));
        player.m_8061_(EquipmentSlot.FEET, new ItemStack(ModItem.PLATINUM_BOOTS.get()));
        // The 48 expected below is two boxes at 24 vertices each, six faces of four vertices per
        // box.
        Map<String, Integer> drawn = summary(draw(localPlayer()));
        // The helmet's own model: head and hat boxes, on the one flame copper sheet.
        assertEquals(48, drawn.get(tex("armor_cutout_no_cull", "armor/flame_copper_armor.png")));
        // Platinum: leggings on the _2 sheet, every other piece on _1.
        assertTrue(drawn.get(tex("armor_cutout_no_cull", "armor/platinum_armor_2.png")) > 0);
        assertTrue(drawn.get(tex("armor_cutout_no_cull", "armor/platinum_armor_1.png")) > 0);
    }

    @Test
    void enforcerSetDrawsDemonLayerWhileDemonTimeLasts() {
        newWorld();
        ServerPlayer player = player();
        player.m_8061_(EquipmentSlot.HEAD, new ItemStack(ModItem.ENFORCER_HOOD.get()));
        ItemStack chest = new ItemStack(ModItem.ENFORCER_CHESTPLATE.get());
        player.m_8061_(EquipmentSlot.CHEST, chest);
        player.m_8061_(EquipmentSlot.LEGS, new ItemStack(ModItem.ENFORCER_LEGGINGS.get()));
        player.m_8061_(EquipmentSlot.FEET, new ItemStack(ModItem.ENFORCER_BOOTS.get()));
        String demon = tex("entity_translucent", "armor/enforcer_armor_demon.png");
        String eye = tex("cybetro_eyes", "armor/enforcer_armor_eye.png");
        String dying = tex("cybetro_eyes", "armor/enforcer_armor_dying.png");
        Map<String, Integer> plain = summary(draw(localPlayer()));
        assertTrue(plain.get(tex("armor_cutout_no_cull", "armor/enforcer_armor_1.png")) > 0);
        assertTrue(plain.get(tex("armor_cutout_no_cull", "armor/enforcer_armor_2.png")) > 0);
        // With no demon time and full health none of the three extra layers may be drawn; the map
        // is printed on failure.
        assertFalse(plain.containsKey(demon) || plain.containsKey(eye) || plain.containsKey(dying), plain.toString());

        // A demonTime of 100 on the worn chestplate's tag brings in both the translucent demon
        // layer and the eye glow.
        chest.m_41784_().m_128405_("demonTime", 100);
        Map<String, Integer> demonMode = summary(draw(localPlayer()));
        assertTrue(demonMode.get(demon) > 0 && demonMode.get(eye) > 0, demonMode.toString());

        // Without demon time, at half health the dying glow shows.
        chest.m_41784_().m_128405_("demonTime", 0);
        // Half of maximum health is low enough for the dying glow, and with demonTime back at 0
        // the demon layer must be gone.
        player.m_21153_(player.m_21233_() * 0.5F);
        Map<String, Integer> hurt = summary(draw(localPlayer()));
        assertTrue(hurt.containsKey(dying) && !hurt.containsKey(demon), hurt.toString());
    }

    /**
     * The client's own player is what gets drawn, while equipment and health are set on the server
     * player from player().
     */
    private static Player localPlayer() {
        return Minecraft.m_91087_().f_91074_;
    }
}
