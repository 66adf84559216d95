/*
 * Drives a flame guardian through a ticking test world and checks what reaches the player. The
 * first test keeps it dormant through its saved Dormancy flag. It then shows that only damage that
 * bypasses invulnerability lands, wakes the guardian with an interaction and waits for its first
 * blow. The second test forces each of three skills in turn through fight and checks that skill's
 * damage and side effects.
 */
package cybetro.hadean.breathe.mob;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;

import cybetro.hadean.breathe.entity.misc.GuardianLaserBeamEntity;
import cybetro.hadean.breathe.entity.mob.ai.skill.flame_guardian.LaserSkill;
import cybetro.hadean.breathe.entity.mob.ai.skill.flame_guardian.StepSkill;
import cybetro.hadean.breathe.entity.mob.ai.skill.flame_guardian.SweepSkill;
import cybetro.hadean.breathe.entity.mob.monster.FlameGuardianEntity;
import cybetro.hadean.breathe.init.ModEntity;
import cybetro.lib.init.VLMobEffect;
import standin.Launcher;

/** The flame guardian. */
class FlameGuardianTest extends MobTestBase {
    @Test
    void sleepsUntilAPlayerInteractsThenStrikesWithItsHeavyAttack() {
        ServerLevel level = newWorld();
        FlameGuardianEntity guardian = spawn(ModEntity.FLAME_GUARDIAN.get(), 3.5, 0, 0.5);
        // Set before any tick, so the guardian never gets a tick while awake; after 60 ticks the
        // 'frozen' check still expects 3.5, the x passed to spawn.
        loadFlag(guardian, "Dormancy", true);
        tick(60);
        assertEquals(3.5, guardian.m_20185_(), 1e-9, "frozen");
        assertEquals(20.0F, player().m_21223_());
        assertFalse(guardian.m_6469_(level.m_269111_().m_269075_(player()), 10.0F), "dormant: no damage");
        assertTrue(guardian.m_6469_(level.m_269111_().m_268998_(
                ResourceKey.m_135785_(Registries.f_268580_, ResourceLocation.withDefaultNamespace("generic_kill")), null, null), 1.0F),
                "damage that bypasses invulnerability still lands");

        guardian.m_6096_(player(), InteractionHand.MAIN_HAND);
        // Checking at 19 ticks and then at 20 pins the wake-up to exactly 20 ticks after the
        // interaction, not just to some point within that time.
        tick(19);
        assertTrue(guardian.isDormancy());
        tick(1);
        assertFalse(guardian.isDormancy(), "awake 20 ticks after the interaction");
        // The tickUntil result is not checked, so if no hit lands within 150 ticks the health
        // assertion below is what fails; 20 - (7 + 8) gives the expected 5.
        tickUntil(() -> player().m_21223_() < 20, 150);
        assertEquals(5.0F, player().m_21223_(), 1e-4, "heavy attack: attack damage 7 + 8");
        assertTrue(player().m_21023_(VLMobEffect.VERTIGO.get()));
        assertTrue(player().m_20094_() >= 79);
    }

    @Test
    void sweepStepAndLaserEachReachThePlayer() {
        // Each fight call starts with newWorld, and every stage counts the player's health down
        // from 20: 20 - 4 = 16 for the sweep, 20 - 6 = 14 for the step and 20 - 3.5 = 16.5 for the
        // laser.
        FlameGuardianEntity guardian = fight(SweepSkill.ID, 4.5);
        assertEquals(16.0F, player().m_21223_(), 1e-4, "sweep: 7 - 3");
        assertTrue(player().m_21023_(VLMobEffect.VERTIGO.get()));

        // The guardian's health is set to 100 here so that the 5 healed by the step's hit reads as
        // 105.
        guardian = fight(StepSkill.ID, 4.5, 100.0F);
        assertEquals(14.0F, player().m_21223_(), 1e-4, "step: 6");
        assertEquals(105.0F, guardian.m_21223_(), 1e-4, "step heals 5 per hit");
        assertEquals(0.5, player().m_20184_().f_82480_, 0.1, "thrown up");

        guardian = fight(LaserSkill.ID, 17.5);
        // orElseThrow fails the test at once when no beam exists; the first beam found in the
        // level is taken as the one that hit.
        GuardianLaserBeamEntity beam = (GuardianLaserBeamEntity) Launcher.level().getAllEntities().stream()
                .filter(e -> e instanceof GuardianLaserBeamEntity).findFirst().orElseThrow();
        assertSame(guardian, beam.m_19749_());
        assertEquals(16.5F, player().m_21223_(), 1e-4, "laser: 3.5");
        assertTrue(player().m_20094_() >= 59);
    }

    /**
     * A health of -1 leaves the spawned health as it is, because fight only applies values above
     * 0.
     */
    private static FlameGuardianEntity fight(int skill, double x) {
        return fight(skill, x, -1.0F);
    }

    /** A fresh guardian at x, awake, with skill preselected (as its selector would), until the player is hurt. */
    private static FlameGuardianEntity fight(int skill, double x, float health) {
        newWorld();
        FlameGuardianEntity guardian = spawn(ModEntity.FLAME_GUARDIAN.get(), x, 0, 0.5);
        if (health > 0) {
            guardian.m_21153_(health);
        }
        guardian.setSkillType(skill);
        tickUntil(() -> player().m_21223_() < 20, 200);
        // Checked after the hit, so the test passes only if the guardian still holds the forced
        // skill when the player is first hurt.
        assertEquals(skill, guardian.getSkillType());
        return guardian;
    }
}
