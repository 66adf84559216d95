/*
 * Describes and drives the mini hadean ghast mesh: createBodyLayer lays out a cube body with six
 * one-segment tentacles in two rows, the constructor keeps the baked root child, and m_6973_ runs
 * the base setup and then the IDLE keyframes at the entity's idle animation state and age.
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

import cybetro.hadean.breathe.client.model.animation.MiniHadeanGhastEntityAnimation;
import cybetro.hadean.breathe.entity.mob.monster.MiniHadeanGhastEntity;
import cybetro.lib.client.model.entity.AnimatableEntityModel;

/**
 * Model of the mini hadean ghast: a body with the tentacles tentacle1..6 hanging below it, which
 * MiniHadeanGhastEntityAnimation.IDLE swings. The geometry is a plain placeholder (the art is not in this tree).
 */
public class MiniHadeanGhastEntityModel<T extends MiniHadeanGhastEntity> extends AnimatableEntityModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("hadean_breathe", "mini_hadean_ghast"), "main");

    private final ModelPart root;

    public MiniHadeanGhastEntityModel(ModelPart root) {
        // The tentacles are not stored; they stay reachable by name under this root child, which
        // the baked tree must contain.
        this.root = root.m_171324_("root");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        // The body matches the larger ghast's: y -8 to 0 on a pivot at y 16, spanning y 8 to 16.
        PartDefinition root = partdefinition.m_171599_("root", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, CubeDeformation.f_171458_),
                PartPose.m_171419_(0.0F, 16.0F, 0.0F));
        // Tentacle pivots sit at the body's underside on x -6, 0 and 6, in the row z -6 for
        // tentacle1..3 and z 0 for tentacle4..6, with no z 6 row. Each tentacle is one 4-high box
        // reaching y 20, short of the ground line at 24.
        root.m_171599_("tentacle1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 4.0F, 2.0F, CubeDeformation.f_171458_),
                PartPose.m_171419_(-6.0F, 0.0F, -6.0F));
        root.m_171599_("tentacle2", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 4.0F, 2.0F, CubeDeformation.f_171458_),
                PartPose.m_171419_(0.0F, 0.0F, -6.0F));
        root.m_171599_("tentacle3", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 4.0F, 2.0F, CubeDeformation.f_171458_),
                PartPose.m_171419_(6.0F, 0.0F, -6.0F));
        root.m_171599_("tentacle4", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 4.0F, 2.0F, CubeDeformation.f_171458_),
                PartPose.m_171419_(-6.0F, 0.0F, 0.0F));
        root.m_171599_("tentacle5", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 4.0F, 2.0F, CubeDeformation.f_171458_),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        root.m_171599_("tentacle6", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 4.0F, 2.0F, CubeDeformation.f_171458_),
                PartPose.m_171419_(6.0F, 0.0F, 0.0F));
        // The body's 8-unit cube unwraps to 32 by 16 texels at offset 0,0, which the 32 by 32
        // sheet holds; the tentacles share that corner.
        return LayerDefinition.m_171565_(meshdefinition, 32, 32);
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
        // The base setup runs before the idle keyframes, so the keyframes go on top of it.
        super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        this.animate(entity.idleAnimation.getState(), MiniHadeanGhastEntityAnimation.IDLE, ageInTicks);
    }
}
