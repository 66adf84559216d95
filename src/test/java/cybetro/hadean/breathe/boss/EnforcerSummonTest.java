/*
 * Drives one phase 2 Enforcer through summon skill 17 and checks each stage in tick order. The
 * boss rises and a ghast appears above it, firing both fireball kinds down at the player on the
 * boss's behalf. Killing the ghast ends the skill, gives the boss vertigo, costs it about 30
 * health and releases six mini ghasts. The all helper filters the level's entities to one class
 * and casts them.
 */
package cybetro.hadean.breathe.boss;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import org.junit.jupiter.api.Test;

import cybetro.hadean.breathe.BootedModTest;
import cybetro.hadean.breathe.entity.mob.boss.HadeanEnforcerEntity;
import cybetro.hadean.breathe.entity.mob.monster.HadeanGhastEntity;
import cybetro.hadean.breathe.entity.mob.monster.MiniHadeanGhastEntity;
import cybetro.hadean.breathe.entity.projectile.EmpoweredHadeanFireballEntity;
import cybetro.hadean.breathe.entity.projectile.HadeanFireballEntity;
import cybetro.lib.init.VLMobEffect;

/** The phase 2 summon skill raises the Enforcer, puts a Hadean Ghast above it that fires at the player, and a killed ghast bursts into mini ghasts. */
class EnforcerSummonTest extends BootedModTest {
    static <T extends Entity> List<T> all(ServerLevel level, Class<T> type) {
        return level.getAllEntities().stream().filter(type::isInstance).map(type::cast).toList();
    }

    @Test
    void summonedGhastFiresAtThePlayerAndBurstsIntoMiniGhastsWhenKilled() {
        ServerLevel level = newWorld();
        HadeanEnforcerEntity boss = HadeanEnforcerTest.enforcer(level, 6.5, 0.5, false);
        boss.setPhase(2);
        boss.setSkillType(17);
        // The skill may not start on the first tick, so the loop waits up to 40 ticks for it
        // before checking that the player became the target.
        for (int i = 0; i < 40 && !boss.isUsingSkill(); i++) {
            tick(1);
        }
        assertEquals(player(), boss.m_5448_());
        assertTrue(boss.isUsingSkill());
        assertEquals(17, boss.getSkillType());
        tick(26);
        assertEquals(12.0, boss.m_20186_(), 0.01, "risen 12 blocks");
        // The ghast exists 26 ticks into the skill, but its height is read a tick later: 20 = 12 +
        // 8.
        HadeanGhastEntity ghast = all(level, HadeanGhastEntity.class).get(0);
        tick(1);
        assertEquals(20.0, ghast.m_20186_(), 0.01, "8 above the boss");
        assertFalse(boss.m_6469_(HadeanEnforcerTest.magic(level), 5.0F), "the boss is untouchable while summoning");

        tick(124);
        assertTrue(ghast.isCharging());
        List<ThrowableProjectile> shots = all(level, ThrowableProjectile.class);
        assertTrue(shots.stream().anyMatch(HadeanFireballEntity.class::isInstance));
        assertTrue(shots.stream().anyMatch(EmpoweredHadeanFireballEntity.class::isInstance));
        // Every shot is owned by the boss, not by the ghast.
        assertTrue(shots.stream().allMatch(shot -> shot.m_19749_() == boss));
        assertTrue(shots.stream().allMatch(shot -> shot.m_20184_().f_82480_ < 0.0), "aimed down at the player");
        for (int i = 0; i < 40 && player().m_21223_() == 20.0F; i++) {
            tick(1);
        }
        assertTrue(player().m_21223_() < 20.0F, "a fireball hit the player");

        // Shots still in flight are taken away: an empowered one landing would heal the boss by 6.
        all(level, ThrowableProjectile.class).forEach(ThrowableProjectile::m_146870_);
        float health = boss.m_21223_();
        assertFalse(ghast.m_6469_(HadeanEnforcerTest.magic(level), 5.0F), "no damage while charging");
        // The kill damage source gets past the charging immunity shown on the line before.
        assertTrue(ghast.m_6469_(HadeanEnforcerTest.kill(level), 100.0F));
        tick(1);
        assertFalse(boss.isUsingSkill(), "a killed ghast cuts the skill short");
        assertTrue(boss.m_21023_(VLMobEffect.VERTIGO.get()));
        // Killing the ghast costs the boss about 30 health, with 1.5 allowed either way.
        assertEquals(health - 30.0F, boss.m_21223_(), 1.5F);
        tick(20);
        assertEquals(6, all(level, MiniHadeanGhastEntity.class).size());
        // The latest recorded explosion has the ghast as its source, so the burst comes from the
        // ghast's death.
        assertEquals(ghast, level.explosions.get(level.explosions.size() - 1).getSource());
    }
}
