// Stand-in for Forge's EntityRenderersEvent: the mod-bus events where mods register model layer definitions and renderers, then add layers to the built renderers.
package net.minecraftforge.client.event;

import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.Event;

/**
 * Holds the mod-bus renderer events. Unlike Forge, registerLayerDefinition calls the supplier at
 * once and puts the result straight into the model set, where Forge keeps the supplier until
 * models are baked. RegisterRenderers here has no way to register a block entity renderer.
 */
public abstract class EntityRenderersEvent extends Event {

    /** Layer definitions go into the model set the renderers bake from. */
    public static class RegisterLayerDefinitions extends EntityRenderersEvent {
        private final EntityModelSet modelSet;

        public RegisterLayerDefinitions(EntityModelSet modelSet) {
            this.modelSet = modelSet;
        }

        public void registerLayerDefinition(ModelLayerLocation layerLocation, Supplier<LayerDefinition> supplier) {
            modelSet.register(layerLocation, supplier.get());
        }
    }

    public static class RegisterRenderers extends EntityRenderersEvent {
        public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> entityType, EntityRendererProvider<T> provider) {
            EntityRenderers.m_174036_(entityType, provider);
        }
    }

    /** Fired once the renderers are built: the player renderers by skin and the baked model set. */
    public static class AddLayers extends EntityRenderersEvent {
        private final Map<String, PlayerRenderer> skinMap;
        private final EntityModelSet modelSet;

        public AddLayers(Map<String, PlayerRenderer> skinMap, EntityModelSet modelSet) {
            this.skinMap = skinMap;
            this.modelSet = modelSet;
        }

        public Set<String> getSkins() {
            return skinMap.keySet();
        }

        @SuppressWarnings("unchecked")
        public <R extends PlayerRenderer> R getSkin(String skinName) {
            return (R) skinMap.get(skinName);
        }

        public EntityModelSet getEntityModels() {
            return modelSet;
        }
    }
}
