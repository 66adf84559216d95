// Stand-in for Minecraft's Minecraft: the client singleton with its level, local player, font, window, buffers and model set.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.LayerDefinitions;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.resources.model.ModelManager;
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
    /** options: here the key mappings */
    public final Options f_91066_ = new Options();
    /** particleEngine */
    public final ParticleEngine f_91061_ = new ParticleEngine();
    /** gui */
    public final Gui f_91065_ = new Gui(this);
    private final Window window = new Window(854, 480);
    private final RenderBuffers renderBuffers = new RenderBuffers();
    private final EntityModelSet entityModels = new EntityModelSet();
    private final BlockEntityRenderDispatcher blockEntityRenderDispatcher = new BlockEntityRenderDispatcher();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    /** Made on first use: the item renderer reads this singleton's model manager. */
    private ItemRenderer itemRenderer;
    private final Camera camera = new Camera();
    private final ModelManager modelManager = new ModelManager();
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

    /** getModelManager */
    public ModelManager m_91304_() {
        return modelManager;
    }

    /** getEntityModels */
    public EntityModelSet m_167973_() {
        return entityModels;
    }

    /** getBlockEntityRenderDispatcher */
    public BlockEntityRenderDispatcher m_167982_() {
        return blockEntityRenderDispatcher;
    }

    /** getEntityRenderDispatcher */
    public EntityRenderDispatcher m_91290_() {
        return entityRenderDispatcher;
    }

    /** getItemRenderer */
    public ItemRenderer m_91291_() {
        if (itemRenderer == null) {
            itemRenderer = new ItemRenderer();
        }
        return itemRenderer;
    }

    /**
     * The host's resource load, after the mods registered their layer definitions and renderers:
     * the vanilla layer definitions join the model set, then every entity, player and block entity
     * renderer is built from the registered providers.
     */
    public void loadRenderers() {
        LayerDefinitions.m_171110_().forEach(entityModels::register);
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(entityRenderDispatcher, m_91291_(), new ItemInHandRenderer(m_91291_()), entityModels);
        entityRenderDispatcher.f_114362_.putAll(EntityRenderers.m_174049_(context));
        entityRenderDispatcher.f_114363_.putAll(EntityRenderers.m_174051_(context));
        BlockEntityRendererProvider.Context blockContext = new BlockEntityRendererProvider.Context(blockEntityRenderDispatcher, entityModels);
        blockEntityRenderDispatcher.setRenderers(BlockEntityRenderers.m_173598_(blockContext));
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
        f_91065_.m_93090_().m_93703_();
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
     * relative to the camera without its rotation; entities before AFTER_ENTITIES, particles before
     * AFTER_PARTICLES), then the HUD overlays in order, each between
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
            if (stage == RenderLevelStageEvent.Stage.AFTER_ENTITIES) {
                renderEntities(poseStack, buffers, partialTick);
            }
            if (stage == RenderLevelStageEvent.Stage.AFTER_PARTICLES) {
                f_91061_.render(buffers, camera, partialTick);
            }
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

    /** The level's entities (but the camera's own, seen in first person) and block entities, each at its offset from the camera. */
    private void renderEntities(PoseStack poseStack, MultiBufferSource.BufferSource buffers, float partialTick) {
        Vec3 cameraPos = camera.m_90583_();
        for (Entity entity : f_91073_.m_104735_()) {
            if (entity == camera.m_90592_()) {
                continue;
            }
            Vec3 pos = entity.m_20318_(partialTick);
            float yaw = Mth.m_14179_(partialTick, entity.f_19859_, entity.m_146908_());
            entityRenderDispatcher.m_114384_(entity, pos.f_82479_ - cameraPos.f_82479_, pos.f_82480_ - cameraPos.f_82480_, pos.f_82481_ - cameraPos.f_82481_,
                    yaw, partialTick, poseStack, buffers, entityRenderDispatcher.m_114394_(entity, partialTick));
        }
        for (BlockEntity blockEntity : f_91073_.getAllBlockEntities()) {
            BlockPos pos = blockEntity.m_58899_();
            poseStack.m_85836_();
            poseStack.m_85837_(pos.m_123341_() - cameraPos.f_82479_, pos.m_123342_() - cameraPos.f_82480_, pos.m_123343_() - cameraPos.f_82481_);
            blockEntityRenderDispatcher.m_112267_(blockEntity, partialTick, poseStack, buffers);
            poseStack.m_85849_();
        }
    }
}
