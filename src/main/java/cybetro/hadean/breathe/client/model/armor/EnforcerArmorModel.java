package cybetro.hadean.breathe.client.model.armor;

import net.minecraft.client.model.HumanoidArmorModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

/**
 * Humanoid armour model of the Enforcer set. Both layers are baked from the humanoid armour mesh
 * (m_269566_) on a 128x128 sheet; the outer layer is inflated more than the inner one.
 */
public class EnforcerArmorModel<T extends LivingEntity> extends HumanoidArmorModel<T> {
    /**
     * INNER carries the leggings, OUTER every other piece and the armour layer drawn on players.
     * Both must be registered in ModClientSetupEvent before a model is baked from them.
     */
    public static final ModelLayerLocation INNER = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("hadean_breathe", "enforcer_armor"), "inner_armor");
    public static final ModelLayerLocation OUTER = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("hadean_breathe", "enforcer_armor"), "outer_armor");

    public EnforcerArmorModel(ModelPart root) {
        super(root);
    }
}
