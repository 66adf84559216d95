/*
 * Checks the mini hadean ghast. It charges before firing, and its fireball is owned by it and
 * burns the player. A ghast built with an owner takes the owner's target, holds fire at long range
 * and is removed after 300 ticks.
 */
package cybetro.hadean.breathe.mob;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Husk;

import cybetro.hadean.breathe.entity.mob.monster.MiniHadeanGhastEntity;
import cybetro.hadean.breathe.entity.projectile.HadeanFireballEntity;
import cybetro.hadean.breathe.init.ModEntity;
import cybetro.hadean.breathe.init.ModMobEffect;

/** The mini hadean ghast. */
class MiniHadeanGhastTest extends MobTestBase {
    @Test
    void chargesTwentyTicksThenItsFireballHitsThePlayer() {
        ServerLevel level = newWorld();
        MiniHadeanGhastEntity ghast = spawn(ModEntity.MINI_HADEAN_GHAST.get(), 6.5, 3, 0.5);
        tickUntil(ghast::isCharging, 60);
        assertTrue(ghast.isCharging());
        // No fireball exists while it is charging, and one must appear within 10 ticks after that,
        // which ties the shot to the end of the charge.
        assertTrue(level.getAllEntities().stream().noneMatch(e -> e instanceof HadeanFireballEntity));
        tickUntil(() -> level.getAllEntities().stream().anyMatch(e -> e instanceof HadeanFireballEntity), 10);
        HadeanFireballEntity fireball = (HadeanFireballEntity) level.getAllEntities().stream()
                .filter(e -> e instanceof HadeanFireballEntity).findFirst().orElseThrow();
        assertSame(ghast, fireball.m_19749_());
        assertFalse(ghast.isCharging());
        // A level event of type 1016 must have been recorded by the time the fireball exists.
        assertTrue(level.levelEvents.stream().anyMatch(e -> e.type() == 1016));
        tickUntil(() -> player().m_21223_() < 20, 20);
        assertEquals(14.0F, player().m_21223_(), 1e-4, "direct hit: 6");
        assertTrue(player().m_21023_(ModMobEffect.HADEAN_FIRE.get()));
        assertTrue(player().m_20094_() >= 119);
    }

    @Test
    void holdsFireBeyondSixtyFourBlocksAndVanishesAfterThreeHundredTicks() {
        ServerLevel level = newWorld();
        Husk owner = spawn(EntityType.f_20458_, 10.5, 0, 0.5);
        // NoAI keeps the owner still; its target is set to the player so that the ghast can take
        // that target over from it.
        loadFlag(owner, "NoAI", true);
        owner.m_6710_(player());
        MiniHadeanGhastEntity ghast = new MiniHadeanGhastEntity(level, owner);
        // Going by the test's name, -70.5 is meant to place the ghast beyond 64 blocks from the
        // player, so after 100 ticks it has a target but no fireball.
        ghast.m_6034_(-70.5, 3, 0.5);
        level.m_7967_(ghast);
        tick(100);
        assertSame(player(), ghast.m_5448_(), "its owner's target");
        assertTrue(level.getAllEntities().stream().noneMatch(e -> e instanceof HadeanFireballEntity));
        // 100 + 200 = 300 ticks in all since it was added.
        tick(200);
        assertTrue(ghast.m_213877_(), "removed at 300 ticks");
    }
}
