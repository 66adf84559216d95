/*
 * A mob effect that adds one flat attribute modifier. Its tick hook also sends a flame particle
 * backwards from the entity every third tick, on the server only. Every fifth tick it tries to
 * light fire at the entity's block. Because m_6584_ always answers true, the tick-counter checks
 * set the actual rates, and on ticks divisible by 15 both actions happen.
 */
package cybetro.hadean.breathe.mob_effect;

import java.util.UUID;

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
    public static final UUID MODIFIER_UUID = UUID.fromString("54ADF601-7099-4589-BD67-7B84D07D2882");

    public SpicySprintEffect(MobEffectCategory category, int color) {
        super(category, color);
        // The fixed UUID keeps the modifier id identical across applications, and 0.15 is added as
        // a flat amount.
        this.m_19472_(Attributes.f_22279_, MODIFIER_UUID.toString(), 0.15, AttributeModifier.Operation.ADDITION);
    }

    @Override
    public void m_6742_(@NotNull LivingEntity pLivingEntity, int pAmplifier) {
        super.m_6742_(pLivingEntity, pAmplifier);
        // Calling super first keeps the base tick behaviour. The remainder test picks ticks 0, 3,
        // 6 and so on; 00 is simply zero.
        if (pLivingEntity.f_19797_ % 3 == 00) {
            // Flame particles trailing behind the entity
            if (pLivingEntity.m_9236_() instanceof ServerLevel level) {
                // The direction from the body rotation is scaled to 0.1, reversed, then jittered
                // randomly by a factor of 0.05.
                Vec3 vec = Vec3.m_82498_(0.0F, pLivingEntity.f_20883_).m_82490_(0.1).m_82548_().m_272010_(pLivingEntity.m_217043_(), 0.05F);
                // With a count of 0, the three offset arguments act as a single particle's
                // velocity, scaled by the final 1.0. The particle spawns at half the entity's
                // height.
                level.m_8767_(ParticleTypes.f_123778_, pLivingEntity.m_20185_(), pLivingEntity.m_20186_() + (double) pLivingEntity.m_20206_() * 0.5D, pLivingEntity.m_20189_(), 0, vec.m_7096_(), 0.05D, vec.m_7094_(), 1.0D);
            }
        }

        // Set fire at the entity's feet where fire can be placed
        if (pLivingEntity.f_19797_ % 5 == 0) {
            Level lvl = pLivingEntity.m_9236_();
            BlockPos pos = pLivingEntity.m_20183_();
            // Fire is placed only where this check allows it at the entity's own position facing
            // up. The helper's fire state is then set, and a game event names the entity as its
            // cause.
            if (BaseFireBlock.m_49255_(lvl, pos, Direction.UP)) {
                BlockState blockstate1 = BaseFireBlock.m_49245_(lvl, pos);
                lvl.m_7731_(pos, blockstate1, 11);
                lvl.m_142346_(pLivingEntity, GameEvent.f_157797_, pos);
            }
        }
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        // Returning true for any duration and amplifier lets the tick hook run every tick, leaving
        // the rate to the modulo checks above.
        return true;
    }

}
