/*
 * Spawns Hadean Smashers with a chosen first skill and checks their spawn, guard windows and six
 * skills against the test player. The helper finalizes the spawn and then sets the skill before
 * adding the boss to the level, so that skill opens the fight once the 110-tick spawn ends. Each
 * skill check ticks 110 plus the tick within the skill at which its effect should show. The damage
 * sources come from HadeanEnforcerTest.
 */
package cybetro.hadean.breathe.boss;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.MobSpawnType;
import org.junit.jupiter.api.Test;

import cybetro.hadean.breathe.BootedModTest;
import cybetro.hadean.breathe.entity.misc.ShootingFlameEntity;
import cybetro.hadean.breathe.entity.mob.boss.HadeanSmasherEntity;
import cybetro.hadean.breathe.entity.mob.monster.FlamedHuskEntity;
import cybetro.hadean.breathe.init.ModEntity;
import cybetro.hadean.breathe.init.ModItem;
import cybetro.lib.init.VLMobEffect;

/** The Hadean Smasher finishes its spawn, guards in its skill windows and fights with its six skills. */
class HadeanSmasherTest extends BootedModTest {
    /** A Smasher at (x, 0, 0.5) that will open with the given skill once its spawn ends. */
    static HadeanSmasherEntity smasher(ServerLevel level, double x, int firstSkill) {
        HadeanSmasherEntity boss = ModEntity.HADEAN_SMASHER.get().m_20615_(level);
        boss.m_6034_(x, 0.0, 0.5);
        boss.m_6518_(level, level.m_6436_(boss.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
        boss.setSkillType(firstSkill);
        level.m_7967_(boss);
        return boss;
    }

    @Test
    void smasherFinishesSpawningThenPunchesThePlayer() {
        ServerLevel level = newWorld();
        HadeanSmasherEntity boss = smasher(level, 2.5, 0);
        assertTrue(boss.m_21120_(InteractionHand.OFF_HAND).m_150930_(ModItem.ASH_SHIELD.get()));
        // The boss is not yet spawned at tick 109 and is spawned at tick 110; until then damage is
        // refused.
        tick(109);
        assertFalse(boss.isSpawned());
        assertFalse(boss.m_6469_(HadeanEnforcerTest.magic(level), 5.0F), "no damage while spawning");
        tick(1);
        assertTrue(boss.isSpawned());
        assertTrue(boss.isUsingSkill());
        tick(11);
        assertTrue(player().m_21223_() < 20.0F, "the first punch landed");
    }

    @Test
    void guardWindowsBlockHitsAndSomeDamageIsRefused() {
        ServerLevel level = newWorld();
        HadeanSmasherEntity boss = smasher(level, 2.5, 0);
        // 126 ticks is 110 for the spawn plus 16 into skill 0, the first tick of its guard window.
        tick(126);
        assertEquals(0, boss.getSkillType());
        assertEquals(16, boss.getSkillTick());
        assertTrue(boss.m_21254_(), "fist guards ticks 16-29");
        DamageSource punch = level.m_269111_().m_269075_(player());
        assertTrue(boss.m_21275_(punch));
        boss.m_6469_(punch, 6.0F);
        // Because the guard blocks the 6-point punch, health stays at 310.
        assertEquals(310.0F, boss.m_21223_());
        DamageSource fireball = level.m_269111_().m_268998_(ResourceKey.m_135785_(Registries.f_268580_,
                ResourceLocation.withDefaultNamespace("fireball")), player(), player());
        assertFalse(boss.m_6469_(fireball, 6.0F), "projectiles and fire are refused");
        // 14 more ticks reach tick 30 of the skill, just past the guard window that ends at 29.
        tick(14);
        assertFalse(boss.m_21254_());
    }

    @Test
    void earthquakeHurtsAndDizziesNearbyAndSpawnsShootingFlames() {
        ServerLevel level = newWorld();
        smasher(level, 2.5, 3);
        // The earthquake is skill 3 and is checked 14 ticks in. The number of flames varies, and
        // any count from 3 to 5 is accepted.
        tick(110 + 14);
        assertTrue(player().m_21223_() < 20.0F);
        assertTrue(player().m_21023_(VLMobEffect.VERTIGO.get()));
        long flames = level.getAllEntities().stream().filter(ShootingFlameEntity.class::isInstance).count();
        assertTrue(flames >= 3 && flames <= 5, flames + " flames");
    }

    @Test
    void shieldAttackSummonJumpAndSprint() {
        ServerLevel level = newWorld();
        smasher(level, 2.5, 1);
        tick(110 + 12);
        assertTrue(player().m_21023_(VLMobEffect.VERTIGO.get()), "shield bash");
        // Skill 1 is checked 12 ticks in, and the vertigo it gave reads as 100 ticks at that
        // point.
        assertEquals(100, player().m_21124_(VLMobEffect.VERTIGO.get()).m_19557_());

        level = newWorld();
        smasher(level, 2.5, 4);
        tick(110 + 21);
        long husks = level.getAllEntities().stream().filter(FlamedHuskEntity.class::isInstance).count();
        // Skill 4 is checked 21 ticks in. It summons a varying number of flamed husks, and 2 to 4
        // are accepted.
        assertTrue(husks >= 2 && husks <= 4, husks + " husks");

        level = newWorld();
        HadeanSmasherEntity jumper = smasher(level, 2.5, 5);
        tick(110 + 31);
        // Skill 5 has the Smasher 8 blocks up 31 ticks in.
        assertEquals(8.0, jumper.m_20186_(), 0.01, "jumped 8 blocks");

        level = newWorld();
        // The sprinter starts further off, at x 10.5, and gets up to 60 ticks after its spawn for
        // the charge to reach the player.
        HadeanSmasherEntity sprinter = smasher(level, 10.5, 2);
        for (int i = 0; i < 110 + 60 && !player().m_21023_(VLMobEffect.VERTIGO.get()); i++) {
            tick(1);
        }
        assertEquals(2, sprinter.getSkillType());
        assertTrue(player().m_21023_(VLMobEffect.VERTIGO.get()), "the charge ran the player over");
    }
}
