/*
 * Client particle that takes its sprites from a SpriteSet and sets two of its fields to the
 * fractions 147/255 and 151/255. A nested Provider record builds one instance per request from the
 * position alone. Both m_5744_ and m_5902_ derive their values from f_107224_ plus partialTicks
 * minus one, so the output changes smoothly between ticks.
 */
package cybetro.hadean.breathe.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.Mth;

import org.jetbrains.annotations.NotNull;

public class SonicFlashParticle extends TextureSheetParticle {
    protected SonicFlashParticle(ClientLevel level, double x, double y, double z, SpriteSet spriteSet) {
        super(level, x, y, z);
        this.f_107225_ = 4;
        this.f_107228_ = 147F / 255F;
        this.f_107229_ = 151F / 255F;
        this.m_108335_(spriteSet);
    }

    @Override
    public @NotNull ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    @Override
    public void m_5744_(@NotNull VertexConsumer consumer, @NotNull Camera camera, float partialTicks) {
        // The value passed to m_107271_ drops by 0.125 for each unit of f_107224_ plus
        // partialTicks. It is 0.6 when that sum is 1, 0.35 at 3, and goes below zero past 5.8. It
        // is set before the superclass call so that call sees the new value.
        this.m_107271_(0.6F - ((float)this.f_107224_ + partialTicks - 1.0F) * 0.25F * 0.5F);
        super.m_5744_(consumer, camera, partialTicks);
    }

    @Override
    public float m_5902_(float partialTicks) {
        // With t as f_107224_ plus partialTicks, this passes (t - 1) * π/4 to Mth.m_14031_ and
        // doubles the result; at t = 3 the argument is exactly π/2.
        return 2.0F * Mth.m_14031_(((float)this.f_107224_ + partialTicks - 1.0F) * 0.25F * (float)Math.PI);
    }

    public record Provider(SpriteSet spriteSet) implements ParticleProvider<SimpleParticleType> {

        @Override
        public Particle m_6966_(@NotNull SimpleParticleType particleType, @NotNull ClientLevel level, double x, double y, double z, double xs, double ys, double zs) {
            // The velocity arguments xs, ys and zs are not used.
            return new SonicFlashParticle(level, x, y, z, spriteSet);
        }
    }
}
