// Stand-in for Minecraft's Minecraft: the client singleton with its level, local player, font, window, buffers and model set.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
    private static final ResourceLocation GUI_ICONS_LOCATION = new ResourceLocation("minecraft", "textures/gui/icons.png");
    private static Minecraft instance;

    /** level: null until the host joins a world */
    public ClientLevel f_91073_;
    /** player: null until the host joins a world */
    public LocalPlayer f_91074_;
    /** font */
    public final Font f_91062_ = new Font();
    /** particleEngine */
    public final ParticleEngine f_91061_ = new ParticleEngine();
    /** gui */
    public final Gui f_91065_ = new Gui(this);
    private final Window window = new Window(854, 480);
    private final RenderBuffers renderBuffers = new RenderBuffers();
    private final EntityModelSet entityModels = new EntityModelSet();
    private final BlockEntityRenderDispatcher blockEntityRenderDispatcher = new BlockEntityRenderDispatcher();
    private final Camera camera = new Camera();
    private float partialTick;
    /** How many of the server level's sent particle calls the client has received. */
    private int particleCallsSeen;

    private Minecraft() {
    }

    /** getInstance */
    public static synchronized Minecraft m_91087_() {
        if (instance == null) {
            instance = new Minecraft();
        }
        return instance;
    }

    /** renderBuffers */
    public RenderBuffers m_91269_() {
        return renderBuffers;
    }

    /** getWindow */
    public Window m_91268_() {
        return window;
    }

    /** getEntityModels */
    public EntityModelSet m_167973_() {
        return entityModels;
    }

    /** getBlockEntityRenderDispatcher */
    public BlockEntityRenderDispatcher m_167982_() {
        return blockEntityRenderDispatcher;
    }

    /** The fraction of a tick elapsed at the frame being drawn. */
    public float getPartialTick() {
        return partialTick;
    }

    /** The host joins the client to a server level as that server player: a client level over it and the local player. */
    public void joinWorld(Level serverLevel, ServerPlayer serverPlayer) {
        f_91073_ = new ClientLevel(serverLevel);
        f_91074_ = new LocalPlayer(f_91073_, serverPlayer);
        f_91061_.m_107342_(f_91073_);
        particleCallsSeen = serverLevel instanceof ServerLevel server ? server.sentParticles.size() : 0;
    }

    /** tick (client side): particles the server sent near the player arrive, the local player (kept where its server player is) ticks, then the particles */
    public void m_91398_() {
        receiveParticles();
        if (f_91074_ != null) {
            ServerPlayer twin = f_91074_.getServerPlayer();
            f_91074_.m_7678_(twin.m_20185_(), twin.m_20186_(), twin.m_20189_(), twin.m_146908_(), twin.m_146909_());
            f_91074_.m_8119_();
        }
        f_91061_.m_107388_();
    }

    /**
     * The particle packets: each sendParticles call of the server level within 32 blocks of the
     * player is spread like vanilla's handler does (count 0: one particle moving by speed times the
     * distances; otherwise count particles with gaussian offsets and speeds).
     */
    private void receiveParticles() {
        if (f_91073_ == null || f_91074_ == null || !(f_91073_.getServerLevel() instanceof ServerLevel server)) {
            return;
        }
        RandomSource random = f_91073_.f_46441_;
        ServerPlayer twin = f_91074_.getServerPlayer();
        while (particleCallsSeen < server.sentParticles.size()) {
            ServerLevel.ParticleCall call = server.sentParticles.get(particleCallsSeen++);
            if (twin.m_20275_(call.x(), call.y(), call.z()) >= 32.0D * 32.0D) {
                continue;
            }
            if (call.count() == 0) {
                f_91073_.m_7106_(call.options(), call.x(), call.y(), call.z(),
                        call.speed() * call.xDist(), call.speed() * call.yDist(), call.speed() * call.zDist());
                continue;
            }
            for (int i = 0; i < call.count(); i++) {
                double x = call.x() + random.m_188583_() * call.xDist();
                double y = call.y() + random.m_188583_() * call.yDist();
                double z = call.z() + random.m_188583_() * call.zDist();
                f_91073_.m_7106_(call.options(), x, y, z,
                        random.m_188583_() * call.speed(), random.m_188583_() * call.speed(), random.m_188583_() * call.speed());
            }
        }
    }

    /**
     * Draws one frame: the level stages (RenderLevelStageEvent, camera at the player's eyes, pose
     * relative to the camera without its rotation), then the HUD overlays in order, each between
     * RenderGuiOverlayEvent.Pre and Post. Returns the GUI drawing; the level drawing is in the
     * buffer source's record, cleared at the start of the frame.
     */
    public GuiGraphics renderFrame(float partialTick) {
        this.partialTick = partialTick;
        MultiBufferSource.BufferSource buffers = renderBuffers.m_110104_();
        buffers.clearDrawn();
        GuiGraphics guiGraphics = new GuiGraphics();
        if (f_91073_ == null || f_91074_ == null) {
            return guiGraphics;
        }
        camera.setup(f_91074_.getServerPlayer(), partialTick);
        PoseStack poseStack = new PoseStack();
        for (RenderLevelStageEvent.Stage stage : RenderLevelStageEvent.Stage.IN_ORDER) {
            MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(stage, poseStack, partialTick, camera));
        }
        buffers.m_109911_();
        for (VanillaGuiOverlay overlay : VanillaGuiOverlay.values()) {
            if (MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(guiGraphics, overlay.type()))) {
                continue;
            }
            if (overlay == VanillaGuiOverlay.CROSSHAIR) {
                guiGraphics.m_280163_(GUI_ICONS_LOCATION, (window.m_85445_() - 15) / 2, (window.m_85446_() - 15) / 2, 0, 0, 15, 15, 256, 256);
            } else if (overlay == VanillaGuiOverlay.BOSS_EVENT_PROGRESS) {
                f_91065_.m_93090_().m_280652_(guiGraphics);
            }
            MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(guiGraphics, overlay.type()));
        }
        return guiGraphics;
    }
}
