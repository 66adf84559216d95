package cybetro.hadean.breathe.client.model.armor;

import net.minecraft.client.model.HumanoidArmorModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

/**
 * Humanoid armour model of the flame copper helmet and chestplate. Every slot uses this one
 * layer and the single flame_copper_armor.png sheet.
 */
public class FlameCopperArmorModel<T extends LivingEntity> extends HumanoidModel<T> {
    /**
     * This must be the key under which createBodyLayer is registered, or the model gets the wrong
     * mesh.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("hadean_breathe", "flame_copper_armor"), "main");

    public FlameCopperArmorModel(ModelPart root) {
        super(root);
    }

    /**
     * The plain humanoid armour mesh, inflated by 1.0 like vanilla's outer layer since only the
     * helmet and chestplate exist. It has every part HumanoidModel looks up: head, hat, body,
     * both arms and both legs.
     */
    public static LayerDefinition createBodyLayer() {
        return LayerDefinition.m_171565_(HumanoidArmorModel.m_269566_(new CubeDeformation(1.0F)), 64, 32);
    }
}
