package cybetro.hadean.breathe.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

import cybetro.hadean.breathe.block.entity.EnforcerTreasureChestBlockEntity;
import cybetro.hadean.breathe.entity.mob.boss.HadeanEnforcerEntity;
import cybetro.hadean.breathe.init.ModBlock;

/** B6: the chest the Enforcer summoned at the altar leaves when it dies. */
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

        // The lid opens over ten ticks while the player looks in, and closes after.
        click(ItemStack.f_41583_, chestPos, Direction.UP);
        tick(5);
        assertEquals(0.5F, chest.m_59657_(1.0F), 1e-4);
        tick(5);
        assertEquals(1.0F, chest.m_59657_(1.0F), 1e-4);
        player().m_6915_();
        tick(10);
        assertEquals(0.0F, chest.m_59657_(1.0F), 1e-4);
    }
}
