/*
 * Client-only setup for the hadean_breathe mod, made of static handlers that Forge finds through
 * the class annotation and calls on the mod event bus as each registration event fires. The
 * handlers bind item property predicates, block entity and entity renderers, model layer
 * definitions, particle providers, additional item models and a key mapping to the objects held in
 * the mod's init registries. The last handler attaches an EnforcerArmorLayer to every player skin
 * renderer. No state is shared between handlers; each one only reads the registry objects and the
 * static layer locations of the model classes.
 */
package cybetro.hadean.breathe.client.event;

import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import cybetro.hadean.breathe.client.model.armor.EnforcerArmorModel;
import cybetro.hadean.breathe.client.model.armor.FlameCopperArmorModel;
import cybetro.hadean.breathe.client.model.entity.ArmoredBeastEntityModel;
import cybetro.hadean.breathe.client.model.entity.EmberSpikeEntityModel;
import cybetro.hadean.breathe.client.model.entity.FlameGuardianEntityModel;
import cybetro.hadean.breathe.client.model.entity.FlameTornadoModel;
import cybetro.hadean.breathe.client.model.entity.FlamedHuskEntityModel;
import cybetro.hadean.breathe.client.model.entity.FlamesoulSkullEntityModel;
import cybetro.hadean.breathe.client.model.entity.HadeanBlasterEntityModel;
import cybetro.hadean.breathe.client.model.entity.HadeanEnforcerEntityModel;
import cybetro.hadean.breathe.client.model.entity.HadeanFireballEntityModel;
import cybetro.hadean.breathe.client.model.entity.HadeanGhastEntityModel;
import cybetro.hadean.breathe.client.model.entity.HadeanSmasherEntityModel;
import cybetro.hadean.breathe.client.model.entity.MiniHadeanGhastEntityModel;
import cybetro.hadean.breathe.client.particle.EyeTrailParticle;
import cybetro.hadean.breathe.client.particle.FlamesoulParticle;
import cybetro.hadean.breathe.client.particle.LargeCrackParticle;
import cybetro.hadean.breathe.client.particle.OrbExplodeParticle;
import cybetro.hadean.breathe.client.particle.PunchParticle;
import cybetro.hadean.breathe.client.particle.SmallCrackParticle;
import cybetro.hadean.breathe.client.particle.SmallOrbExplodeParticle;
import cybetro.hadean.breathe.client.particle.SmasherCrackParticle;
import cybetro.hadean.breathe.client.particle.SoulSparkParticle;
import cybetro.hadean.breathe.client.particle.SparkleParticle;
import cybetro.hadean.breathe.client.particle.SweepParticle;
import cybetro.hadean.breathe.client.renderer.block.BrokenGiantSwordBlockEntityRenderer;
import cybetro.hadean.breathe.client.renderer.block.EnforcerTreasureChestBlockEntityRenderer;
import cybetro.hadean.breathe.client.renderer.entity.ArmoredBeastEntityRenderer;
import cybetro.hadean.breathe.client.renderer.entity.EmberSpikeEntityRenderer;
import cybetro.hadean.breathe.client.renderer.entity.EmpoweredHadeanFireballEntityRenderer;
import cybetro.hadean.breathe.client.renderer.entity.FlameExplodeEntityRenderer;
import cybetro.hadean.breathe.client.renderer.entity.FlameGuardianEntityRenderer;
import cybetro.hadean.breathe.client.renderer.entity.FlamedHuskEntityRenderer;
import cybetro.hadean.breathe.client.renderer.entity.FlamesoulSkullEntityRenderer;
import cybetro.hadean.breathe.client.renderer.entity.GuardianLaserBeamEntityRenderer;
import cybetro.hadean.breathe.client.renderer.entity.HadeanBlasterEntityRenderer;
import cybetro.hadean.breathe.client.renderer.entity.HadeanEnforcerEntityRenderer;
import cybetro.hadean.breathe.client.renderer.entity.HadeanFireballEntityRenderer;
import cybetro.hadean.breathe.client.renderer.entity.HadeanGhastEntityRenderer;
import cybetro.hadean.breathe.client.renderer.entity.HadeanSmasherEntityRenderer;
import cybetro.hadean.breathe.client.renderer.entity.MiniHadeanGhastEntityRenderer;
import cybetro.hadean.breathe.client.renderer.entity.SoulFlashEntityRenderer;
import cybetro.hadean.breathe.client.renderer.layer.EnforcerArmorLayer;
import cybetro.hadean.breathe.init.ModBlockEntity;
import cybetro.hadean.breathe.init.ModEntity;
import cybetro.hadean.breathe.init.ModItem;
import cybetro.hadean.breathe.init.ModKeyMapping;
import cybetro.hadean.breathe.init.ModParticle;
import cybetro.lib.client.renderer.entity.EmptyRenderer;

/**
 * value = Dist.CLIENT keeps this class from being loaded on a dedicated server, where the renderer
 * and model classes it references do not exist; Bus.MOD routes it to the mod bus, on which all the
 * lifecycle and registration events below fire.
 */
@Mod.EventBusSubscriber(modid = "hadean_breathe", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModClientSetupEvent {
    @SubscribeEvent
    public static void clientSetup(FMLClientSetupEvent event){
        // enqueueWork defers the block to the main thread after parallel mod setup, because
        // neither ItemProperties nor BlockEntityRenderers is safe to write from the parallel setup
        // threads.
        event.enqueueWork(()->{
            // The "blocking" predicate returns 1.0 only when there is an entity, entity.m_6117_()
            // is true, and entity.m_21211_() is the very same stack instance (== compares
            // references, not item or count). A copy of the stack, or a null entity such as a
            // stack drawn in a GUI, yields 0.0.
            ItemProperties.register(
                    ModItem.GUARDIAN_GREATSWORD.get(),
                    ResourceLocation.withDefaultNamespace("blocking"),
                    (stack,level,entity,time)-> entity!=null && entity.m_6117_() && entity.m_21211_()==stack ? 1.0F : 0.0F
            );
            // Same predicate as above, repeated for EMBER so that its model can switch on the same
            // "blocking" property.
            ItemProperties.register(
                    ModItem.EMBER.get(),
                    ResourceLocation.withDefaultNamespace("blocking"),
                    (stack,level,entity,time)-> entity!=null && entity.m_6117_() && entity.m_21211_()==stack ? 1.0F : 0.0F
            );
            // Same predicate again, for ASH_SHIELD.
            ItemProperties.register(
                    ModItem.ASH_SHIELD.get(),
                    ResourceLocation.withDefaultNamespace("blocking"),
                    (stack,level,entity,time)-> entity!=null && entity.m_6117_() && entity.m_21211_()==stack ? 1.0F : 0.0F
            );

            // Passes each block entity type together with its renderer constructor; the
            // constructor reference lets a renderer be built later from a context instead of being
            // created here.
            BlockEntityRenderers.m_173590_(ModBlockEntity.BROKEN_GIANT_SWORD.get(), BrokenGiantSwordBlockEntityRenderer::new);
            BlockEntityRenderers.m_173590_(ModBlockEntity.ENFORCER_TREASURE_CHEST.get(), EnforcerTreasureChestBlockEntityRenderer::new);
        });
    }

    /**
     * Maps each model layer location to the function that builds its mesh. Every LAYER_LOCATION a
     * renderer or model looks up needs an entry here.
     */
    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // The two block entity renderers keep their layer locations and mesh builders on the
        // renderer classes themselves rather than on separate model classes.
        event.registerLayerDefinition(BrokenGiantSwordBlockEntityRenderer.LAYER_LOCATION, BrokenGiantSwordBlockEntityRenderer::createSwordLayer);
        event.registerLayerDefinition(EnforcerTreasureChestBlockEntityRenderer.LAYER_LOCATION, EnforcerTreasureChestBlockEntityRenderer::createBoxLayer);

        event.registerLayerDefinition(FlamedHuskEntityModel.LAYER_LOCATION, FlamedHuskEntityModel::createBodyLayer);
        event.registerLayerDefinition(FlameGuardianEntityModel.LAYER_LOCATION, FlameGuardianEntityModel::createBodyLayer);
        event.registerLayerDefinition(ArmoredBeastEntityModel.LAYER_LOCATION, ArmoredBeastEntityModel::createBodyLayer);
        event.registerLayerDefinition(FlameCopperArmorModel.LAYER_LOCATION, FlameCopperArmorModel::createBodyLayer);

        // INNER and OUTER are built from the same EnforcerArmorModel.m_269566_ mesh and differ
        // only in CubeDeformation, which grows each cube by 0.5 or 1.0. The larger growth keeps
        // the OUTER layer drawn over the INNER one instead of overlapping it. Both layers pass 128
        // and 128 to LayerDefinition.m_171565_.
        event.registerLayerDefinition(EnforcerArmorModel.INNER, () -> LayerDefinition.m_171565_(EnforcerArmorModel.m_269566_(new CubeDeformation(0.5F)), 128, 128));
        event.registerLayerDefinition(EnforcerArmorModel.OUTER, () -> LayerDefinition.m_171565_(EnforcerArmorModel.m_269566_(new CubeDeformation(1.0F)), 128, 128));
        event.registerLayerDefinition(HadeanEnforcerEntityModel.LAYER_LOCATION, HadeanEnforcerEntityModel::createBodyLayer);

        event.registerLayerDefinition(FlameTornadoModel.LAYER_LOCATION, FlameTornadoModel::createTornadoLayer);
        event.registerLayerDefinition(EmberSpikeEntityModel.LAYER_LOCATION, EmberSpikeEntityModel::createSpikeLayer);

        event.registerLayerDefinition(HadeanBlasterEntityModel.LAYER_LOCATION, HadeanBlasterEntityModel::createBodyLayer);
        event.registerLayerDefinition(HadeanFireballEntityModel.LAYER_LOCATION, HadeanFireballEntityModel::createBallLayer);

        event.registerLayerDefinition(FlamesoulSkullEntityModel.LAYER_LOCATION, FlamesoulSkullEntityModel::createSkullLayer);

        event.registerLayerDefinition(MiniHadeanGhastEntityModel.LAYER_LOCATION, MiniHadeanGhastEntityModel::createBodyLayer);
        event.registerLayerDefinition(HadeanGhastEntityModel.LAYER_LOCATION, HadeanGhastEntityModel::createBodyLayer);

        event.registerLayerDefinition(HadeanSmasherEntityModel.LAYER_LOCATION, HadeanSmasherEntityModel::createBodyLayer);
    }

    /**
     * Binds each entity type to a renderer factory; Forge calls these factories with a renderer
     * context whenever the renderers are rebuilt.
     */
    @SubscribeEvent
    public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModEntity.FLAMED_HUSK.get(), FlamedHuskEntityRenderer::new);
        event.registerEntityRenderer(ModEntity.FLAME_GUARDIAN.get(), FlameGuardianEntityRenderer::new);
        event.registerEntityRenderer(ModEntity.ARMORED_BEAST.get(), ArmoredBeastEntityRenderer::new);
        event.registerEntityRenderer(ModEntity.HADEAN_ENFORCER.get(), HadeanEnforcerEntityRenderer::new);
        event.registerEntityRenderer(ModEntity.EMBER_SPIKE.get(), EmberSpikeEntityRenderer::new);
        event.registerEntityRenderer(ModEntity.HADEAN_FIREBALL.get(), HadeanFireballEntityRenderer::new);
        event.registerEntityRenderer(ModEntity.EMPOWERED_HADEAN_FIREBALL.get(), EmpoweredHadeanFireballEntityRenderer::new);
        event.registerEntityRenderer(ModEntity.FLAMESOUL_SKULL.get(), FlamesoulSkullEntityRenderer::new);
        event.registerEntityRenderer(ModEntity.MINI_HADEAN_GHAST.get(), MiniHadeanGhastEntityRenderer::new);
        event.registerEntityRenderer(ModEntity.HADEAN_GHAST.get(), HadeanGhastEntityRenderer::new);
        event.registerEntityRenderer(ModEntity.HADEAN_BLASTER.get(), HadeanBlasterEntityRenderer::new);
        event.registerEntityRenderer(ModEntity.HADEAN_SMASHER.get(), HadeanSmasherEntityRenderer::new);
        // SHOOTING_FLAME uses EmptyRenderer, so the entity exists in the world without a model of
        // its own.
        event.registerEntityRenderer(ModEntity.SHOOTING_FLAME.get(), EmptyRenderer::new);
        event.registerEntityRenderer(ModEntity.SOUL_FLASH.get(), SoulFlashEntityRenderer::new);
        event.registerEntityRenderer(ModEntity.GUARDIAN_LASER_BEAM.get(), GuardianLaserBeamEntityRenderer::new);
        event.registerEntityRenderer(ModEntity.FLAME_EXPLODE.get(), FlameExplodeEntityRenderer::new);
    }

    /**
     * registerSpriteSet hands each provider the SpriteSet loaded from that particle's definition,
     * so each particle type here needs a matching particle definition with its textures.
     */
    @SubscribeEvent
    public static void registerParticles(RegisterParticleProvidersEvent event){
        event.registerSpriteSet(ModParticle.PUNCH.get(), PunchParticle.Provider::new);
        event.registerSpriteSet(ModParticle.SPARKLE.get(), SparkleParticle.Provider::new);
        event.registerSpriteSet(ModParticle.LARGE_CRACK.get(), LargeCrackParticle.Provider::new);
        event.registerSpriteSet(ModParticle.SMALL_CRACK.get(), SmallCrackParticle.Provider::new);
        event.registerSpriteSet(ModParticle.SWEEP.get(), SweepParticle.Provider::new);
        // EYE_TRAIL ignores the sprite set it receives and builds EyeTrailParticle.Factory with no
        // arguments.
        event.registerSpriteSet(ModParticle.EYE_TRAIL.get(), spriteSet -> new EyeTrailParticle.Factory());
        event.registerSpriteSet(ModParticle.SMASHER_CRACK.get(), SmasherCrackParticle.Provider::new);
        event.registerSpriteSet(ModParticle.SOUL_SPARK.get(), SoulSparkParticle.Provider::new);
        event.registerSpriteSet(ModParticle.SMALL_ORB_EXPLODE.get(), SmallOrbExplodeParticle.Provider::new);
        event.registerSpriteSet(ModParticle.ORB_EXPLODE.get(), OrbExplodeParticle.Provider::new);
        event.registerSpriteSet(ModParticle.FLAMESOUL.get(), FlamesoulParticle.Provider::new);
    }

    /**
     * Adds two models with the "inventory" variant that no item points to directly, so that they
     * are loaded and baked with the rest and can later be fetched by the same
     * ModelResourceLocation.
     */
    @SubscribeEvent
    public static void registerModels(ModelEvent.RegisterAdditional event) {
        event.register(new ModelResourceLocation(
                ResourceLocation.fromNamespaceAndPath("hadean_breathe", "guardian_greatsword_inventory"), "inventory"));
        event.register(new ModelResourceLocation(
                ResourceLocation.fromNamespaceAndPath("hadean_breathe", "ember_inventory"), "inventory"));
    }

    /**
     * Registering USE_SKILL here puts it in the controls menu and lets its binding be saved; an
     * unregistered mapping would never receive key input.
     */
    @SubscribeEvent
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(ModKeyMapping.USE_SKILL);
    }

    /**
     * getSkin returns a raw PlayerRenderer, so the diamond on EnforcerArmorLayer cannot be checked
     * against it; the suppression covers that unchecked construction.
     */
    @SuppressWarnings({"rawtypes","unchecked"})
    @SubscribeEvent
    public static void addLayers(EntityRenderersEvent.AddLayers event) {
        // getSkins gives the name of each player model variant, and each variant has its own
        // renderer, so the layer must be added to every one of them or some player skins would
        // lack it.
        for (String skin : event.getSkins()) {
            PlayerRenderer renderer = event.getSkin(skin);
            // A skin name can map to no renderer, and that case is skipped rather than passed to
            // m_115326_.
            if (renderer != null) {
                // Each renderer gets its own layer instance, built from that renderer and from the
                // entity model set of this event.
                renderer.m_115326_(new EnforcerArmorLayer<>(renderer, event.getEntityModels()));
            }
        }
    }

}
