/*
 * Describes and drives the hadean ghast mesh. createBodyLayer lays out a cube body with a 3 by 3
 * grid of two-segment tentacles, and the constructor keeps the baked root child. Each frame,
 * m_6973_ lets the base class set up the parts and then applies the IDLE keyframes at the entity's
 * idle animation state and age. The entity owns idleAnimation; this model only reads its state
 * each frame.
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

import org.jetbrains.annotations.NotNull;

import cybetro.hadean.breathe.client.model.animation.HadeanGhastEntityAnimation;
import cybetro.hadean.breathe.entity.mob.monster.HadeanGhastEntity;
import cybetro.lib.client.model.entity.AnimatableEntityModel;

/**
 * Model of the hadean ghast: a body with the tentacles tentacles_0..8 (each with a lower segment
 * tentacles_N_2) hanging below it, which HadeanGhastEntityAnimation.IDLE swings. The geometry is a
 * plain placeholder (the art is not in this tree).
 */
public class HadeanGhastEntityModel<T extends HadeanGhastEntity> extends AnimatableEntityModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_ghast"), "main");

    private final ModelPart root;

    public HadeanGhastEntityModel(ModelPart root) {
        // Only the root child is kept; the tentacles are reached through it by name rather than
        // stored as fields, so the baked tree must have a child named root, as createBodyLayer
        // makes.
        this.root = root.m_171324_("root");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        // The body cube runs y -8 to 0 on a pivot at y 16, so it spans y 8 to 16 in model space;
        // every tentacle pivot below is relative to this pivot, which puts them at the body's
        // underside.
        PartDefinition root = partdefinition.m_171599_("root", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, CubeDeformation.f_171458_),
                PartPose.m_171419_(0.0F, 16.0F, 0.0F));
        // Tentacle pivots sit on a grid of x and z in -6, 0 and 6: tentacles_0..2 are the z -6
        // row, 3..5 the z 0 row and 6..8 the z 6 row, each running x -6, 0, 6. A 2-wide box on x
        // -6 covers -7 to -5, just outside the body's -4 to 4, so the outer tentacles hang beside
        // the body.
        PartDefinition tentacles_0 = root.m_171599_("tentacles_0", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 4.0F, 2.0F, CubeDeformation.f_171458_),
                PartPose.m_171419_(-6.0F, 0.0F, -6.0F));
        // Each lower segment is a child of its upper segment, offset 4 down to the upper box's
        // tip, so it moves with the upper part when that turns; two 4-high boxes make each
        // tentacle 8 long, hanging from y 16 to 24.
        tentacles_0.m_171599_("tentacles_0_2", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 4.0F, 2.0F, CubeDeformation.f_171458_),
                PartPose.m_171419_(0.0F, 4.0F, 0.0F));
        PartDefinition tentacles_1 = root.m_171599_("tentacles_1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 4.0F, 2.0F, CubeDeformation.f_171458_),
                PartPose.m_171419_(0.0F, 0.0F, -6.0F));
        tentacles_1.m_171599_("tentacles_1_2", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 4.0F, 2.0F, CubeDeformation.f_171458_),
                PartPose.m_171419_(0.0F, 4.0F, 0.0F));
        PartDefinition tentacles_2 = root.m_171599_("tentacles_2", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 4.0F, 2.0F, CubeDeformation.f_171458_),
                PartPose.m_171419_(6.0F, 0.0F, -6.0F));
        tentacles_2.m_171599_("tentacles_2_2", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 4.0F, 2.0F, CubeDeformation.f_171458_),
                PartPose.m_171419_(0.0F, 4.0F, 0.0F));
        PartDefinition tentacles_3 = root.m_171599_("tentacles_3", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 4.0F, 2.0F, CubeDeformation.f_171458_),
                PartPose.m_171419_(-6.0F, 0.0F, 0.0F));
        tentacles_3.m_171599_("tentacles_3_2", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 4.0F, 2.0F, CubeDeformation.f_171458_),
                PartPose.m_171419_(0.0F, 4.0F, 0.0F));
        // tentacles_4, at x 0 and z 0, hangs straight under the middle of the body.
        PartDefinition tentacles_4 = root.m_171599_("tentacles_4", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 4.0F, 2.0F, CubeDeformation.f_171458_),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        tentacles_4.m_171599_("tentacles_4_2", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 4.0F, 2.0F, CubeDeformation.f_171458_),
                PartPose.m_171419_(0.0F, 4.0F, 0.0F));
        PartDefinition tentacles_5 = root.m_171599_("tentacles_5", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 4.0F, 2.0F, CubeDeformation.f_171458_),
                PartPose.m_171419_(6.0F, 0.0F, 0.0F));
        tentacles_5.m_171599_("tentacles_5_2", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 4.0F, 2.0F, CubeDeformation.f_171458_),
                PartPose.m_171419_(0.0F, 4.0F, 0.0F));
        PartDefinition tentacles_6 = root.m_171599_("tentacles_6", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 4.0F, 2.0F, CubeDeformation.f_171458_),
                PartPose.m_171419_(-6.0F, 0.0F, 6.0F));
        tentacles_6.m_171599_("tentacles_6_2", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 4.0F, 2.0F, CubeDeformation.f_171458_),
                PartPose.m_171419_(0.0F, 4.0F, 0.0F));
        PartDefinition tentacles_7 = root.m_171599_("tentacles_7", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 4.0F, 2.0F, CubeDeformation.f_171458_),
                PartPose.m_171419_(0.0F, 0.0F, 6.0F));
        tentacles_7.m_171599_("tentacles_7_2", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 4.0F, 2.0F, CubeDeformation.f_171458_),
                PartPose.m_171419_(0.0F, 4.0F, 0.0F));
        PartDefinition tentacles_8 = root.m_171599_("tentacles_8", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 4.0F, 2.0F, CubeDeformation.f_171458_),
                PartPose.m_171419_(6.0F, 0.0F, 6.0F));
        tentacles_8.m_171599_("tentacles_8_2", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 4.0F, 2.0F, CubeDeformation.f_171458_),
                PartPose.m_171419_(0.0F, 4.0F, 0.0F));
        // Every cube uses texture offset 0,0, so the body and the tentacles read overlapping
        // texels of the 64 by 64 sheet.
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    @Override
    public ModelPart root() {
        return this.root;
    }

    /** The body is one block with no separate head. */
    @Override
    public ModelPart getHead() {
        return null;
    }

    @Override
    public void m_6973_(@NotNull T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // The base setup runs first and the idle keyframes after it, so the keyframes are applied
        // over whatever the base has set on the parts this frame; ageInTicks is the time at which
        // the animation is sampled.
        super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        this.animate(entity.idleAnimation.getState(), HadeanGhastEntityAnimation.IDLE, ageInTicks);
    }
}
