/*
 * Gives the ember spike entity a model made of one empty root part and plays the entity's spike
 * animation on it. The layer is built from that single part against a 16 by 16 texture. The
 * constructor fetches the part by name, and each setup call hands the entity's spike state to the
 * inherited animate helper.
 */
package cybetro.hadean.breathe.client.model.entity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

import cybetro.hadean.breathe.client.model.animation.EmberSpikeEntityAnimation;
import cybetro.hadean.breathe.entity.misc.EmberSpikeEntity;
import cybetro.lib.client.model.entity.AnimatableEntityModel;

public class EmberSpikeEntityModel<T extends EmberSpikeEntity> extends AnimatableEntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("hadean_breathe", "ember_spike"), "main");
	private final ModelPart root;

	public EmberSpikeEntityModel(ModelPart root) {
		this.root = root.m_171324_("root");
	}

	/**
	 * root gets no boxes and no children, so this layer adds no geometry of its own; only its
	 * 24-unit vertical offset is set.
	 */
	public static LayerDefinition createSpikeLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();
		partdefinition.m_171599_("root", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		return LayerDefinition.m_171565_(meshdefinition, 16, 16);
	}

	public ModelPart getHead() {
		// Returns null because the model has no head part, so callers must handle a null head.
		return null;
	}

	public ModelPart root() {
		return this.root;
	}

	/**
	 * Runs the parent setup first, then plays SPIKE from the entity's spikeAnimation state, with
	 * ageInTicks as the time.
	 */
	@Override
	public void m_6973_(@NotNull T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		this.animate(entity.spikeAnimation.getState(), EmberSpikeEntityAnimation.SPIKE, ageInTicks);
	}
}
