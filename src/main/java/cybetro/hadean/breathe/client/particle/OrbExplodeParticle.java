/*
 * A particle with a fixed size and the caller's speed that steps through its sprite set once by
 * age; Provider makes one per spawn request with the shared sprite set.
 */
package cybetro.hadean.breathe.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

/**
 * The burst of an empowered fireball or a flamesoul skull: plays the eight orb_explode frames once
 * over its eight ticks, full bright.
 */
@OnlyIn(Dist.CLIENT)
public class OrbExplodeParticle extends TextureSheetParticle {

    private final SpriteSet sprites;

    protected OrbExplodeParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, SpriteSet sprites) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
        this.sprites = sprites;
        // A fixed quad size of 3 replaces the base class's random size, so every burst is the same
        // size.
        this.f_107663_ = 3.0F;
        this.f_107225_ = 8;
        this.f_107215_ = xSpeed;
        this.f_107216_ = ySpeed;
        // These are set again because the base constructor scatters the given speed.
        this.f_107217_ = zSpeed;
        m_108339_(sprites);
    }

    @Override
    public void m_5989_() {
        // The tick advances the age first, so the sprite picked right after matches the new age;
        // age 4 of 8 with eight frames gives 4 * 7 / 8, rounded down to frame 3.
        super.m_5989_();
        m_108339_(sprites);
    }

    @Override
    public int m_6355_(float partialTick) {
        // One fixed light value, whatever the world light around the particle.
        return 15728880;
    }

    @NotNull
    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    public record Provider(SpriteSet sprites) implements ParticleProvider<SimpleParticleType> {
        @Override
        public Particle m_6966_(@NotNull SimpleParticleType type, @NotNull ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new OrbExplodeParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, sprites);
        }
    }
}
