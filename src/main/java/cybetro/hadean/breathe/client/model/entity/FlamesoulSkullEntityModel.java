/*
 * Holds the flamesoul skull's one-box model. createSkullLayer puts an 8x8x8 box on a part named
 * "root", the constructor fetches that part by the same name, and root() hands it out.
 */
package cybetro.hadean.breathe.client.model.entity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;

import net.minecraft.world.entity.Entity;

import cybetro.lib.client.model.entity.AnimatableEntityModel;

/**
 * Model of the flamesoul skull: one skull box, drawn by the renderer turned along the flight. The
 * geometry is a plain placeholder (the art is not in this tree).
 */
public class FlamesoulSkullEntityModel<T extends Entity> extends AnimatableEntityModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("hadean_breathe", "flamesoul_skull"), "main");

    private final ModelPart root;

    public FlamesoulSkullEntityModel(ModelPart root) {
        this.root = root.m_171324_("root");
    }

    public static LayerDefinition createSkullLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        // The box spans y -8 to 0 from a pivot offset 24, so it fills y 16 to 24. Its cube layout
        // needs 2*(8+8) by 8+8, which is 32x16 and fits the 32x32 sheet.
        partdefinition.m_171599_("root", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, CubeDeformation.f_171458_),
                PartPose.m_171419_(0.0F, 24.0F, 0.0F));
        return LayerDefinition.m_171565_(meshdefinition, 32, 32);
    }

    @Override
    public ModelPart root() {
        return this.root;
    }

    /**
     * This mesh has no head part, so this always returns null.
     */
    @Override
    public ModelPart getHead() {
        return null;
    }
}
