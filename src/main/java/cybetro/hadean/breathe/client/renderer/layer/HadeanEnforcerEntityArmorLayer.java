/*
 * Gives the Hadean Enforcer an energy-swirl armor effect through the library's swirl layer base
 * class. It supplies the swirl offset, the armor texture, and a separate model instance built from
 * the enforcer's own layer. It is restricted to the client side.
 */
package cybetro.hadean.breathe.client.renderer.layer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EnergySwirlLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

import cybetro.hadean.breathe.client.model.entity.HadeanEnforcerEntityModel;
import cybetro.hadean.breathe.entity.mob.boss.HadeanEnforcerEntity;

@OnlyIn(Dist.CLIENT)
public class HadeanEnforcerEntityArmorLayer<T extends HadeanEnforcerEntity> extends EnergySwirlLayer<T, HadeanEnforcerEntityModel<T>> {
    /**
     * This is a second instance of the enforcer model, apart from the parent renderer's model, and
     * the swirl layer draws through it.
     */
    private final HadeanEnforcerEntityModel<T> model;

    public HadeanEnforcerEntityArmorLayer(RenderLayerParent<T, HadeanEnforcerEntityModel<T>> parent, EntityModelSet modelSet) {
        super(parent);
        this.model = new HadeanEnforcerEntityModel<>(modelSet.m_171103_(HadeanEnforcerEntityModel.LAYER_LOCATION));
    }

    @Override
    protected float m_7631_(float partialTicks) {
        // Returns cos(x·0.02)·3, so the offset moves between −3 and 3; an input of 0 gives 3.
        return Mth.m_14089_(partialTicks * 0.02F) * 3.0F;
    }

    @Override
    protected @NotNull ResourceLocation m_7029_() {
        // The same armor texture is used whatever the enforcer's state.
        return ResourceLocation.fromNamespaceAndPath("hadean_breathe", "textures/entity/hadean_enforcer_armor.png");
    }

    @Override
    protected @NotNull EntityModel<T> m_7193_() {
        return model;
    }


}
