/*
 * Renders the ember spike as an ember item stack placed on an animated model's root, not as the
 * model's own mesh. Each frame it starts the entity's spike animation if stopped and orients the
 * pose by interpolated yaw and pitch. The yaw is offset by -90 degrees plus the entity's own
 * random yaw. It then runs the model's animation for the current time, applies the root part's
 * transform and draws the item scaled up 2.5 times. The texture it reports is the shared block
 * atlas.
 */
package cybetro.hadean.breathe.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

import cybetro.hadean.breathe.client.model.entity.EmberSpikeEntityModel;
import cybetro.hadean.breathe.entity.misc.EmberSpikeEntity;
import cybetro.hadean.breathe.init.ModItem;

@OnlyIn(Dist.CLIENT)
public class EmberSpikeEntityRenderer<T extends EmberSpikeEntity> extends EntityRenderer<T> {
    /**
     * Used only to compute the root part's animated transform; none of its geometry is drawn here.
     */
    private final EmberSpikeEntityModel<T> model;
    private final ItemRenderer itemRenderer;

    public EmberSpikeEntityRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new EmberSpikeEntityModel<>(context.m_174023_(EmberSpikeEntityModel.LAYER_LOCATION));
        this.itemRenderer = context.m_174025_();
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull T entity) {
        return TextureAtlas.f_118259_;
    }

    @Override
    public void m_7392_(@NotNull T entity, float entityYaw, float partialTicks, PoseStack poseStack,
                       @NotNull MultiBufferSource buffer, int packedLight) {
        // The current tick count is passed as the start time, and the call only starts the
        // animation when it is stopped, so repeated frames do not restart it.
        entity.spikeAnimation.playIfStopped(entity.f_19797_);

        poseStack.m_85836_();
        poseStack.m_252781_(Axis.f_252436_.m_252977_(Mth.m_14179_(partialTicks, entity.f_19859_, entity.m_146908_()) - 90.0F + entity.randomYRot));
        poseStack.m_252781_(Axis.f_252403_.m_252977_(Mth.m_14179_(partialTicks, entity.f_19860_, entity.m_146909_())));

        // Time is ticks plus partialTicks, so the animation advances smoothly between ticks; e.g.
        // tick 40 at partial 0.25 gives 40.25. The other inputs are zero.
        this.model.m_6973_(entity, 0, 0, (float) entity.f_19797_ + partialTicks, 0, 0);

        // The spike is drawn as the ember item, positioned on the animated model's root
        poseStack.m_252781_(Axis.f_252529_.m_252977_(180));
        model.root().m_104299_(poseStack);
        // The two 180 degree turns and the 45 degree turn set the item's facing relative to the
        // root. Rotations compose in sequence, so reordering them changes the result.
        poseStack.m_252781_(Axis.f_252495_.m_252977_(180));
        poseStack.m_252781_(Axis.f_252403_.m_252977_(45));
        poseStack.m_85841_(2.5F, 2.5F, 2.5F);
        this.itemRenderer.m_269128_(new ItemStack(ModItem.EMBER.get()), ItemDisplayContext.NONE, 15728880,
                OverlayTexture.f_118083_, poseStack, buffer, entity.m_9236_(), entity.m_19879_());
        // Restores the pose pushed at the start, so these rotations and the 2.5 scale do not carry
        // into later draws.
        poseStack.m_85849_();
    }
}
