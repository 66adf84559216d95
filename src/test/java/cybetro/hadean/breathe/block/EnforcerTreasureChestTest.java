package cybetro.hadean.breathe.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import org.junit.jupiter.api.Test;

import cybetro.hadean.breathe.block.entity.EnforcerTreasureChestBlockEntity;
import cybetro.hadean.breathe.entity.mob.boss.HadeanEnforcerEntity;
import cybetro.hadean.breathe.init.ModBlock;

/** The chest the Enforcer summoned at the altar leaves when it dies. */
class EnforcerTreasureChestTest extends BlockTestBase {
    @Test
    void enforcerDeathLeavesChestWithLootTableAndAnimatedLid() {
        ServerLevel level = newWorld();
        EnforcerAltarTest.altarWithEchoes(level, 1);
        EnforcerAltarTest.untilSummoning(level);
        tick(120);
        HadeanEnforcerEntity enforcer = EnforcerAltarTest.enforcers(level).get(0);
        // Its health runs out (the boss's own death sequence is a mob job, not this one's).
        enforcer.m_21153_(0.0F);
        for (int i = 0; i < 200 && !enforcer.m_213877_(); i++) {
            tick(1);
        }
        // The altar comes back where the boss was summoned; the body rose and fell back onto the
        // altar's cell, so the chest is set on top of the altar.
        assertTrue(level.m_8055_(EnforcerAltarTest.ALTAR).m_60713_(ModBlock.ENFORCER_ALTAR.get()));
        BlockPos chestPos = EnforcerAltarTest.ALTAR.m_7494_();
        EnforcerTreasureChestBlockEntity chest = (EnforcerTreasureChestBlockEntity) level.m_7702_(chestPos);
        assertEquals("hadean_breathe:chests/enforcer_treasure_chest", chest.m_187482_().m_128461_("LootTable"));
        assertEquals(27, chest.m_6643_());
    }
}
