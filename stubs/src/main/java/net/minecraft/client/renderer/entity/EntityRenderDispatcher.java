// Stand-in for Minecraft's EntityRenderDispatcher: the renderer of each entity type (players by skin), built by the host from the registered providers; draws an entity at its offset from the camera.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;

import org.joml.Quaternionf;

public class EntityRenderDispatcher {
    /** renderers */
    public final Map<EntityType<?>, EntityRenderer<?>> f_114362_ = new HashMap<>();
    /** playerRenderers, by skin model name ("default", "slim") */
    public final Map<String, PlayerRenderer> f_114363_ = new HashMap<>();
    private final Quaternionf cameraOrientation = new Quaternionf();

    /** cameraOrientation: identity, as the host draws the level without the camera rotation */
    public Quaternionf m_253208_() {
        return cameraOrientation;
    }

    /** getRenderer: a player's by its skin ("default" here), anything else by its type */
    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> m_114382_(T entity) {
        if (entity instanceof Player) {
            return (EntityRenderer<? super T>) (EntityRenderer<?>) f_114363_.get("default");
        }
        return (EntityRenderer<? super T>) f_114362_.get(entity.m_6095_());
    }

    /** getPackedLightCoords: the entity's renderer's light for it */
    @SuppressWarnings("unchecked")
    public <E extends Entity> int m_114394_(E entity, float partialTick) {
        return ((EntityRenderer<E>) m_114382_(entity)).m_114505_(entity, partialTick);
    }

    /** render: moves to the entity's offset from the camera and has its renderer draw it */
    public <E extends Entity> void m_114384_(E entity, double x, double y, double z, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        EntityRenderer<? super E> renderer = m_114382_(entity);
        if (renderer == null) {
            throw new IllegalStateException("No renderer registered for " + entity.m_6095_());
        }
        poseStack.m_85836_();
        poseStack.m_85837_(x, y, z);
        renderer.m_7392_(entity, yaw, partialTick, poseStack, buffer, packedLight);
        poseStack.m_85849_();
    }
}
