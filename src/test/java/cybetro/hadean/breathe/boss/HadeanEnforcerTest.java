/*
 * Spawns Hadean Enforcers through one helper, either as the altar makes them or as a plain summon,
 * and ticks them against the test player. It checks the intro timing, the boss bar, each skill id,
 * a jump without a target, the damage cap and its duck variant, the phase 2 switch at half health,
 * the idle reactions to a hit, and death at the altar. magic builds an ordinary damage source that
 * the cap and immunities apply to, and kill builds one that bypasses them. These helpers are
 * package-visible, and the summon, Smasher and projectile tests reuse them.
 */
package cybetro.hadean.breathe.boss;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.GameType;
import org.junit.jupiter.api.Test;

import cybetro.hadean.breathe.BootedModTest;
import cybetro.hadean.breathe.block.entity.EnforcerTreasureChestBlockEntity;
import cybetro.hadean.breathe.entity.mob.ai.skill.hadean_enforcer.JumpSkill;
import cybetro.hadean.breathe.entity.mob.boss.HadeanEnforcerEntity;
import cybetro.hadean.breathe.init.ModBlock;
import cybetro.hadean.breathe.init.ModEntity;
import cybetro.hadean.breathe.init.ModItem;

/** The Hadean Enforcer's intro, boss bar, skills, phase 2, reactions, damage cap, duck variant and death. */
class HadeanEnforcerTest extends BootedModTest {
    /** An enforcer at (x, 0, z), as the altar makes it (with spawn process) or as a spawn egg would. */
    static HadeanEnforcerEntity enforcer(ServerLevel level, double x, double z, boolean spawnProcess) {
        HadeanEnforcerEntity boss = ModEntity.HADEAN_ENFORCER.get().m_20615_(level);
        boss.m_6034_(x, 0.0, z);
        // With spawnProcess true, the boss starts at 1 health and plays its intro before fighting,
        // as the first test shows.
        boss.setSpawnProcess(spawnProcess);
        boss.m_6518_(level, level.m_6436_(boss.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
        level.m_7967_(boss);
        return boss;
    }

    static DamageSource magic(ServerLevel level) {
        return level.m_269111_().m_269079_(DamageTypes.f_268515_);
    }

    /** What /kill deals: bypasses invulnerability and every cap. */
    static DamageSource kill(ServerLevel level) {
        // The source is built from the generic_kill key in the damage type registry, so it behaves
        // as that registered type defines.
        return level.m_269111_().m_269079_(ResourceKey.m_135785_(Registries.f_268580_,
                ResourceLocation.withDefaultNamespace("generic_kill")));
    }

    @Test
    void altarEnforcerPlaysItsIntroThenFightsThePlayerUnderABossBar() {
        ServerLevel level = newWorld();
        HadeanEnforcerEntity boss = enforcer(level, 4.5, 0.5, true);
        tick(1);
        assertEquals(1.0F, boss.m_21223_());
        assertFalse(boss.m_6469_(magic(level), 5.0F), "no damage during the intro");
        // The first dialog line reaches the player 21 ticks in. The boss is not spawned at tick
        // 361 but is at tick 371, and from then on it has 250 health.
        tick(20);
        assertEquals(Component.m_237115_("dialog.hadean_breathe.hadean_enforcer.0").getString(),
                player().messages.get(0).message().getString());
        tick(340);
        assertFalse(boss.isSpawned());
        tick(10);
        assertTrue(boss.isSpawned());
        assertEquals(250.0F, boss.m_21223_());
        assertTrue(BossBars.shownOnClient(boss.m_20148_()));
        // The loop waits up to 60 ticks and stops as soon as the player drops below full health of
        // 20.
        for (int i = 0; i < 60 && player().m_21223_() == 20.0F; i++) {
            tick(1);
        }
        assertTrue(player().m_21223_() < 20.0F, "its first skill hit the player");
    }

    @Test
    void everySkillOfBothPoolsHurtsThePlayer() {
        // Ids 9 and up are set in phase 2 and lower ids in phase 1. Each skill gets a new world
        // and up to 200 ticks, and the id is checked afterwards, so the damage is known to come
        // from that skill and not from a switch to another one.
        for (int skill : List.of(0, 9, 1, 2, 4, 5, 8, 10, 12, 13, 14, 15)) {
            ServerLevel level = newWorld();
            HadeanEnforcerEntity boss = enforcer(level, 3.0, 0.5, false);
            boss.setPhase(skill >= 9 ? 2 : 1);
            boss.setSkillType(skill);
            for (int i = 0; i < 200 && player().m_21223_() == 20.0F; i++) {
                tick(1);
            }
            assertEquals(skill, boss.getSkillType());
            assertTrue(player().m_21223_() < 20.0F, "skill " + skill);
        }
    }

    @Test
    void aJumpThatLosesItsTargetStaysWhereItIs() {
        ServerLevel level = newWorld();
        player().m_6034_(12.5, 0.0, 0.5);
        HadeanEnforcerEntity boss = enforcer(level, 0.5, 0.5, false);
        boss.setSkillType(JumpSkill.ID);
        tick(60);
        assertTrue(boss.m_20185_() > 8.0, "the first jump lands by the player");

        // The player turns creative and the enforcer leaps again before tick 10, with no target.
        double x = boss.m_20185_();
        player().m_143403_(GameType.CREATIVE);
        // With the player in creative mode and the target cleared, the restarted jump has nothing
        // to aim at.
        boss.m_6710_(null);
        boss.getSkillManager().getSkills().get(JumpSkill.ID).start(boss);
        tick(14);
        assertEquals(x, boss.m_20185_(), 1.0, "no leap back to the first jump's start");
        // The boss stays at y 0 and within 1 block of where the first jump landed.
        assertEquals(0.0, boss.m_20186_(), "nor up into an arc");
    }

    @Test
    void damageIsCappedByTheConfigAndTheDuckLowersTheCap() {
        ServerLevel level = newWorld();
        player().m_6034_(30.5, 0.0, 30.5);
        HadeanEnforcerEntity boss = enforcer(level, 0.5, 0.5, false);
        // With the player 30 blocks off and the target cleared, damage is dealt to a boss that is
        // not fighting back.
        boss.m_6710_(null);
        tick(1);
        assertTrue(boss.m_6469_(magic(level), 20.0F));
        // 250 - 12 = 238: the 20-point hit is cut to the cap of 12.
        assertEquals(238.0F, boss.m_21223_(), "capped at damageCap 12");
        // f_19802_ is set to 0 before the second and third hits, so each outcome is read against
        // the cap and its 25-tick window.
        boss.f_19802_ = 0;
        assertFalse(boss.m_6469_(magic(level), 20.0F), "the cap is used up within damageTime 25");
        tick(25);
        boss.f_19802_ = 0;
        assertTrue(boss.m_6469_(magic(level), 5.0F));
        // After 25 ticks the cap is free again, and a 5-point hit passes whole: 238 - 5 = 233.
        assertEquals(233.0F, boss.m_21223_());

        HadeanEnforcerEntity duck = enforcer(level, 8.5, 0.5, false);
        // The custom name set here makes this boss the duck variant, which starts at 300 health.
        duck.m_6593_(Component.m_237113_("quack_user"));
        tick(1);
        assertTrue(duck.isDuck());
        assertEquals(300.0F, duck.m_21223_());
        duck.m_6469_(magic(level), 20.0F);
        // The duck's cap is 9: a 20-point hit leaves 300 - 9 = 291.
        assertEquals(291.0F, duck.m_21223_());
    }

    @Test
    void halfHealthStartsPhaseTwoWithEmber() {
        ServerLevel level = newWorld();
        player().m_6034_(30.5, 0.0, 30.5);
        HadeanEnforcerEntity boss = enforcer(level, 0.5, 0.5, false);
        tick(1);
        // 126 of 250 is just above half. One more point of damage brings it to 125, exactly half,
        // and that starts the transition.
        boss.m_21153_(126.0F);
        tick(1);
        assertFalse(boss.phaseTransitioning, "above half health");
        boss.m_6469_(magic(level), 1.0F);
        tick(1);
        assertTrue(boss.phaseTransitioning);
        assertFalse(boss.canUseSkill());
        // Phase 2 and the Ember in the main hand are in place 65 ticks after the transition
        // begins, and the transition flag is clear 100 ticks after that.
        tick(65);
        assertEquals(2, boss.getPhase());
        assertTrue(boss.m_21205_().m_150930_(ModItem.EMBER.get()));
        tick(100);
        assertFalse(boss.phaseTransitioning);
    }

    @Test
    void hitsWhileIdleAreDodgedOrBlocked() {
        ServerLevel level = newWorld();
        HadeanEnforcerEntity boss = enforcer(level, 20.5, 0.5, false);
        tick(1);
        boss.m_6710_(player());
        assertFalse(boss.isUsingSkill());
        boolean hurt = boss.m_6469_(level.m_269111_().m_269075_(player()), 4.0F);
        assertTrue(boss.isUsingSkill());
        // The hit leads to one of two skills: 6, a dodge that replaces the hit, or 7, a block that
        // raises the guard. The branch accepts either.
        if (boss.getSkillType() == 6) {
            assertFalse(hurt, "a dodge replaces the hit");
            assertEquals(250.0F, boss.m_21223_());
        } else {
            assertEquals(7, boss.getSkillType());
            assertTrue(boss.m_21254_(), "the block skill raises the guard");
        }
    }

    @Test
    void deathExplodesAndPutsBackTheAltarUnderATreasureChest() {
        ServerLevel level = newWorld();
        player().m_6034_(30.5, 0.0, 30.5);
        HadeanEnforcerEntity boss = enforcer(level, 3.5, 3.5, true);
        BlockPos altar = boss.m_20183_();
        // 370 ticks covers the intro, so the boss is spawned before it is killed.
        tick(370);
        assertTrue(boss.isSpawned());
        // Motion is zeroed so that the boss's position at death matches the altar position checked
        // later.
        boss.m_20334_(0.0, 0.0, 0.0);
        boss.m_6469_(kill(level), 1000.0F);
        tick(119);
        // The death explosion comes exactly 120 ticks after the kill: none at 119, one at 120,
        // with radius 8.
        assertTrue(level.explosions.isEmpty());
        tick(1);
        Explosion explosion = level.explosions.get(0);
        assertEquals(boss, explosion.getSource());
        assertEquals(8.0F, explosion.getRadius());
        assertTrue(level.m_8055_(altar).m_60713_(ModBlock.ENFORCER_ALTAR.get()));
        assertEquals(altar, boss.m_20183_());
        BlockPos chest = altar.m_7494_();
        assertTrue(level.m_8055_(chest).m_60713_(ModBlock.ENFORCER_TREASURE_CHEST.get()));
        // The chest's saved data names its loot table under the LootTable key.
        assertEquals("hadean_breathe:chests/enforcer_treasure_chest",
                ((EnforcerTreasureChestBlockEntity) level.m_7702_(chest)).m_187482_().m_128461_("LootTable"));
        assertTrue(boss.m_213877_());
    }
}
