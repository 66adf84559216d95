/*
 * Builds and animates a three-part tornado model for an entity. createTornadoLayer defines three
 * boxes named part1, part2 and part3 that widen from 10 to 18 to 26 units across and sit at
 * different heights. The constructor looks the same names up in the baked root, so the strings in
 * both places must match. m_6973_ turns the parts from the entity's age on each call, with the
 * middle part turning the opposite way. m_7695_ then draws all three with the caller's pose,
 * light, overlay and colour.
 */
package cybetro.hadean.breathe.client.model.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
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

import org.jetbrains.annotations.NotNull;

public class FlameTornadoModel<T extends Entity> extends EntityModel<T> {

    /**
     * Layer key built from the hadean_breathe namespace, the flame_tornado path and the layer name
     * "main".
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("hadean_breathe", "flame_tornado"), "main");
    private final ModelPart part1;
    private final ModelPart part2;
    private final ModelPart part3;

    /**
     * root must hold children named exactly part1, part2 and part3, as createTornadoLayer defines
     * them.
     */
    public FlameTornadoModel(ModelPart root) {
        super();
        this.part1 = root.m_171324_("part1");
        this.part2 = root.m_171324_("part2");
        this.part3 = root.m_171324_("part3");
    }

    public static LayerDefinition createTornadoLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // Smallest box, 10 units on each side, pivoted at height 19 so it spans 14 to 24
        // vertically.
        partdefinition.m_171599_("part1", CubeListBuilder
            .m_171558_()
            .m_171514_(0, 65)
            .m_171488_(-5.0F, -5.0F, -5.0F, 10.0F, 10.0F, 10.0F, new CubeDeformation(0.0F)),
    PartPose.m_171419_(0.0F, 19.0F, 0.0F)
        );

        // Middle box, 18 by 10 by 18, pivoted at 9 so it spans 4 to 14 and meets part1 at 14.
        partdefinition.m_171599_("part2", CubeListBuilder
            .m_171558_()
            .m_171514_(0, 37)
            .m_171488_(-9.0F, -5.0F, -9.0F, 18.0F, 10.0F, 18.0F, new CubeDeformation(0.0F)),
    PartPose.m_171419_(0.0F, 9.0F, 0.0F)
        );

        // Widest box, 26 by 11 by 26, pivoted at -1 so it spans -7 to 4 and meets part2 at 4; the
        // three boxes touch end to end from -7 to 24.
        partdefinition.m_171599_("part3", CubeListBuilder
            .m_171558_()
            .m_171514_(0, 0)
            .m_171488_(-13.0F, -6.0F, -13.0F, 26.0F, 11.0F, 26.0F, new CubeDeformation(0.0F)),
    PartPose.m_171419_(0.0F, -1.0F, 0.0F)
        );

        return LayerDefinition.m_171565_(meshdefinition, 128, 128);
    }

    @Override
    public void m_6973_(@NotNull T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // 0.017453292 is pi/180, so each part turns 36 degrees per tick: at ageInTicks 10 the
        // angle is 360 degrees, about 6.283 radians, which is one full turn.
        float rotationAngle = ageInTicks * 36F * 0.017453292F;
        this.part1.f_104204_ = rotationAngle;
        // Negated so the middle part spins against the outer two.
        this.part2.f_104204_ = -rotationAngle;
        this.part3.f_104204_ = rotationAngle;
    }

    @Override
    public void m_7695_(@NotNull PoseStack poseStack, @NotNull VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // All three parts get the same arguments, so any colour or alpha passed in tints the whole
        // tornado evenly.
        this.part1.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        this.part2.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        this.part3.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
