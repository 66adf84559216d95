// Stand-in for Minecraft's PlayerRenderer: a player skin ("default" or "slim") drawn with its model, armour and held items; the host's players are plain Players (no AbstractClientPlayer).
package net.minecraft.client.renderer.entity.player;

import net.minecraft.client.model.HumanoidArmorModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public class PlayerRenderer extends LivingEntityRenderer<Player, PlayerModel<Player>> {
    private final boolean slim;

    public PlayerRenderer(EntityRendererProvider.Context context, boolean slim) {
        super(context, new PlayerModel<>(context.m_174023_(slim ? ModelLayers.PLAYER_SLIM : ModelLayers.PLAYER), slim), 0.5F);
        this.slim = slim;
        this.m_115326_(new HumanoidArmorLayer<>(this, new HumanoidArmorModel<>(context.m_174023_(ModelLayers.PLAYER_INNER_ARMOR)),
                new HumanoidArmorModel<>(context.m_174023_(ModelLayers.PLAYER_OUTER_ARMOR))));
    }

    /** getTextureLocation: the default skin of the model */
    @Override
    public ResourceLocation m_5478_(Player player) {
        return new ResourceLocation("minecraft", slim ? "textures/entity/player/slim/alex.png" : "textures/entity/player/wide/steve.png");
    }
}
