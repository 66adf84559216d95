/*
 * Spawns flamed husks in a fresh world and checks three things: their melee hit, their refusal of
 * fire damage, and that a husk built with an owner attacks the owner's target instead of the
 * player next to it.
 */
package cybetro.hadean.breathe.mob;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Husk;

import cybetro.hadean.breathe.entity.mob.monster.FlamedHuskEntity;
import cybetro.hadean.breathe.init.ModEntity;

/** The flamed husk. */
class FlamedHuskTest extends MobTestBase {
    @Test
    void walksUpHitsForThreeAndSetsThePlayerOnFire() {
        newWorld();
        spawn(ModEntity.FLAMED_HUSK.get(), 3.5, 0, 0.5);
        tickUntil(() -> player().m_21223_() < 20, 120);
        // 20 - 3: one hit from the husk takes 3 health.
        assertEquals(17.0F, player().m_21223_(), 1e-4);
        assertTrue(player().m_20094_() >= 39, "fire raised to at least 40 ticks by the hit");
    }

    @Test
    void refusesFireDamageButNotOtherHurt() {
        ServerLevel level = newWorld();
        FlamedHuskEntity husk = spawn(ModEntity.FLAMED_HUSK.get(), 3.5, 0, 0.5);
        assertEquals(30.0F, husk.m_21223_());
        // The hurt call returns false for this damage source; the fire set next and the 40 ticks
        // that follow check that burning over time leaves its 30 health untouched as well.
        assertFalse(husk.m_6469_(level.m_269111_().m_269387_(), 5.0F));
        husk.m_7311_(100);
        tick(40);
        assertEquals(30.0F, husk.m_21223_(), "burning does not hurt it");
        assertTrue(husk.m_6469_(level.m_269111_().m_269075_(player()), 5.0F));
        assertTrue(husk.m_21223_() < 30.0F);
    }

    @Test
    void attacksItsOwnersTargetInsteadOfThePlayer() {
        newWorld();
        Husk owner = spawn(EntityType.f_20458_, -20.5, 0, 0.5);
        // Both plain husks get NoAI, so neither moves nor fights; only the flamed husk acts, and
        // the victim stays at 6.5 where it can be reached.
        loadFlag(owner, "NoAI", true);
        Husk victim = spawn(EntityType.f_20458_, 6.5, 0, 0.5);
        loadFlag(victim, "NoAI", true);
        owner.m_6710_(victim);
        // Built with the owner passed to its constructor instead of through spawn, so that it can
        // take up the target set on the owner just above.
        FlamedHuskEntity husk = new FlamedHuskEntity(owner.m_9236_(), owner);
        husk.m_6034_(2.5, 0, 0.5);
        owner.m_9236_().m_7967_(husk);
        tickUntil(() -> victim.m_21223_() < victim.m_21233_(), 200);
        assertTrue(victim.m_21223_() < victim.m_21233_(), "the owner's target was hit");
        assertTrue(victim.m_20094_() > 0);
        assertEquals(20.0F, player().m_21223_(), "the player next to it was left alone");
    }
}
