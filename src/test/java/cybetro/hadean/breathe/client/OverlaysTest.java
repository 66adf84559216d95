/*
 * Renders client frames after setting up a world and checks the mod's HUD and boss-bar art.
 * modBlits draws a fresh frame and turns each blit in the hadean_breathe namespace into a short
 * string, so a test can compare a whole draw list in order. Each test calls newWorld first, then
 * spawns entities or equips the player, and ticks where server changes must show before the frame
 * is drawn. The chain test reads vertices by render type through frame, which it inherits from
 * RenderTestBase.
 */
package cybetro.hadean.breathe.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.mojang.blaze3d.vertex.BufferBuilder;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

import cybetro.hadean.breathe.entity.mob.boss.HadeanEnforcerEntity;
import cybetro.hadean.breathe.init.ModEntity;
import cybetro.hadean.breathe.init.ModItem;
import cybetro.hadean.breathe.init.ModMobEffect;

/** The mod's HUD and level overlays, drawn in a frame of the client. */
class OverlaysTest extends RenderTestBase {
    /** The mod's blits of a frame: "texture-file x y u v width height". */
    private static List<String> modBlits() {
        // Each call draws a new frame at partial tick 0 and reads that frame's recorded blits, so
        // state changed between calls shows up in the next call.
        GuiGraphics gui = Minecraft.m_91087_().renderFrame(0.0F);
        // Only mod textures are kept, and the path loses its textures/gui/ prefix and .png suffix.
        // For example, demonize_hud.png drawn at (10, 10) with v 9 becomes "demonize_hud 10 19 0 9
        // 18 9"; u and v are cut to int.
        return gui.getBlits().stream().filter(b -> b.texture().m_135827_().equals("hadean_breathe"))
                .map(b -> b.texture().m_135815_().replace("textures/gui/", "").replace(".png", "") + " " + b.x() + " " + b.y()
                        + " " + (int) b.u() + " " + (int) b.v() + " " + b.width() + " " + b.height())
                .toList();
    }

    @Test
    void bossBarsDrawTheirBossArt() {
        newWorld();
        // The bars are expected in spawn order: enforcer at y 0, blaster at 23, smasher at 46. The
        // smasher's third layer is armor_full rather than an outside frame.
        HadeanEnforcerEntity enforcer = spawn(ModEntity.HADEAN_ENFORCER.get(), 0.5, 0, 8.5);
        spawn(ModEntity.HADEAN_BLASTER.get(), -8.5, 0, 0.5);
        spawn(ModEntity.HADEAN_SMASHER.get(), 8.5, 0, 0.5);
        // The value passed is three quarters of m_21233_. The enforcer's inner bar then spans 151
        // of 202 pixels, because 202 × 0.75 = 151.5 is cut down, while the other two bosses keep
        // full 202-pixel inner bars.
        enforcer.m_21153_(enforcer.m_21233_() * 0.75F);
        // One tick passes before modBlits draws, so the bars reflect the spawns and the lowered
        // value.
        tick(1);
        // Bars stand 23 apart (19 + 4 for the taller art); x is the vanilla bar's minus 10.
        assertEquals(List.of(
                "hadean_enforcer_bar_inner_empty 326 0 0 0 202 39", "hadean_enforcer_bar_inner 326 0 0 0 151 39", "hadean_enforcer_bar_outside 326 0 0 0 202 39",
                "hadean_blaster_bar_inner_empty 326 23 0 0 202 39", "hadean_blaster_bar_inner 326 23 0 0 202 39", "hadean_blaster_bar_outside 326 23 0 0 202 39",
                "hadean_smasher_bar_inner_empty 326 46 0 0 202 39", "hadean_smasher_bar_inner 326 46 0 0 202 39", "hadean_smasher_bar_armor_full 326 46 0 0 202 39"),
                modBlits());
    }

    @Test
    void demonizeHudFillsByDemonTimeThenCooldown() {
        newWorld();
        ServerPlayer player = player();
        player.m_8061_(EquipmentSlot.HEAD, new ItemStack(ModItem.ENFORCER_HOOD.get()));
        player.m_8061_(EquipmentSlot.LEGS, new ItemStack(ModItem.ENFORCER_LEGGINGS.get()));
        player.m_8061_(EquipmentSlot.FEET, new ItemStack(ModItem.ENFORCER_BOOTS.get()));
        ItemStack chest = new ItemStack(ModItem.ENFORCER_CHESTPLATE.get());
        player.m_8061_(EquipmentSlot.CHEST, chest);
        // The demon counters live in the chestplate's tag. The assertions below rely on frames
        // drawn after each write showing the new values.
        CompoundTag data = chest.m_41784_();
        data.m_128405_("demonTime", 200);
        // demonTime 200 fills half the 18-pixel icon: 9 rows drawn from y 19 and v 9, so the fill
        // rises from the bottom. The back and dark layers stay at full size.
        assertEquals(List.of("demonize_hud_back 10 10 0 0 18 18", "demonize_hud_dark 10 10 0 0 18 18", "demonize_hud 10 19 0 9 18 9"), modBlits());
        data.m_128405_("demonTime", 0);
        data.m_128405_("demonCooldown", 600);
        // With demonTime 0 the fill follows demonCooldown instead. At 600 it draws 13 rows from y
        // 15 and v 5, leaving 18 − 13 = 5 rows empty at the top.
        assertEquals("demonize_hud 10 15 0 5 18 13", modBlits().get(2));
        // The icon is drawn at 1.25 scale; without the full set there is none.
        GuiGraphics gui = Minecraft.m_91087_().renderFrame(0.0F);
        // m00 is the x scale of the pose active at the first demonize_hud blit.
        assertEquals(1.25F, gui.getBlits().stream().filter(b -> b.texture().m_135815_().endsWith("demonize_hud.png")).findFirst().get().pose().m00());
        // Replacing the boots with ItemStack.f_41583_ breaks the four-piece set, and after that no
        // mod blit is drawn.
        player.m_8061_(EquipmentSlot.FEET, ItemStack.f_41583_);
        assertEquals(List.of(), modBlits());
    }

    @Test
    void pyreheartChainJoinsTheCursedToTheNearestEnforcer() {
        newWorld();
        ServerPlayer player = player();
        LivingEntity near = spawn(ModEntity.HADEAN_ENFORCER.get(), 0.5, 0, 6.5);
        // A second, farther enforcer at z −20.5 shows that the chain picks one end, not both. The
        // assertions below tie the chain to the enforcer at z 6.5.
        spawn(ModEntity.HADEAN_ENFORCER.get(), 0.5, 0, -20.5);
        RenderType chain = RenderType.m_110473_(new ResourceLocation("hadean_breathe", "textures/chain.png"));
        // Before the curse, no chain vertices are drawn, so the render type has no entry in the
        // frame map.
        assertTrue(frame().get(chain) == null);
        player.m_7292_(new MobEffectInstance(ModMobEffect.PYREHEART_CURSE.get(), 200));
        tick(1);
        List<BufferBuilder.Vertex> vertices = frame().get(chain);
        // Both ends at half height, where the frame (partial tick 0) draws the two entities.
        Vec3 end = near.m_20318_(0).m_82520_(0, near.m_20206_() / 2, 0);
        double length = end.m_82554_(player.m_20318_(0).m_82520_(0, player.m_20206_() / 2, 0));
        // Two crossed strips of three segments per block, 4 vertices each; redder the longer it is.
        assertEquals(2 * (int) (length * 3) * 4, vertices.size());
        // The red channel starts at 102 and adds 153 × length / 12. A 6-block chain gives 102 +
        // 76.5 = 178.5, which is cut to 178.
        assertEquals((int) ((102 + 153 * (float) (length / 12)) / 255F * 255F), vertices.get(0).red());
        // Its far end is at the near enforcer's middle (relative to the camera), within the chain's half-width.
        Vec3 camera = player.m_20318_(0).m_82549_(player.m_146892_().m_82546_(player.m_20182_()));
        BufferBuilder.Vertex last = vertices.get(vertices.size() - 1);
        // The last vertex must lie within 0.06 of the enforcer's midpoint. The message prints both
        // points when the check fails.
        assertTrue(new Vec3(last.x(), last.y(), last.z()).m_82554_(end.m_82546_(camera)) < 0.06, last + " " + end);
    }
}
