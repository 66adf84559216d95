/*
 * Drives the altar ritual tick by tick. The helpers, also used by the treasure chest test, set an
 * altar at ALTAR, drop hadean echoes on it and wait for the ritual to start. The tests count from
 * that start: the block turns activated at 40, the echo rises until 100 and the Enforcer appears
 * at 120, while a wrong stack size or an echo removed early leaves nothing summoned.
 */
package cybetro.hadean.breathe.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

import cybetro.hadean.breathe.block.entity.EnforcerAltarBlockEntity;
import cybetro.hadean.breathe.entity.mob.boss.HadeanEnforcerEntity;
import cybetro.hadean.breathe.init.ModBlock;
import cybetro.hadean.breathe.init.ModItem;

/** A hadean echo dropped on the altar summons the Hadean Enforcer. */
class EnforcerAltarTest extends BlockTestBase {
    static final BlockPos ALTAR = new BlockPos(4, 0, 4);

    /** An altar on the floor with a stack of hadean echoes dropped onto it from half a block above. */
    static ItemEntity altarWithEchoes(ServerLevel level, int count) {
        level.m_46597_(ALTAR, ModBlock.ENFORCER_ALTAR.get().m_49966_());
        ItemEntity echo = new ItemEntity(level, 4.5, 1.5, 4.5, new ItemStack(ModItem.HADEAN_ECHO.get(), count));
        level.m_7967_(echo);
        return echo;
    }

    static EnforcerAltarBlockEntity altar(ServerLevel level) {
        return (EnforcerAltarBlockEntity) level.m_7702_(ALTAR);
    }

    /**
     * Searches 8 blocks around the altar's cell in every direction, wide enough to find the
     * Enforcer where it spawns.
     */
    static List<HadeanEnforcerEntity> enforcers(ServerLevel level) {
        return level.m_45976_(HadeanEnforcerEntity.class, new AABB(ALTAR).m_82400_(8));
    }

    /** Ticks until the altar has taken the echo and started the ritual. */
    static void untilSummoning(ServerLevel level) {
        // Gives the altar at most 20 ticks to take the falling echo; the assert below fails the
        // test otherwise.
        for (int i = 0; i < 20 && !altar(level).isSummoning(); i++) {
            tick(1);
        }
        assertTrue(altar(level).isSummoning());
    }

    @Test
    void echoOnAltarSummonsEnforcerAtTick120() {
        ServerLevel level = newWorld();
        ItemEntity echo = altarWithEchoes(level, 1);
        untilSummoning(level);
        // untilSummoning ends on the ritual's first tick, so 39 more stop one short of 40 and the
        // next tick turns the block activated.
        tick(39);
        assertFalse(level.m_8055_(ALTAR).m_61143_(EnforcerAltarBlock.ACTIVATED));
        tick(1);
        assertTrue(level.m_8055_(ALTAR).m_61143_(EnforcerAltarBlock.ACTIVATED));
        tick(60);
        // At tick 100 the echo is at 1.0 + 60 × 0.05 = 4.0, having risen from y 1.0 on the altar
        // top.
        assertEquals(1.0 + 60 * 0.05, echo.m_20186_(), 1e-6, "the echo rises 0.05 a tick from tick 40 to 100");
        // 19 ticks reach 119 with no Enforcer; tick 120 spawns it at the altar, removes the altar
        // block and discards the echo.
        tick(19);
        assertTrue(enforcers(level).isEmpty());
        tick(1);
        List<HadeanEnforcerEntity> summoned = enforcers(level);
        assertEquals(1, summoned.size());
        assertTrue(summoned.get(0).hasSpawnProcess());
        assertEquals(ALTAR, summoned.get(0).m_20183_());
        assertTrue(level.m_8055_(ALTAR).m_60795_(), "the altar is used up");
        assertTrue(echo.m_213877_());
    }

    @Test
    void ritualRefusals() {
        // A stack of two is ignored.
        ServerLevel level = newWorld();
        altarWithEchoes(level, 2);
        tick(150);
        assertFalse(altar(level).isSummoning());
        assertTrue(enforcers(level).isEmpty());

        // The echo taken away before tick 40 cancels the ritual; the altar waits for a new one.
        level = newWorld();
        ItemEntity echo = altarWithEchoes(level, 1);
        untilSummoning(level);
        // Removed twenty ticks in, before 40, so the summon counter drops back to 0 and the block
        // never turns activated.
        tick(20);
        echo.m_146870_();
        tick(1);
        assertFalse(altar(level).isSummoning());
        assertEquals(0, altar(level).getSummonTick());
        tick(120);
        assertTrue(enforcers(level).isEmpty());
        assertFalse(level.m_8055_(ALTAR).m_61143_(EnforcerAltarBlock.ACTIVATED));
    }
}
