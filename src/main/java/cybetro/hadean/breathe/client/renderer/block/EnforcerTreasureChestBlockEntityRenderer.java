/*
 * Builds and draws the enforcer treasure chest model as two separately posed parts: a bottom cube,
 * and a lid made of two inflated cubes plus a tilted slab, on a 128 by 128 texture. The
 * constructor takes both parts from the baked layer by name. Each render reads the chest's facing
 * from the world when it can and orients the model. It then lifts and spins the lid according to
 * the block entity's opening progress and draws both parts with one texture.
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
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

import cybetro.hadean.breathe.block.EnforcerTreasureChestBlock;
import cybetro.hadean.breathe.block.entity.EnforcerTreasureChestBlockEntity;

public class EnforcerTreasureChestBlockEntityRenderer<T extends EnforcerTreasureChestBlockEntity> implements BlockEntityRenderer<T> {
    /**
     * The layer from createBoxLayer has to be registered under this key for the constructor to
     * find "bottom" and "lid".
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("hadean_breathe", "enforcer_treasure_chest"), "main");

    private final ModelPart bottom;
    private final ModelPart lid;

    public EnforcerTreasureChestBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
        ModelPart root = context.m_173582_(LAYER_LOCATION);
        this.bottom = root.m_171324_("bottom");
        this.lid = root.m_171324_("lid");
    }

    public static LayerDefinition createBoxLayer() {
        MeshDefinition meshDefinition = new MeshDefinition();
        PartDefinition partDefinition = meshDefinition.m_171576_();

        // The bottom is turned pi about X and about Z, which together amount to half a turn about
        // Y. The lid's position and Y rotation set here are overwritten on every render, but its X
        // and Z turns stay.
        partDefinition.m_171599_("bottom", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -4.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 18.0F, 0.0F, -3.1416F, 0.0F, 3.1416F));
        PartDefinition lid = partDefinition.m_171599_("lid", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 24.0F, 0.0F, 3.1416F, 0.0F, 3.1416F));
        lid.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(52, 45).m_171488_(-4.0F, 0.0F, 0.0F, 8.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -10.0F, -5.0F, 2.5744F, 0.0F, 3.1416F));
        // Both cubes share the same 8-unit box but are inflated by 1.75 and 1.0 units, so they
        // draw as two nested shells taken from different texture regions.
        lid.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(32, 0).m_171488_(-4.0F, -4.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(1.75F)).m_171514_(0, 16).m_171488_(-4.0F, -4.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(1.0F)), PartPose.m_171423_(0.0F, -6.0F, 0.0F, 0.0F, 3.1416F, 0.0F));

        return LayerDefinition.m_171565_(meshDefinition, 128, 128);
    }

    public ModelPart getBottom() {
        return this.bottom;
    }

    public ModelPart getLid() {
        return this.lid;
    }

    @Override
    public void m_6922_(T blockEntity, float partialTicks, @NotNull PoseStack poseStack, @NotNull MultiBufferSource buffer, int packedLight, int packedOverlay) {
        // Falls back to UP when the entity has no level or the block at its position is not this
        // chest, as happens for the item renderer's entity, which is never placed.
        Direction direction = Direction.UP;
        if (blockEntity.m_58904_() != null) {
            BlockState blockState = blockEntity.m_58904_().m_8055_(blockEntity.m_58899_());
            if (blockState.m_60734_() instanceof EnforcerTreasureChestBlock) {
                direction = blockState.m_61143_(EnforcerTreasureChestBlock.f_56183_);
            }
        }

        poseStack.m_85836_();

        // Moves the origin to the block centre and shrinks it by 0.9995 before turning by the
        // negated facing angle.
        poseStack.m_252880_(0.5F, 0.5F, 0.5F);
        float scale = 0.9995F;
        poseStack.m_85841_(scale, scale, scale);

        float yRot = direction.m_122435_();
        poseStack.m_252781_(Axis.f_252436_.m_252977_(-yRot));

        // Flipping Y and Z and then moving -1 in the flipped frame raises the origin by about one
        // more block, to roughly 1.5. Model y 24 therefore lands near the block's floor, as in the
        // sword renderer.
        poseStack.m_85841_(1.0F, -1.0F, -1.0F);
        poseStack.m_252880_(0.0F, -1.0F, 0.0F);

        // Lift the lid and spin it by up to 270 degrees as the chest opens
        ModelPart modelPart = this.getLid();
        // A fully open chest moves the pivot from y 24 to 16, which is half a block upward after
        // the flip; at openness 0.5 it sits at 20.
        modelPart.m_104227_(0.0F, 24.0F - blockEntity.m_59657_(partialTicks) * 0.5F * 16.0F, 0.0F);
        // Converts degrees to radians: at openness 0.5 the spin is 135 degrees, about 2.356
        // radians.
        modelPart.f_104204_ = 270.0F * blockEntity.m_59657_(partialTicks) * 0.017453292F;

        // The layer's 128 by 128 texture size has to match this image for the offsets above to
        // line up.
        VertexConsumer vertexConsumer = buffer.m_6299_(RenderType.m_110458_(ResourceLocation.fromNamespaceAndPath("hadean_breathe", "textures/entity/hadean_enforcer.png")));

        // Draws the lid before the bottom into the same consumer, both with the pose set up above;
        // the pop afterwards discards that pose.
        this.getLid().m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, 1.0F, 1.0F, 1.0F, 1.0F);
        this.getBottom().m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, 1.0F, 1.0F, 1.0F, 1.0F);

        poseStack.m_85849_();
    }
}
