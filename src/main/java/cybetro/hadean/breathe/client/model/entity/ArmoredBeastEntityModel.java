/*
 * Describes the posed part tree for the armored beast and drives it from animation states kept on
 * the entity. createBodyLayer builds a named hierarchy of parts and boxes, and the constructor
 * later looks up those parts by the same names under the same parents. The per-frame setup call
 * then feeds each state object on the entity into a keyframed definition from the matching
 * animation class. Walking goes through a separate override that hands the limb swing values to
 * the inherited walk helper. Part names and parents in the layer and the constructor must stay in
 * step.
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

import cybetro.hadean.breathe.client.model.animation.ArmoredBeastEntityAnimation;
import cybetro.hadean.breathe.entity.mob.monster.ArmoredBeastEntity;
import cybetro.lib.client.model.entity.AnimatableEntityModel;

public class ArmoredBeastEntityModel<T extends ArmoredBeastEntity> extends AnimatableEntityModel<T> {

	/**
	 * Identifies this model's layer by namespace hadean_breathe, path armored_beast and layer name
	 * main; the same key must be used wherever the layer definition is supplied and the part tree
	 * requested.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("hadean_breathe", "armored_beast"), "main");

	/**
	 * Handles to the parts fetched in the constructor, each matching one named part in
	 * createBodyLayer; the cube_r children added there are not kept.
	 */
	private final ModelPart root;
	private final ModelPart entity;
	private final ModelPart body;
	private final ModelPart left_arm;
	private final ModelPart chain;
	private final ModelPart body2;
	private final ModelPart heart;
	private final ModelPart chest1;
	private final ModelPart chest2;
	private final ModelPart right_arm;
	private final ModelPart head;
	private final ModelPart mouth;
	private final ModelPart left_leg;
	private final ModelPart right_leg;

	/**
	 * Fetches each part from the parent it was added under in createBodyLayer: root from the given
	 * part, entity from root, body and both legs from entity, the arms, body2 and head from body,
	 * chain from left_arm, heart and both chests from body2, and mouth from head. Moving a part to
	 * another parent in createBodyLayer requires the same move here.
	 */
	public ArmoredBeastEntityModel(ModelPart root) {
		this.root = root.m_171324_("root");
		this.entity = this.root.m_171324_("entity");
		this.body = this.entity.m_171324_("body");
		this.left_arm = this.body.m_171324_("left_arm");
		this.chain = this.left_arm.m_171324_("chain");
		this.body2 = this.body.m_171324_("body2");
		this.heart = this.body2.m_171324_("heart");
		this.chest1 = this.body2.m_171324_("chest1");
		this.chest2 = this.body2.m_171324_("chest2");
		this.right_arm = this.body.m_171324_("right_arm");
		this.head = this.body.m_171324_("head");
		this.mouth = this.head.m_171324_("mouth");
		this.left_leg = this.entity.m_171324_("left_leg");
		this.right_leg = this.entity.m_171324_("right_leg");
	}

	/**
	 * Builds the mesh as a tree of parts; each pose is an offset plus an optional rotation in
	 * radians relative to the parent, so changing a parent moves everything under it. Parts with
	 * an empty box list, such as root, entity, body and chain, only carry a pose for their
	 * children.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Every part below sits inside root, so this 24-unit vertical offset applies to all of
		// them.
		PartDefinition root = partdefinition.m_171599_("root", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		PartDefinition entity = root.m_171599_("entity", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// The 3.1416 rotation is about half a turn (pi radians) about the second axis, so the
		// arms, body2 and head under body are turned around. The legs hang from entity and are not
		// turned.
		PartDefinition body = entity.m_171599_("body", CubeListBuilder.m_171558_(),
				PartPose.m_171423_(0.0F, -8.0F, 6.0F, 0.0F, 3.1416F, 0.0F));

		// Each texture offset sets where the following box reads from the 128 by 128 texture. The
		// call before the third and fifth boxes turns mirroring on for that box only, and the call
		// with false after each switches it back off. The last box has zero width, making a flat 3
		// by 4 plane.
		PartDefinition left_arm = body.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(0, 40).m_171488_(-3.5F, -6.0F, -3.5F, 7.0F, 22.0F, 7.0F, new CubeDeformation(0.0F))
				.m_171514_(92, 13).m_171488_(3.5F, -8.0F, -5.5F, 1.0F, 8.0F, 11.0F, new CubeDeformation(0.0F))
				.m_171514_(56, 57).m_171480_().m_171488_(-4.5F, -7.0F, -4.5F, 9.0F, 7.0F, 9.0F, new CubeDeformation(0.0F)).m_171555_(false)
				.m_171514_(38, 88).m_171488_(-4.5F, 6.0F, -4.5F, 9.0F, 3.0F, 9.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 69).m_171480_().m_171488_(-5.5F, -1.0F, -5.5F, 9.0F, 1.0F, 11.0F, new CubeDeformation(0.0F)).m_171555_(false)
				.m_171514_(0, 121).m_171488_(0.0F, 6.0F, -8.0F, 0.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(-11.5F, -8.0F, 13.5F));

		// 1.1345 radians is about 65 degrees about the first axis; the child cube_r1 adds a
		// quarter turn (1.5708) about the third axis on top of this.
		PartDefinition chain = left_arm.m_171599_("chain", CubeListBuilder.m_171558_(),
				PartPose.m_171423_(0.0F, 7.5F, -7.0F, 1.1345F, 0.0F, 0.0F));

		chain.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(0, 121).m_171488_(0.0F, -1.5F, -3.0F, 0.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -1.5708F));

		PartDefinition body2 = body.m_171599_("body2", CubeListBuilder.m_171558_(),
				PartPose.m_171423_(0.0F, 0.0F, -0.5F, 0.1745F, 0.0F, 0.0F));

		// The first two boxes have the same size and position, but the second is inflated by 0.25
		// on every side. The 17 by 9 by 11 box therefore draws as a 17.5 by 9.5 by 11.5 shell
		// around the first.
		body2.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(0, 20).m_171488_(-8.5F, -4.5F, -1.0F, 17.0F, 9.0F, 11.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 0).m_171488_(-8.5F, -4.5F, -1.0F, 17.0F, 9.0F, 11.0F, new CubeDeformation(0.25F))
				.m_171514_(56, 13).m_171488_(-5.5F, -4.5F, -8.0F, 11.0F, 9.0F, 7.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -1.8362F, 7.7451F, 0.3927F, 0.0F, 0.0F));

		PartDefinition heart = body2.m_171599_("heart", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, 1.0818F, 12.7007F));

		heart.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(109, 123).m_171488_(-3.5F, 0.0F, -1.0F, 7.0F, 0.0F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 0.574F, -1.3858F, 0.3927F, 0.0F, 0.0F));

		// chest1 and chest2 sit at x -6.5 and 6.5. Their child offsets of -2.5 and -8.5, plus the
		// box start of 2.5, put the panels at x -6.5 to -0.5 and 0.5 to 6.5 of body2. The child
		// rotation is only about the first axis, so these x values hold.
		PartDefinition chest1 = body2.m_171599_("chest1", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(-6.5F, 1.0818F, 12.8007F));

		chest1.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(-2, 119).m_171488_(2.5F, 4.5F, -1.0F, 6.0F, 0.0F, 9.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-2.5F, -2.8181F, -4.9557F, 0.3927F, 0.0F, 0.0F));

		PartDefinition chest2 = body2.m_171599_("chest2", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(6.5F, 1.0818F, 12.8007F));

		chest2.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(10, 119).m_171488_(2.5F, 4.5F, -1.0F, 6.0F, 0.0F, 9.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-8.5F, -2.8181F, -4.9557F, 0.3927F, 0.0F, 0.0F));

		body.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(28, 40).m_171488_(-3.5F, -6.0F, -3.5F, 7.0F, 22.0F, 7.0F, new CubeDeformation(0.0F))
				.m_171514_(56, 29).m_171488_(-4.5F, -7.0F, -4.5F, 9.0F, 7.0F, 9.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 92).m_171488_(-4.5F, -8.0F, -5.5F, 1.0F, 8.0F, 11.0F, new CubeDeformation(0.0F))
				.m_171514_(56, 45).m_171488_(-3.5F, -1.0F, -5.5F, 9.0F, 1.0F, 11.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(11.5F, -8.0F, 13.5F));

		// The second box is the first inflated by 0.5 on each side. The third is shrunk by 0.25,
		// so its 10 by 3 by 8 box draws as 9.5 by 2.5 by 7.5.
		PartDefinition head = body.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(40, 73).m_171488_(-5.0F, -5.0F, -4.0F, 10.0F, 7.0F, 8.0F, new CubeDeformation(0.0F))
				.m_171514_(76, 73).m_171488_(-5.0F, -5.0F, -4.0F, 10.0F, 7.0F, 8.0F, new CubeDeformation(0.5F))
				.m_171514_(74, 88).m_171488_(-5.0F, 1.0F, -4.0F, 10.0F, 3.0F, 8.0F, new CubeDeformation(-0.25F)),
				PartPose.m_171419_(0.0F, -7.0F, 18.5F));

		head.m_171599_("mouth", CubeListBuilder.m_171558_().m_171514_(56, 0).m_171488_(-6.0F, -0.25F, -0.75F, 12.0F, 3.0F, 10.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 81).m_171488_(-5.0F, -2.25F, -0.75F, 10.0F, 2.0F, 9.0F, new CubeDeformation(0.25F)),
				PartPose.m_171419_(0.0F, 2.25F, -3.25F));

		// The legs hang from entity rather than body, so body's half-turn does not apply to them.
		// They sit at x -6.5 and 6.5, and each has a 5 by 5 by 5 cover box, inflated by 0.5, over
		// the top five units of its 12-high leg.
		entity.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(96, 32).m_171488_(-2.5F, -4.0F, -2.5F, 5.0F, 12.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171514_(94, 99).m_171488_(-2.5F, -4.0F, -2.5F, 5.0F, 5.0F, 5.0F, new CubeDeformation(0.5F)),
				PartPose.m_171419_(-6.5F, -8.0F, 6.5F));

		entity.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(96, 49).m_171488_(-2.5F, -4.0F, -2.5F, 5.0F, 12.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171514_(74, 99).m_171488_(-2.5F, -4.0F, -2.5F, 5.0F, 5.0F, 5.0F, new CubeDeformation(0.5F)),
				PartPose.m_171419_(6.5F, -8.0F, 6.5F));

		// The 128 by 128 size must match the texture used with this model, since every texture
		// offset above is in its pixels.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	/**
	 * Returns the head part, which also carries mouth as its child.
	 */
	public ModelPart getHead() {
		return this.head;
	}

	/**
	 * Passes the limb swing values straight through with the fixed numbers 1.5 and 2.0; what those
	 * numbers control is decided by the inherited helper.
	 */
	@Override
	public void setupWalkAnimation(T entity, float limbSwing, float limbSwingAmount) {
		this.animateWalk(ArmoredBeastEntityAnimation.WALK, limbSwing, limbSwingAmount, 1.5F, 2.0F);
	}

	/**
	 * Runs the parent setup first, then makes nine animate calls in a fixed order. Each call pairs
	 * one state object held on the entity with its definition and passes ageInTicks as the time;
	 * death is applied last.
	 */
	@Override
	public void m_6973_(@NotNull T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		this.animate(entity.idle.getState(), ArmoredBeastEntityAnimation.IDLE, ageInTicks);
		this.animate(entity.clap.getState(), ArmoredBeastEntityAnimation.CLAP, ageInTicks);
		this.animate(entity.roar.getState(), ArmoredBeastEntityAnimation.ROAR, ageInTicks);
		this.animate(entity.step.getState(), ArmoredBeastEntityAnimation.STEP, ageInTicks);
		this.animate(entity.sprint.getState(), ArmoredBeastEntityAnimation.SPRINT, ageInTicks);
		this.animate(entity.shoot.getState(), ArmoredBeastEntityAnimation.SHOOT, ageInTicks);
		this.animate(entity.dormancy.getState(), ArmoredBeastEntityAnimation.DORMANCY, ageInTicks);
		this.animate(entity.awakening.getState(), ArmoredBeastEntityAnimation.AWAKENING, ageInTicks);
		this.animate(entity.death.getState(), ArmoredBeastEntityAnimation.DEAD, ageInTicks);
	}

	/**
	 * Top of this model's part tree: the root child fetched in the constructor, not the part
	 * passed in.
	 */
	public ModelPart root() {
		return this.root;
	}
}
