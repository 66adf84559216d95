/*
 * Tests the armored beast through MobTestBase's spawn, loadFlag and tickUntil helpers. The first
 * test loads the beast dormant and checks when it wakes, its immunities while dormant and to fire,
 * and its opening clap. The others use fight to place a fresh awake beast with one skill
 * preselected, then wait with tickUntil for that skill's effect on the player: vertigo, damage,
 * healing of the beast, or soul flashes.
 */
package cybetro.hadean.breathe.mob;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;

import cybetro.hadean.breathe.entity.mob.ai.skill.armored_beast.RoarSkill;
import cybetro.hadean.breathe.entity.mob.ai.skill.armored_beast.ShootSkill;
import cybetro.hadean.breathe.entity.mob.ai.skill.armored_beast.SprintSkill;
import cybetro.hadean.breathe.entity.mob.ai.skill.armored_beast.StepSkill;
import cybetro.hadean.breathe.entity.mob.monster.ArmoredBeastEntity;
import cybetro.hadean.breathe.entity.projectile.SoulFlashEntity;
import cybetro.hadean.breathe.init.ModEntity;
import cybetro.hadean.breathe.init.ModMobEffect;
import cybetro.lib.init.VLMobEffect;
import standin.Launcher;

/** The armored beast. */
class ArmoredBeastTest extends MobTestBase {
    @Test
    void sleepsUntilAPlayerComesWithinTenThenClaps() {
        ServerLevel level = newWorld();
        ArmoredBeastEntity beast = spawn(ModEntity.ARMORED_BEAST.get(), 14.5, 0, 0.5);
        loadFlag(beast, "Dormancy", true);
        tick(40);
        // At 14 blocks the beast stays dormant and does not move, since its x is unchanged.
        assertTrue(beast.isDormancy(), "player 14 blocks away");
        assertEquals(14.5, beast.m_20185_(), 1e-9);
        assertFalse(beast.m_6469_(level.m_269111_().m_269075_(player()), 10.0F), "dormant: no damage");

        // At x 4.5 the player is 10 blocks away. The beast wakes on the twenty-first tick after
        // that, not before.
        player().m_6034_(4.5, 0, 0.5);
        tick(20);
        assertTrue(beast.isDormancy(), "still waking");
        tick(1);
        assertFalse(beast.isDormancy());
        assertFalse(beast.m_6469_(level.m_269111_().m_269387_(), 5.0F), "fire never hurts it");
        // tickUntil stops as soon as the player is hurt, or after 150 ticks. The clap takes 20 - 7
        // = 13.
        tickUntil(() -> player().m_21223_() < 20, 150);
        assertEquals(13.0F, player().m_21223_(), 1e-4, "clap: attack damage 7");
        assertTrue(player().m_21023_(VLMobEffect.VERTIGO.get()));
    }

    @Test
    void roarAndStepDazeWithoutDamage() {
        ArmoredBeastEntity beast = fight(RoarSkill.ID, 7.5, 100.0F);
        tickUntil(() -> player().m_21023_(VLMobEffect.VERTIGO.get()), 120);
        assertTrue(player().m_21023_(VLMobEffect.VERTIGO.get()));
        assertEquals(20.0F, player().m_21223_());

        beast = fight(StepSkill.ID, 7.5, 100.0F);
        tickUntil(() -> player().m_21023_(VLMobEffect.VERTIGO.get()), 120);
        // The stomp gives about 80 ticks of vertigo (within 1), deals no damage and heals the
        // beast from 100 to 107.
        assertEquals(80, player().m_21124_(VLMobEffect.VERTIGO.get()).m_19557_(), 1);
        assertEquals(107.0F, beast.m_21223_(), 1e-4, "the stomp heals 7");
        assertEquals(20.0F, player().m_21223_());
    }

    @Test
    void sprintRamsThePlayerAndShootSendsHomingSoulFlashes() {
        ArmoredBeastEntity beast = fight(SprintSkill.ID, 20.5, 100.0F);
        tickUntil(() -> player().m_21223_() < 20, 200);
        // The charge takes 10 from the player and heals the beast by 1 (100 to 101).
        assertEquals(10.0F, player().m_21223_(), 1e-4, "charge: 10");
        assertEquals(101.0F, beast.m_21223_(), 1e-4, "heals 1 on the hit");
        assertTrue(player().m_20094_() >= 99);
        Advancement ccb = player().f_8924_.m_129889_().m_136041_(ResourceLocation.fromNamespaceAndPath("hadean_breathe", "ccb"));
        assertTrue(player().m_8960_().m_135996_(ccb).m_8193_(), "survived the charge: advancement ccb");

        // A health of -1 keeps the beast's default health, because fight only sets positive
        // values.
        ArmoredBeastEntity shooter = fight(ShootSkill.ID, 10.5, -1.0F);
        int ticks = tickUntil(() -> player().m_21223_() < 20, 200);
        // tickUntil returns the number of ticks waited; damage after tick 28 matches the first
        // volley coming at that skill tick.
        assertTrue(ticks > 28, "first volley on skill tick 28");
        // Health lost is checked to be a whole multiple of 5.
        assertEquals(0.0F, (20.0F - player().m_21223_()) % 5.0F, 1e-4, "5 per soul flash");
        assertTrue(player().m_21023_(ModMobEffect.HADEAN_FIRE.get()));
        assertTrue(Launcher.level().getAllEntities().stream().anyMatch(e -> e instanceof SoulFlashEntity s && s.m_19749_() == shooter));
    }

    /** A fresh awake beast at x with skill preselected (as its selector would). */
    private static ArmoredBeastEntity fight(int skill, double x, float health) {
        newWorld();
        ArmoredBeastEntity beast = spawn(ModEntity.ARMORED_BEAST.get(), x, 0, 0.5);
        // Non-positive values are skipped so that the default health is kept.
        if (health > 0) {
            beast.m_21153_(health);
        }
        // Choosing the skill here skips the beast's own selector, so each test watches only that
        // skill.
        beast.setSkillType(skill);
        return beast;
    }
}
