/*
 * Tests for the mod's mob effects, each applied to the player of a fresh booted world and then
 * advanced with tick(n), the host's server tick. Assertions read the outcome from health,
 * attribute values, and the level's records of sent particles, block states and game events. The
 * tests cover Hadean Fire's damage rhythm and how it speeds up with amplifier, Demonize's
 * attribute bonuses and their removal on expiry, Spicy Sprint's speed, trail and fire, and
 * Pyreheart Curse's damage by distance from the Enforcer.
 */
package cybetro.hadean.breathe.effect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.gameevent.GameEvent;
import org.junit.jupiter.api.Test;

import cybetro.hadean.breathe.BootedModTest;
import cybetro.hadean.breathe.entity.mob.boss.HadeanEnforcerEntity;
import cybetro.hadean.breathe.init.ModEntity;
import cybetro.hadean.breathe.init.ModMobEffect;

/** The mod's effects, ticked by the host on a player in a server level. */
class ModEffectsTest extends BootedModTest {

    @Test
    void hadeanFireBurnsEveryTenTicksHalvedPerLevel() {
        // Each test starts from a fresh world so health, effects and logged particles or events
        // from earlier tests do not leak into its numbers.
        newWorld();
        ServerPlayer player = player();
        player.m_7292_(new MobEffectInstance(ModMobEffect.HADEAN_FIRE.get(), 20, 0));
        tick(1);
        // At amplifier 0 the first hit lands on the first tick (20 to 18.5). The next nine ticks
        // deal nothing, and the eleventh deals the second 1.5, so hits fall on ticks 1, 11, 21 and
        // so on.
        assertEquals(18.5F, player.m_21223_());
        tick(9);
        assertEquals(18.5F, player.m_21223_());
        tick(1);
        assertEquals(17.0F, player.m_21223_());

        // Amplifier 4 and up: every tick.
        player.m_21153_(20.0F);
        // Health is reset first so 12.5 counts only these five ticks: five hits of 1.5 make 7.5,
        // which shows one hit on each tick at amplifier 4.
        player.m_7292_(new MobEffectInstance(ModMobEffect.HADEAN_FIRE.get(), 5, 4));
        tick(5);
        assertEquals(12.5F, player.m_21223_());
    }

    @Test
    void demonizeRaisesSpeedAndAttackPerLevelWhileItLasts() {
        newWorld();
        ServerPlayer player = player();
        double speed = player.m_21133_(Attributes.f_22279_);
        player.m_7292_(new MobEffectInstance(ModMobEffect.DEMONIZE.get(), 5, 1));
        // Amplifier 1 is level 2, so each bonus is twice its per-level step: speed +0.1, attack
        // damage +3 on the base of 1, and +0.3 on the third attribute's base of 4.
        assertEquals(speed + 0.2D, player.m_21133_(Attributes.f_22279_), 1.0E-9D);
        assertEquals(1.0D + 6.0D, player.m_21133_(Attributes.f_22281_), 1.0E-9D);
        assertEquals(4.0D + 0.6D, player.m_21133_(Attributes.f_22283_), 1.0E-9D);
        tick(5);
        // Once the 5-tick duration has run out, the values must return exactly to their starting
        // numbers, so the modifiers are removed and not merely reduced.
        assertEquals(speed, player.m_21133_(Attributes.f_22279_), 1.0E-9D);
        assertEquals(1.0D, player.m_21133_(Attributes.f_22281_), 1.0E-9D);
    }

    @Test
    void spicySprintSpeedsUpLeavesATrailAndLightsFireAtTheFeet() {
        ServerLevel level = newWorld();
        ServerPlayer player = player();
        double speed = player.m_21133_(Attributes.f_22279_);
        player.m_7292_(new MobEffectInstance(ModMobEffect.SPICY_SPRINT.get(), 100, 0));
        assertEquals(speed + 0.15D, player.m_21133_(Attributes.f_22279_), 1.0E-9D);
        tick(4);
        // Filtering by particle type isolates the trail from any other particles the level has
        // logged; by tick 4 exactly one puff has gone out.
        List<ServerLevel.ParticleCall> trail = level.sentParticles.stream().filter(p -> p.options() == ParticleTypes.f_123778_).toList();
        assertEquals(1, trail.size());
        ServerLevel.ParticleCall puff = trail.get(0);
        // A count of 0 makes the host send one particle and treat the offsets as its motion, so
        // yDist 0.05 is a slow upward drift. The puff starts at y 0.9, above the feet of a player
        // standing at y 0.
        assertEquals(0, puff.count());
        assertEquals(0.9D, puff.y(), 1.0E-6D);
        assertEquals(0.05D, puff.yDist());
        BlockPos feet = new BlockPos(0, 0, 0);
        // The feet cell is still air after four ticks; the fire appears on the fifth, along with a
        // game event logged at that same cell.
        assertTrue(level.m_8055_(feet).m_60795_());
        tick(1);
        assertTrue(level.m_8055_(feet).m_60713_(Blocks.f_50083_));
        assertTrue(level.gameEvents.stream().anyMatch(e -> e.event() == GameEvent.f_157797_ && e.pos().equals(feet)));
        tick(1);
        assertEquals(2, level.sentParticles.stream().filter(p -> p.options() == ParticleTypes.f_123778_).count());
    }

    @Test
    void pyreheartCurseHurtsBeyondTwelveBlocksFromTheEnforcer() {
        // 12 blocks away: no damage.
        ServerLevel level = newWorld();
        ServerPlayer player = player();
        // The player stands at (0.5, 0, 0.5), so an Enforcer at z 12.5 is exactly 12 blocks away;
        // no damage there makes 12 the last safe distance.
        HadeanEnforcerEntity enforcer = ModEntity.HADEAN_ENFORCER.get().m_20615_(level);
        enforcer.m_6034_(0.5D, 0.0D, 12.5D);
        level.m_7967_(enforcer);
        player.m_7292_(new MobEffectInstance(ModMobEffect.PYREHEART_CURSE.get(), 20, 0));
        tick(1);
        assertEquals(20.0F, player.m_21223_());

        // At 20 blocks: 2 + (20 - 12) * 0.5 = 6.
        enforcer.m_6034_(0.5D, 0.0D, 20.5D);
        // The curse is applied again with a longer duration, and a single tick at 20 blocks costs
        // 6 health (20 to 14), matching the formula above.
        player.m_7292_(new MobEffectInstance(ModMobEffect.PYREHEART_CURSE.get(), 40, 0));
        tick(1);
        assertEquals(14.0F, player.m_21223_());
    }
}
