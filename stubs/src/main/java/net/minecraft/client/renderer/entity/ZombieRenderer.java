// Stand-in for Minecraft's ZombieRenderer: a zombie model baked from the main layer, with an armour layer baked from the inner and outer layers.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ZombieModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Zombie;

public class ZombieRenderer extends MobRenderer<Zombie, ZombieModel<Zombie>> {
    public ZombieRenderer(EntityRendererProvider.Context context, ModelLayerLocation main, ModelLayerLocation inner, ModelLayerLocation outer) {
        super(context, new ZombieModel<>(context.m_174023_(main)), 0.5F);
        this.m_115326_(new HumanoidArmorLayer<>(this, new ZombieModel<>(context.m_174023_(inner)), new ZombieModel<>(context.m_174023_(outer))));
    }

    /** getTextureLocation */
    @Override
    public ResourceLocation m_5478_(Zombie zombie) {
        return new ResourceLocation("minecraft", "textures/entity/zombie/zombie.png");
    }
}
