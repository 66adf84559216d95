// Replacement for cybetro.lib's AnimatableEntityModel: a model of named parts under root() that resets its pose, turns its head, walks and plays keyframe animations onto its parts; drawn with its own overlay and alpha.
package cybetro.lib.client.model.entity;

import java.util.Optional;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.KeyframeAnimations;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;

import org.joml.Vector3f;

public abstract class AnimatableEntityModel<T extends Entity> extends EntityModel<T> {
    private final Vector3f animationCache = new Vector3f();
    /** The overlay (hurt/white flash) the model is drawn with; renderers set it each frame. */
    public int overlay = OverlayTexture.f_118083_;
    /** Multiplies the alpha the model is drawn with. */
    public float alpha = 1.0F;

    public abstract ModelPart root();

    /** The part turned by the look angles, or null. */
    public abstract ModelPart getHead();

    /** Back to the baked pose, the head turned to the look angles (degrees), then the walk. */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        root().m_171331_().forEach(ModelPart::m_233569_);
        ModelPart head = getHead();
        if (head != null) {
            head.f_104204_ += netHeadYaw * ((float) Math.PI / 180.0F);
            head.f_104203_ += headPitch * ((float) Math.PI / 180.0F);
        }
        setupWalkAnimation(entity, limbSwing, limbSwingAmount);
    }

    /** The walk: nothing unless the model plays one. */
    public void setupWalkAnimation(T entity, float limbSwing, float limbSwingAmount) {
    }

    /** Plays the definition onto the parts for as long as the state has run, while it is started. */
    public void animate(AnimationState state, AnimationDefinition definition, float ageInTicks) {
        state.m_216974_(ageInTicks, 1.0F);
        if (state.m_216984_()) {
            KeyframeAnimations.m_232319_(this::findPart, definition, state.m_216981_(), 1.0F, animationCache);
        }
    }

    /** The walk animation at the limb swing, scaled by how fast the limbs move. */
    public void animateWalk(AnimationDefinition definition, float limbSwing, float limbSwingAmount, float maxAnimationSpeed, float animationScaleFactor) {
        long millis = (long) (limbSwing * 50.0F * maxAnimationSpeed);
        float scale = Math.min(limbSwingAmount * animationScaleFactor, 1.0F);
        KeyframeAnimations.m_232319_(this::findPart, definition, millis, scale, animationCache);
    }

    private Optional<ModelPart> findPart(String name) {
        if (name.equals("root")) {
            return Optional.of(root());
        }
        return root().m_171331_().filter(part -> part.m_233562_(name)).findFirst().map(part -> part.m_171324_(name));
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        root().m_104306_(poseStack, consumer, packedLight, this.overlay, red, green, blue, alpha * this.alpha);
    }
}
