/*
 * Fires the mod's projectiles and ground effects near the test player and checks the damage,
 * burning and effects they cause. Every shot is owned by an Enforcer placed far off with its AI
 * off and its health lowered to 100, so any heal shows as a rise above 100. A NoAI flamed husk
 * beside the player serves as an ally of the owner and must stay unhurt. dropOnPlayer fires a
 * projectile straight down and ticks until it is removed, and the checks after it read the
 * results.
 */
package cybetro.hadean.breathe.boss;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

import cybetro.hadean.breathe.BootedModTest;
import cybetro.hadean.breathe.entity.misc.EmberSpikeEntity;
import cybetro.hadean.breathe.entity.misc.FlameExplodeEntity;
import cybetro.hadean.breathe.entity.misc.GuardianLaserBeamEntity;
import cybetro.hadean.breathe.entity.misc.ShootingFlameEntity;
import cybetro.hadean.breathe.entity.mob.boss.HadeanEnforcerEntity;
import cybetro.hadean.breathe.entity.mob.monster.FlamedHuskEntity;
import cybetro.hadean.breathe.entity.projectile.EmpoweredHadeanFireballEntity;
import cybetro.hadean.breathe.entity.projectile.FlamesoulSkullEntity;
import cybetro.hadean.breathe.entity.projectile.HadeanFireballEntity;
import cybetro.hadean.breathe.entity.projectile.SoulFlashEntity;
import cybetro.hadean.breathe.init.ModEntity;
import cybetro.hadean.breathe.init.ModMobEffect;

/** The mod's projectiles and ground effects damage what they hit and spare their owner's allies. */
class ProjectilesTest extends BootedModTest {
    /** An Enforcer far off that only owns the shots: summoned with NoAI, at 100 health so heals show. */
    static HadeanEnforcerEntity owner(ServerLevel level) {
        HadeanEnforcerEntity owner = noAi(HadeanEnforcerTest.enforcer(level, 20.5, 20.5, false));
        owner.m_21153_(100.0F);
        return owner;
    }

    /** An ally of the owner (a flamed husk, NoAI so it stays put) standing beside the player. */
    static LivingEntity ally(ServerLevel level) {
        FlamedHuskEntity husk = ModEntity.FLAMED_HUSK.get().m_20615_(level);
        husk.m_6034_(1.5, 0.0, 0.5);
        level.m_7967_(husk);
        return noAi(husk);
    }

    /** As if summoned with {NoAI:1}. */
    static <T extends Entity> T noAi(T mob) {
        // The entity's own data is written, NoAI is added and the data is read back, so no
        // AI-specific setter is needed.
        CompoundTag tag = mob.m_20240_(new CompoundTag());
        tag.m_128379_("NoAI", true);
        mob.m_20258_(tag);
        return mob;
    }

    /** Fires the shot straight down onto the player from 3 blocks up and runs until it is gone. */
    static void dropOnPlayer(ServerLevel level, ThrowableProjectile shot) {
        shot.m_6034_(0.5, 3.0, 0.5);
        // Aimed straight down at speed 1 with no spread, the shot reaches the player from 3 blocks
        // up within the 10-tick limit.
        shot.m_6686_(0.0, -1.0, 0.0, 1.0F, 0.0F);
        level.m_7967_(shot);
        for (int i = 0; i < 10 && !shot.m_213877_(); i++) {
            tick(1);
        }
        assertTrue(shot.m_213877_(), "gone on impact");
    }

    @Test
    void fireballsBurnTheirTargetAndHealTheOwner() {
        ServerLevel level = newWorld();
        HadeanEnforcerEntity owner = owner(level);
        dropOnPlayer(level, new HadeanFireballEntity(owner, level));
        // A plain fireball takes 6 of the player's 20, sets at least 119 ticks of fire and heals
        // the owner by 1.5, from 100 to 101.5.
        assertEquals(14.0F, player().m_21223_());
        assertTrue(player().m_20094_() >= 119);
        assertTrue(player().m_21023_(ModMobEffect.HADEAN_FIRE.get()));
        assertEquals(101.5F, owner.m_21223_());

        level = newWorld();
        owner = owner(level);
        LivingEntity ally = ally(level);
        dropOnPlayer(level, new EmpoweredHadeanFireballEntity(owner, level));
        // An empowered fireball takes 10. The owner gains exactly 6 because only the player is
        // hurt; the ally beside the player is not.
        assertEquals(10.0F, player().m_21223_());
        assertTrue(player().m_21023_(ModMobEffect.HADEAN_FIRE.get()));
        assertEquals(106.0F, owner.m_21223_(), "6 per target hurt");
        assertEquals(ally.m_21233_(), ally.m_21223_(), "the owner's allies are spared");
    }

    @Test
    void skullCursesAndSoulFlashFindsTheOwnersTarget() {
        ServerLevel level = newWorld();
        dropOnPlayer(level, new FlamesoulSkullEntity(owner(level), level));
        // The skull deals 8, leaving 12, and adds the curse.
        assertEquals(12.0F, player().m_21223_());
        assertTrue(player().m_21023_(ModMobEffect.PYREHEART_CURSE.get()));

        level = newWorld();
        HadeanEnforcerEntity owner = owner(level);
        owner.m_6710_(player());
        SoulFlashEntity flash = new SoulFlashEntity(level, owner);
        flash.m_6034_(6.5, 1.0, 6.5);
        // The flash starts 6 blocks off and moves slowly along z. It strikes only after living
        // more than 20 ticks, once it has turned toward the owner's target.
        flash.m_20256_(new Vec3(0.0, 0.0, 0.1));
        level.m_7967_(flash);
        for (int i = 0; i < 99 && !flash.m_213877_(); i++) {
            tick(1);
        }
        assertTrue(flash.f_19797_ > 20 && flash.m_213877_(), "homed in after tick 20");
        // The flash deals 5, leaving 15.
        assertEquals(15.0F, player().m_21223_());
        assertTrue(player().m_21023_(ModMobEffect.HADEAN_FIRE.get()));
    }

    @Test
    void groundFlamesHurtWhoStandsInThemButNotTheOwnersAllies() {
        ServerLevel level = newWorld();
        HadeanEnforcerEntity owner = owner(level);
        LivingEntity ally = ally(level);
        Entity flame = new ShootingFlameEntity(level, owner);
        flame.m_6034_(0.5, 0.0, 0.5);
        Entity allyFlame = new ShootingFlameEntity(level, owner);
        allyFlame.m_6034_(1.5, 0.0, 0.5);
        level.m_7967_(flame);
        level.m_7967_(allyFlame);
        tick(1);
        // The flame under the player deals 5 on the first tick and sets at least 59 ticks of fire.
        // The one under the ally leaves it at full health.
        assertEquals(15.0F, player().m_21223_());
        assertTrue(player().m_20094_() >= 59);
        assertEquals(ally.m_21233_(), ally.m_21223_());
        tick(100);
        assertTrue(flame.m_213877_(), "gone at tick 100");

        level = newWorld();
        Entity spike = new EmberSpikeEntity(level, owner(level));
        spike.m_6034_(0.5, 0.0, 0.5);
        level.m_7967_(spike);
        // The spike deals nothing for 4 ticks and 10 on the fifth.
        tick(4);
        assertEquals(20.0F, player().m_21223_(), "the spike rises first");
        tick(1);
        assertEquals(10.0F, player().m_21223_());

        level = newWorld();
        // With 20 passed as the last argument, the blast deals 5 on tick 11, is still present
        // then, and is gone 11 ticks later.
        Entity blast = new FlameExplodeEntity(level, owner(level), 20);
        blast.m_6034_(0.5, 0.0, 0.5);
        level.m_7967_(blast);
        tick(10);
        assertEquals(20.0F, player().m_21223_());
        tick(1);
        assertEquals(15.0F, player().m_21223_());
        assertFalse(blast.m_213877_());
        tick(11);
        assertTrue(blast.m_213877_());

        level = newWorld();
        Entity beam = new GuardianLaserBeamEntity(level, owner(level), 16.0F, 1.0F);
        level.m_7967_(beam);
        tick(2);
        assertTrue(beam.m_213877_(), "a beam not held by a lasering guardian ends at once");
        // The player stays at 20, so the beam did no damage before it ended.
        assertEquals(20.0F, player().m_21223_());
    }
}
