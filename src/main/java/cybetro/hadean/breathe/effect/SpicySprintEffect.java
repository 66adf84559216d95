/*
 * Adds a flat 0.15 bonus through one modifier. On every third value of the entity's f_19797_
 * counter, and only on a ServerLevel, it emits a particle from the entity's middle. On every fifth
 * value it tries to place fire at the entity's block position. m_6584_ returns true for any input,
 * so these two modulo checks in m_6742_ are the only timing control.
 */
package cybetro.hadean.breathe.effect;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class SpicySprintEffect extends MobEffect {

    public SpicySprintEffect(MobEffectCategory category, int color) {
        super(category, color);
        this.m_19472_(Attributes.f_22279_, "54ADF601-7099-4589-BD67-7B84D07D2882", 0.15D, AttributeModifier.Operation.ADDITION);
    }

    @Override
    public void m_6742_(@NotNull LivingEntity entity, int amplifier) {
        super.m_6742_(entity, amplifier);

        if (entity.f_19797_ % 3 == 0 && entity.m_9236_() instanceof ServerLevel serverLevel) {
            // The vector starts from 0.0 and the entity's f_20883_ value, goes through a 0.1 scale
            // step, and gets a 0.05 random offset taken from the entity's own random source.
            Vec3 direction = Vec3.m_82498_(0.0F, entity.f_20883_)
                    .m_82490_(0.1D)
                    .m_82548_()
                    .m_272010_(entity.m_217043_(), 0.05F);

            // The particle sits at m_20186_ plus half of m_20206_. The second and fourth numeric
            // arguments come from the direction vector, and the middle one is fixed at 0.05.
            serverLevel.m_8767_(ParticleTypes.f_123778_,
                    entity.m_20185_(),
                    entity.m_20186_() + entity.m_20206_() * 0.5D,
                    entity.m_20189_(),
                    0,
                    direction.m_7096_(),
                    0.05D,
                    direction.m_7094_(),
                    1.0D);
        }

        // Unlike the particle branch, this fire attempt has no ServerLevel check, so it runs on
        // whichever level the entity is in.
        if (entity.f_19797_ % 5 == 0) {
            Level level = entity.m_9236_();
            BlockPos pos = entity.m_20183_();

            // Fire is placed only when m_49255_ returns true for this position with Direction.UP.
            // The state to place comes from m_49245_ for the same position.
            if (BaseFireBlock.m_49255_(level, pos, Direction.UP)) {
                BlockState state = BaseFireBlock.m_49245_(level, pos);
                // The placement passes flag 11 to m_7731_. A game event is then sent at the same
                // position with the entity as its source.
                level.m_7731_(pos, state, 11);
                level.m_142346_(entity, GameEvent.f_157797_, pos);
            }
        }
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return true;
    }
}
