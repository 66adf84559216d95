/*
 * Checks that a boss, the altar's summoning ritual and the door's key come back unchanged after
 * their state goes through a tag into a new object. reload writes an entity's tag, builds a new
 * entity of the same type in a fresh world, loads the tag into it and adds the copy to that level
 * so later ticks run it. The block entity checks skip reload and copy state by hand between two
 * block entities at the same position and block state.
 */
package cybetro.hadean.breathe.boss;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.Test;

import cybetro.hadean.breathe.BootedModTest;
import cybetro.hadean.breathe.block.entity.EnforcerAltarBlockEntity;
import cybetro.hadean.breathe.block.entity.SoulBlackstoneDoorBlockEntity;
import cybetro.hadean.breathe.entity.mob.boss.HadeanEnforcerEntity;
import cybetro.hadean.breathe.init.ModBlock;
import cybetro.hadean.breathe.init.ModItem;

/** Bosses, the altar's ritual and the door's key survive an NBT round trip (save, then load into a new world). */
class SaveLoadTest extends BootedModTest {
    /** Saves the entity, then loads the tag into a new entity of its type in a fresh world. */
    @SuppressWarnings("unchecked")
    static <T extends Entity> T reload(T entity) {
        CompoundTag tag = entity.m_20240_(new CompoundTag());
        ServerLevel level = newWorld();
        // The copy is built by the original's own entity type, which is why the unchecked cast to
        // T holds.
        T copy = (T) entity.m_6095_().m_20615_(level);
        copy.m_20258_(tag);
        level.m_7967_(copy);
        return copy;
    }

    @Test
    void enforcerResumesItsIntroAndKeepsItsVariant() {
        ServerLevel level = newWorld();
        player().m_6034_(30.5, 0.0, 30.5);
        HadeanEnforcerEntity boss = HadeanEnforcerTest.enforcer(level, 3.5, 3.5, true);
        boss.m_6593_(Component.m_237113_("quack_user"));
        // After 200 ticks the boss is partway into its intro, so the reloaded copy must report a
        // spawn tick of 200.
        tick(200);
        assertTrue(boss.isDuck());
        HadeanEnforcerEntity loaded = reload(boss);
        assertEquals(boss.m_20148_(), loaded.m_20148_());
        assertTrue(loaded.isDuck());
        assertTrue(loaded.hasSpawnProcess());
        assertEquals(200, loaded.getSpawnTick());
        assertEquals(boss.m_21223_(), loaded.m_21223_());
        // Trace: the copy resumes at 200, so 169 more ticks reach 369 with the intro unfinished
        // and one more reaches 370, where isSpawned turns true; a copy restarting from 0 would
        // still be far from done.
        tick(169);
        assertFalse(loaded.isSpawned());
        tick(1);
        assertTrue(loaded.isSpawned(), "the intro went on from tick 200 to 370");
        assertTrue(BossBars.shownOnClient(loaded.m_20148_()));
    }

    @Test
    void altarRitualAndDoorKeySurvive() {
        ServerLevel level = newWorld();
        BlockPos pos = new BlockPos(3, 0, 3);
        // Flag 3 sets the block with both neighbour updates and an update sent to clients.
        level.m_7731_(pos, ModBlock.ENFORCER_ALTAR.get().m_49966_(), 3);
        ItemEntity echo = new ItemEntity(level, 3.5, 1.0, 3.5, new ItemStack(ModItem.HADEAN_ECHO.get()));
        level.m_7967_(echo);
        // The echo was dropped just above the altar's centre, and by 50 ticks the altar is
        // expected to be summoning.
        tick(50);
        EnforcerAltarBlockEntity altar = (EnforcerAltarBlockEntity) level.m_7702_(pos);
        assertTrue(altar.isSummoning());
        EnforcerAltarBlockEntity loadedAltar = new EnforcerAltarBlockEntity(pos, altar.m_58900_());
        loadedAltar.m_142466_(altar.m_187482_());
        assertTrue(loadedAltar.isSummoning());
        assertEquals(altar.getSummonTick(), loadedAltar.getSummonTick());
        // The level is attached before getSummonItem is asked, and the loaded altar must then
        // return the very ItemEntity that was dropped, not just an equal item.
        loadedAltar.m_142339_(level);
        assertEquals(echo, loadedAltar.getSummonItem());

        BlockState door = ModBlock.SOUL_BLACKSTONE_DOOR.get().m_49966_();
        SoulBlackstoneDoorBlockEntity locked = new SoulBlackstoneDoorBlockEntity(pos.m_7494_(), door);
        locked.setKeyItem(new ItemStack(ModItem.HADEAN_ECHO.get()));
        SoulBlackstoneDoorBlockEntity loadedDoor = new SoulBlackstoneDoorBlockEntity(pos.m_7494_(), door);
        loadedDoor.m_142466_(locked.m_187482_());
        assertTrue(ItemStack.m_41656_(locked.getKeyItem(), loadedDoor.getKeyItem()));
        // Checking that the loaded key is not empty keeps the comparison above from passing on two
        // empty stacks.
        assertFalse(loadedDoor.getKeyItem().m_41619_());
    }
}
