/*
 * Builds and poses the flame guardian's model. createBodyLayer defines a root that holds two legs
 * and a body, and the body carries the head and both arms. The constructor fetches those parts
 * from the baked tree by the same names. On each frame m_6973_ first runs the parent's step, then
 * passes eight state fields of the entity, each with its FlameGuardianEntityAnimation definition,
 * to animate. m_6002_ places held items by applying the root, body and chosen arm transforms in
 * that order.
 */
package cybetro.hadean.breathe.client.model.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.ArmedModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.HumanoidArm;

import org.jetbrains.annotations.NotNull;

import cybetro.hadean.breathe.client.model.animation.FlameGuardianEntityAnimation;
import cybetro.hadean.breathe.entity.mob.monster.FlameGuardianEntity;
import cybetro.lib.client.model.entity.AnimatableEntityModel;

/**
 * Model of the flame guardian, playing the animations of FlameGuardianEntity.
 * The geometry is a plain placeholder (the art is not in this tree): a body with head and arms on a
 * root, and two legs. Held items are drawn at the arms.
 */
public class FlameGuardianEntityModel<T extends FlameGuardianEntity> extends AnimatableEntityModel<T> implements ArmedModel {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("hadean_breathe", "flame_guardian"), "main");

    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart leftArm;
    private final ModelPart rightArm;

    /**
     * Each name here must match one given in createBodyLayer, and each lookup starts from the part
     * that holds it there: "root" from the baked root, "body" from root, and the head and arms
     * from body.
     */
    public FlameGuardianEntityModel(ModelPart root) {
        this.root = root.m_171324_("root");
        this.body = this.root.m_171324_("body");
        this.head = this.body.m_171324_("head");
        this.leftArm = this.body.m_171324_("left_arm");
        this.rightArm = this.body.m_171324_("right_arm");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        // The root has no cubes and is offset 24 on y, and the body's -24 cancels that. So the
        // 12-high body box spans y 0 to 12, and the legs, offset -12 from the root, span y 12 to
        // 24.
        PartDefinition root = partdefinition.m_171599_("root", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));
        // Texture offsets follow the usual cube layout, which takes 2*(depth+width) by
        // depth+height. The 8x12x4 body uses 24x16 from (16,16), the 8x8x8 head uses 32x16 from
        // (0,0), and each 4x12x4 limb uses 16x16. All of these fit the 64x64 sheet given at the
        // end.
        PartDefinition body = root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(16, 16).m_171488_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, CubeDeformation.f_171458_),
                PartPose.m_171419_(0.0F, -24.0F, 0.0F));
        body.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, CubeDeformation.f_171458_),
                PartPose.f_171404_);
        body.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(32, 48).m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, CubeDeformation.f_171458_),
                PartPose.m_171419_(5.0F, 2.0F, 0.0F));
        body.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171488_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, CubeDeformation.f_171458_),
                PartPose.m_171419_(-5.0F, 2.0F, 0.0F));
        // The legs hang from the root, not the body, so turning the body leaves them in place.
        // Each leg is 4 wide around x 1.9 or -1.9, so the two boxes overlap by 0.2 at the middle.
        root.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(16, 48).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, CubeDeformation.f_171458_),
                PartPose.m_171419_(1.9F, -12.0F, 0.0F));
        root.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, CubeDeformation.f_171458_),
                PartPose.m_171419_(-1.9F, -12.0F, 0.0F));
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    @Override
    public ModelPart root() {
        return this.root;
    }

    @Override
    public ModelPart getHead() {
        return this.head;
    }

    @Override
    public void m_6973_(@NotNull T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        this.animate(entity.idle.getState(), FlameGuardianEntityAnimation.IDLE, ageInTicks);
        this.animate(entity.dormancy.getState(), FlameGuardianEntityAnimation.DORMANCY, ageInTicks);
        this.animate(entity.awakening.getState(), FlameGuardianEntityAnimation.AWAKENING, ageInTicks);
        this.animate(entity.heavyAttack.getState(), FlameGuardianEntityAnimation.HEAVY_ATTACK, ageInTicks);
        this.animate(entity.sweep.getState(), FlameGuardianEntityAnimation.SWEEP, ageInTicks);
        this.animate(entity.step.getState(), FlameGuardianEntityAnimation.STEP, ageInTicks);
        this.animate(entity.laser.getState(), FlameGuardianEntityAnimation.LASER, ageInTicks);
        this.animate(entity.death.getState(), FlameGuardianEntityAnimation.DEATH, ageInTicks);
    }

    /**
     * The transforms are applied in the same chain the arm hangs on, so the item follows both body
     * and arm motion. LEFT picks leftArm and any other value picks rightArm.
     */
    @Override
    public void m_6002_(@NotNull HumanoidArm arm, @NotNull PoseStack poseStack) {
        this.root.m_104299_(poseStack);
        this.body.m_104299_(poseStack);
        (arm == HumanoidArm.LEFT ? this.leftArm : this.rightArm).m_104299_(poseStack);
    }
}
