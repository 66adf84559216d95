/*
 * Builds and draws the broken giant sword model. A static layer definition makes a root part with
 * three cubes and five 45-degree-tilted child cubes on a 256 by 256 texture. The constructor pulls
 * that root back out of the baked layer by name. The render method places the root in the block,
 * turns it to the block's facing and then to the entity's own rotation, and draws it with one
 * texture.
 */
package cybetro.hadean.breathe.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;

import cybetro.hadean.breathe.block.BrokenGiantSwordBlock;
import cybetro.hadean.breathe.block.entity.BrokenGiantSwordBlockEntity;

public class BrokenGiantSwordBlockEntityRenderer<T extends BrokenGiantSwordBlockEntity> implements BlockEntityRenderer<T> {
    /**
     * The layer returned by createSwordLayer has to be registered under this key, because the
     * constructor looks the model up by it.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("hadean_breathe", "broken_giant_sword"), "main");
    private final ModelPart root;

    public BrokenGiantSwordBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
        ModelPart root = context.m_173582_(LAYER_LOCATION);
        // The name must match the "root" part added in createSwordLayer; the five cube children
        // come along with it.
        this.root = root.m_171324_("root");
    }

    public static LayerDefinition createSwordLayer() {
        MeshDefinition meshDefinition = new MeshDefinition();
        PartDefinition partDefinition = meshDefinition.m_171576_();

        // Model units are sixteenths of a block, with Y pointing down. The root pivot at y 24 is
        // 1.5 blocks below the model origin, and the render method's translate and flip put it on
        // the block's floor. The first cube spans y -76 to 12, so it rises 4.75 blocks above that
        // pivot and dips 0.75 below it.
        PartDefinition root = partDefinition.m_171599_("root",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 0).m_171488_(-17.0F, -76.0F, -4.0F, 34.0F, 88.0F, 8.0F, new CubeDeformation(0.0F))
                        .m_171514_(84, 94).m_171488_(-6.0F, -112.0F, -6.0F, 12.0F, 26.0F, 12.0F, new CubeDeformation(0.0F))
                        .m_171514_(84, 0).m_171488_(-33.0F, -86.0F, -5.0F, 66.0F, 10.0F, 10.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 24.0F, 0.0F));

        // Each cube_r child is turned 0.7854 radians (45 degrees) about Z around its own pivot, so
        // its square face shows as a diamond. The pivots are given in the root's frame, for
        // example 30 units to either side at y -81.
        root.m_171599_("cube_r1",
                CubeListBuilder.m_171558_()
                        .m_171514_(84, 20).m_171488_(-15.0F, -15.0F, -7.0F, 28.0F, 28.0F, 14.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -75.0F, 0.0F, 0.0F, 0.0F, 0.7854F));

        root.m_171599_("cube_r2",
                CubeListBuilder.m_171558_()
                        .m_171514_(84, 62).m_171488_(-9.0F, -9.0F, -7.0F, 18.0F, 18.0F, 14.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -118.0F, 0.0F, 0.0F, 0.0F, 0.7854F));

        root.m_171599_("cube_r3",
                CubeListBuilder.m_171558_()
                        .m_171514_(52, 132).m_171488_(-7.0F, -7.0F, -6.0F, 14.0F, 14.0F, 12.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(30.0F, -81.0F, 0.0F, 0.0F, 0.0F, 0.7854F));

        root.m_171599_("cube_r4",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 122).m_171488_(-7.0F, -7.0F, -6.0F, 14.0F, 14.0F, 12.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-30.0F, -81.0F, 0.0F, 0.0F, 0.0F, 0.7854F));

        root.m_171599_("cube_r5",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 96).m_171488_(-7.0F, -7.0F, -6.0F, 14.0F, 14.0F, 12.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -58.0F, 0.0F, 0.0F, 0.0F, 0.7854F));

        // The 256 by 256 size has to match the image bound in the render method for the texture
        // offsets above to map correctly.
        return LayerDefinition.m_171565_(meshDefinition, 256, 256);
    }

    /**
     * Every transform sits between the push and the pop, so it affects only this draw. For
     * example, after moving to (0.5, 1.5, 0.5) and flipping Y, the root pivot 24 units down lands
     * at 1.5 - 24/16 = 0, the centre of the block's floor.
     */
    @Override
    public void m_6922_(T blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        poseStack.m_85836_();

        poseStack.m_85837_(0.5, 1.5, 0.5);

        poseStack.m_85841_(1.0F, -1.0F, -1.0F);

        // Turns about the vertical axis by the negated facing angle from the block state, then
        // applies the entity's stored X, Y and Z rotations in degrees in that order. Changing the
        // order changes the final pose.
        Direction facing = blockEntity.m_58900_().m_61143_(BrokenGiantSwordBlock.FACING);
        poseStack.m_252781_(Axis.f_252436_.m_252977_(-facing.m_122435_()));

        poseStack.m_252781_(Axis.f_252529_.m_252977_(blockEntity.rotation.x));
        poseStack.m_252781_(Axis.f_252436_.m_252977_(blockEntity.rotation.y));
        poseStack.m_252781_(Axis.f_252403_.m_252977_(blockEntity.rotation.z));

        // The texture location is built on every frame.
        VertexConsumer vertexConsumer = buffer.m_6299_(RenderType.m_110458_(ResourceLocation.fromNamespaceAndPath("hadean_breathe", "textures/block/broken_giant_sword.png")));

        // All four colour multipliers are 1, so the texture is drawn unaltered.
        root.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, 1.0F, 1.0F, 1.0F, 1.0F);

        poseStack.m_85849_();
    }
}
