/*
 * Draws mod-specific client visuals from three Forge event handlers that share no state with each
 * other. At the level stage after particles, a textured chain is drawn from each cursed living
 * entity near the camera to the closest enforcer within range. For each boss bar, the handler
 * finds the world entity whose UUID matches the bar. If that entity is one of the three boss
 * types, it replaces the vanilla bar with custom textures, a name colour and a shake in phase two.
 * After the crosshair overlay, a player wearing the full enforcer set gets a small gauge filled
 * from tags on the chestplate.
 */
package cybetro.hadean.breathe.client.event;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Collections;
import java.util.Comparator;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.LerpingBossEvent;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.CustomizeGuiOverlayEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;

import cybetro.hadean.breathe.effect.PyreheartCurseEffect;
import cybetro.hadean.breathe.entity.mob.boss.HadeanBlasterEntity;
import cybetro.hadean.breathe.entity.mob.boss.HadeanEnforcerEntity;
import cybetro.hadean.breathe.entity.mob.boss.HadeanSmasherEntity;
import cybetro.hadean.breathe.init.ModItem;

@Mod.EventBusSubscriber(modid = "hadean_breathe", value = Dist.CLIENT)
public class ModClientEvent {

    /**
     * Backed by a WeakHashMap, so membership alone does not keep a mob reachable; entries can
     * disappear once the mob is otherwise unreferenced.
     */
    public static final Set<Mob> BOSSES = Collections.newSetFromMap(new WeakHashMap<>());

    @SubscribeEvent
    public static void onRenderLevelStage(RenderLevelStageEvent event) {
        // Only this stage draws the chains, so they appear once per frame rather than once per
        // stage event.
        if (event.getStage() == RenderLevelStageEvent.Stage.AFTER_PARTICLES) {
            renderChain(event.getPoseStack(), event.getCamera(), event.getPartialTick());
        }
    }

    // Draws a chain from every cursed entity to the nearest enforcer
    public static void renderChain(PoseStack matrices, Camera camera, float partialTicks) {
        // Returns early when no level is loaded; the buffer is flushed only inside that check.
        Minecraft client = Minecraft.m_91087_();
        ClientLevel world = client.f_91073_;

        if (world != null) {
            MultiBufferSource.BufferSource vertexConsumers = client.m_91269_().m_110104_();

            // Every chain quad for this frame goes into this one buffer of the chain texture, and
            // the whole buffer is drawn together by the flush after the loop.
            VertexConsumer buffer = vertexConsumers.m_6299_(RenderType.m_110473_(ResourceLocation.fromNamespaceAndPath("hadean_breathe", "textures/chain.png")));
            Matrix4f model = matrices.m_85850_().m_252922_();

            // The search box is the camera entity's box grown by 64, and the filter keeps only
            // entities that pass the first check and are cursed; each match then does its own
            // enforcer search.
            for (LivingEntity player : world.m_6443_(
                    LivingEntity.class,
                    camera.m_90592_().m_20191_().m_82400_(64),
                    e -> e.m_6084_() && PyreheartCurseEffect.isCursed(e)
            )) {
                // Picks the enforcer with the smallest squared distance to this entity; an empty
                // search gives null and that entity gets no chain.
                LivingEntity target = world.m_45976_(
                        HadeanEnforcerEntity.class,
                        player.m_20191_().m_82400_(64)
                ).stream().min(Comparator.comparingDouble(e -> e.m_20280_(player))).orElse(null);

                if (target != null) {
                    // Both ends sit at half the entity height above the interpolated position,
                    // shifted by the camera position so vertices are relative to the view.
                    Vec3 start = player.m_20318_(partialTicks).m_82520_(0, player.m_20206_() / 2.0, 0).m_82546_(camera.m_90583_());
                    Vec3 end = target.m_20318_(partialTicks).m_82520_(0, target.m_20206_() / 2.0, 0).m_82546_(camera.m_90583_());

                    Vec3 delta = end.m_82546_(start);
                    double length = delta.m_82553_();
                    // Skips near-zero lengths, which would otherwise divide by almost zero when
                    // normalising the direction.
                    if (length < 0.05) continue;

                    // Two crossed quads perpendicular to the chain direction
                    Vec3 dir = delta.m_82490_(1.0 / length);
                    // The first offset is crossed with world up and the second with the first,
                    // giving two widths 0.05 across each other and across the chain.
                    Vec3 perpA = dir.m_82537_(new Vec3(0, 1, 0)).m_82541_().m_82490_(0.05);
                    Vec3 perpB = dir.m_82537_(perpA).m_82541_().m_82490_(0.05);

                    // Three segments per block, truncated: a 4.0-block chain gets 12 segments, and
                    // anything under about 0.34 blocks gets none.
                    int segments = (int) (length * 3);
                    // Longer chains get redder
                    float t = (float) Math.min(1.0, length / 12.0);
                    // Red rises linearly from 102 to 255: length 6 gives t = 0.5 and r = 178.5,
                    // and lengths of 12 or more give 255.
                    float r = 102 + 153 * t;
                    float g = 10;
                    float b = 40;
                    float a = 1f;

                    // Pass 0 draws the quad strip along the first offset and pass 1 along the
                    // second, so the chain looks solid from more angles.
                    for (int i = 0; i < 2; i++) {
                        Vec3 p = i == 0 ? perpA : perpB;

                        for (int j = 0; j < segments; j++) {
                            // Segment ends as fractions of the chain, for example segment 2 of 12
                            // spans 2/12 to 3/12, and they are passed to the interpolation between
                            // start and end.
                            float t1 = j / (float) segments;
                            float t2 = (j + 1) / (float) segments;

                            Vec3 v1 = start.m_165921_(end, t1);
                            Vec3 v2 = start.m_165921_(end, t2);

                            // Four corners in order (v1 minus, v1 plus, v2 plus, v2 minus) form
                            // one quad; u runs from 0 to 0.375 across the width and v from i to
                            // i+1, so the second pass uses texture rows 1 to 2.
                            buffer.m_252986_(model, (float)(v1.m_7096_() - p.m_7096_()), (float)(v1.m_7098_() - p.m_7098_()), (float)(v1.m_7094_() - p.m_7094_()))
                                    .m_85950_(r / 255f, g / 255f, b / 255f, a).m_7421_(0f, i)
                                    .m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_5601_(0, 1, 0).m_5752_();
                            buffer.m_252986_(model, (float)(v1.m_7096_() + p.m_7096_()), (float)(v1.m_7098_() + p.m_7098_()), (float)(v1.m_7094_() + p.m_7094_()))
                                    .m_85950_(r / 255f, g / 255f, b / 255f, a).m_7421_(0.375f, i)
                                    .m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_5601_(0, 1, 0).m_5752_();
                            buffer.m_252986_(model, (float)(v2.m_7096_() + p.m_7096_()), (float)(v2.m_7098_() + p.m_7098_()), (float)(v2.m_7094_() + p.m_7094_()))
                                    .m_85950_(r / 255f, g / 255f, b / 255f, a).m_7421_(0.375f, i + 1)
                                    .m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_5601_(0, 1, 0).m_5752_();
                            buffer.m_252986_(model, (float)(v2.m_7096_() - p.m_7096_()), (float)(v2.m_7098_() - p.m_7098_()), (float)(v2.m_7094_() - p.m_7094_()))
                                    .m_85950_(r / 255f, g / 255f, b / 255f, a).m_7421_(0f, i + 1)
                                    .m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_5601_(0, 1, 0).m_5752_();
                        }
                    }
                }
            }

            // Sends all buffered chain quads; without this the vertices queued above would not be
            // drawn by this handler.
            vertexConsumers.m_109911_();
        }
    }

    @SubscribeEvent
    public static void onRenderBossBar(CustomizeGuiOverlayEvent.BossEventProgress event) {
        // Without a level there are no entities to match, so the vanilla bar is left alone.
        if (Minecraft.m_91087_().f_91073_ == null) return;

        LerpingBossEvent boss = event.getBossEvent();
        Entity ent = null;
        // Linear scan for the entity whose UUID equals the bar's id; if none is found, ent stays
        // null and the event is not cancelled.
        for (Entity entity : Minecraft.m_91087_().f_91073_.m_104735_()) {
            if (entity.m_20148_().equals(boss.m_18860_())) {
                ent = entity;
                break;
            }
        }

        GuiGraphics guiGraphics = event.getGuiGraphics();

        ChatFormatting c = ChatFormatting.DARK_RED;
        // Duck enforcers cycle the name colour by game time modulo 16, e.g. time 35 selects id 3;
        // a null result falls back to dark red below.
        if (ent instanceof HadeanEnforcerEntity enforcer && enforcer.isDuck()) {
            c = ChatFormatting.m_126647_((int) (ent.m_9236_().m_46467_() % 16L));
        }

        Component component = event.getBossEvent().m_18861_().m_6881_().m_130940_(c == null ? ChatFormatting.DARK_RED : c);
        // Bar origin is the event position moved 10 left and 12 up to fit the 202×39 textures.
        int i = event.getX() - 10;
        int j = event.getY() - 12;
        int k = Minecraft.m_91087_().f_91062_.m_92852_(component);
        // Centres the name on screen: a 427-wide window and a 60-pixel name give 213 - 30 = 183.
        int l = Minecraft.m_91087_().m_91268_().m_85445_() / 2 - k / 2;
        int m = event.getY() - 10;

        // Phase two makes the bar shake
        if (ent instanceof HadeanEnforcerEntity enforcer && enforcer.getPhase() == 2) {
            float globalTime = ent.f_19797_ + Minecraft.m_91087_().getPartialTick();
            // Sine and cosine of the scaled time, times 0.75 and rounded, give offsets of -1, 0 or
            // 1, applied to both bar and text.
            int offX = (int) Math.round(Mth.m_14031_(globalTime * 2.5F) * 0.75F);
            int offY = (int) Math.round(Mth.m_14089_(globalTime * 2.5F) * 0.75F);

            i += offX;
            j += offY;
            l += offX;
            m += offY;
        }

        ResourceLocation boss_bar_empty = null;
        ResourceLocation boss_bar_inner = null;
        ResourceLocation boss_bar_outside = null;

        // Texture choice depends on the boss type; the duck variant overrides the regular enforcer
        // set.
        if (ent instanceof HadeanEnforcerEntity enforcer) {
            boss_bar_empty = ResourceLocation.fromNamespaceAndPath("hadean_breathe","textures/gui/hadean_enforcer_bar_inner_empty.png");
            boss_bar_inner = ResourceLocation.fromNamespaceAndPath("hadean_breathe","textures/gui/hadean_enforcer_bar_inner.png");
            boss_bar_outside = ResourceLocation.fromNamespaceAndPath("hadean_breathe","textures/gui/hadean_enforcer_bar_outside.png");

            if (enforcer.isDuck()) {
                boss_bar_empty = ResourceLocation.fromNamespaceAndPath("hadean_breathe","textures/gui/duck_enforcer_bar_inner_empty.png");
                boss_bar_inner = ResourceLocation.fromNamespaceAndPath("hadean_breathe","textures/gui/duck_enforcer_bar_inner.png");
                boss_bar_outside = ResourceLocation.fromNamespaceAndPath("hadean_breathe","textures/gui/duck_enforcer_bar_outside.png");
            }

        } else if (ent instanceof HadeanBlasterEntity) {
            boss_bar_empty = ResourceLocation.fromNamespaceAndPath("hadean_breathe","textures/gui/hadean_blaster_bar_inner_empty.png");
            boss_bar_inner = ResourceLocation.fromNamespaceAndPath("hadean_breathe","textures/gui/hadean_blaster_bar_inner.png");
            boss_bar_outside = ResourceLocation.fromNamespaceAndPath("hadean_breathe","textures/gui/hadean_blaster_bar_outside.png");

        } else if (ent instanceof HadeanSmasherEntity) {
            boss_bar_empty = ResourceLocation.fromNamespaceAndPath("hadean_breathe","textures/gui/hadean_smasher_bar_inner_empty.png");
            boss_bar_inner = ResourceLocation.fromNamespaceAndPath("hadean_breathe","textures/gui/hadean_smasher_bar_inner.png");
            boss_bar_outside = ResourceLocation.fromNamespaceAndPath("hadean_breathe","textures/gui/hadean_smasher_bar_armor_full.png");
        }

        // Only a matched entity cancels the vanilla drawing. The increment grows by 4 so the next
        // bar starts lower, making room for the taller custom bar.
        if (ent != null) {
            event.setCanceled(true);
            event.setIncrement(event.getIncrement() + 4);

            if (boss_bar_empty != null) guiGraphics.m_280163_(boss_bar_empty, i, j, 0, 0, 202, 39, 202, 39);
            // The inner layer is clipped to the progress fraction of 202 pixels, e.g. progress 0.5
            // draws 101 pixels, between the empty background and the outer frame.
            if (boss_bar_inner != null) guiGraphics.m_280163_(boss_bar_inner, i, j, 0, 0, (int)(event.getBossEvent().m_142717_() * 202), 39, 202, 39);
            if (boss_bar_outside != null) guiGraphics.m_280163_(boss_bar_outside, i, j, 0, 0, 202, 39, 202, 39);
            // The name is drawn last so it sits above the frame, in white as the base colour.
            guiGraphics.m_280430_(Minecraft.m_91087_().f_91062_, component, l, m, 16777215);
        }
    }

    @SubscribeEvent
    public static void onPostRenderGuiOverlay(RenderGuiOverlayEvent.Post event) {
        Player player = Minecraft.m_91087_().f_91074_;

        if (player != null) {
            // Tied to the crosshair overlay so the gauge is drawn once per frame, and only when
            // all four enforcer pieces are worn.
            if (event.getOverlay().id().equals(VanillaGuiOverlay.CROSSHAIR.id())) {
                if (player.m_6844_(EquipmentSlot.HEAD).m_150930_(ModItem.ENFORCER_HOOD.get()) &&
                        player.m_6844_(EquipmentSlot.CHEST).m_150930_(ModItem.ENFORCER_CHESTPLATE.get()) &&
                        player.m_6844_(EquipmentSlot.LEGS).m_150930_(ModItem.ENFORCER_LEGGINGS.get()) &&
                        player.m_6844_(EquipmentSlot.FEET).m_150930_(ModItem.ENFORCER_BOOTS.get())) {

                    CompoundTag tag = player.m_6844_(EquipmentSlot.CHEST).m_41784_();
                    // Missing tags read as 0, which with no demon time gives a full gauge.
                    int demonTime = tag.m_128451_("demonTime");
                    int demonCooldown = tag.m_128451_("demonCooldown");

                    // Fill level: remaining demon time while active, otherwise cooldown recovery
                    float val = demonTime > 0 ? demonTime / 400F : 1F - demonCooldown / 2400F;
                    // Unfilled pixels from the top: demonTime 200 gives val 0.5 and dif 9, and
                    // cooldown 600 gives val 0.75, 18 × 0.75 = 13.5 truncated to 13, and dif 5.
                    int dif = 18 - (int)(18 * val);

                    GuiGraphics guiGraphics = event.getGuiGraphics();
                    PoseStack pose = event.getGuiGraphics().m_280168_();

                    // Push and pop bracket the 1.25 scale so later overlays keep their normal
                    // scale; the drawn positions are scaled too, so (10, 10) lands at 12.5.
                    pose.m_85836_();
                    pose.m_85841_(1.25F, 1.25F, 1.25F);

                    guiGraphics.m_280163_(ResourceLocation.fromNamespaceAndPath("hadean_breathe","textures/gui/demonize_hud_back.png"), 10, 10, 0, 0, 18, 18, 18, 18);
                    guiGraphics.m_280163_(ResourceLocation.fromNamespaceAndPath("hadean_breathe","textures/gui/demonize_hud_dark.png"), 10, 10, 0, 0, 18, 18, 18, 18);
                    // Draws only the bottom part of the fill texture, starting at row dif both on
                    // screen and in the texture, so the gauge empties from the top.
                    guiGraphics.m_280163_(ResourceLocation.fromNamespaceAndPath("hadean_breathe","textures/gui/demonize_hud.png"), 10, 10 + dif, 0, dif, 18, (int)(18 * val), 18, 18);

                    pose.m_85849_();
                }
            }
        }

    }

}
