package cybetro.hadean.breathe.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

import cybetro.hadean.breathe.block.entity.SoulBlackstoneDoorBlockEntity;
import cybetro.hadean.breathe.init.ModBlock;
import cybetro.hadean.breathe.init.ModItem;

/** The 2x2 soul blackstone door, locked by a key item. */
class SoulBlackstoneDoorTest extends BlockTestBase {
    /** The player (facing south) places a door on the floor at (0, 0, 3): it spans x 0..1, y 0..1. */
    private static SoulBlackstoneDoorBlockEntity placeDoor(ItemStack key) {
        click(new ItemStack(ModItem.SOUL_BLACKSTONE_DOOR.get()), new BlockPos(0, -1, 3), Direction.UP);
        SoulBlackstoneDoorBlockEntity door = (SoulBlackstoneDoorBlockEntity) player().m_9236_().m_7702_(new BlockPos(0, 0, 3));
        door.setKeyItem(key);
        return door;
    }

    private static int doorCells(ServerLevel level) {
        int n = 0;
        for (BlockPos pos : BlockPos.m_121976_(-1, 0, 3, 2, 2, 3)) {
            n += level.m_8055_(pos).m_60713_(ModBlock.SOUL_BLACKSTONE_DOOR.get()) ? 1 : 0;
        }
        return n;
    }

    @Test
    void keyUnlocksWholeDoorAndIsUsedUp() {
        ServerLevel level = newWorld();
        ItemStack doorItem = new ItemStack(ModItem.SOUL_BLACKSTONE_DOOR.get());
        click(doorItem, new BlockPos(0, -1, 3), Direction.UP);
        assertEquals(0, doorItem.m_41613_());
        assertEquals(4, doorCells(level));
        assertEquals(1, level.m_8055_(new BlockPos(1, 1, 3)).m_61143_(SoulBlackstoneDoorBlock.X_OFFSET));
        ((SoulBlackstoneDoorBlockEntity) level.m_7702_(new BlockPos(0, 0, 3))).setKeyItem(new ItemStack(ModItem.ENFORCER_KEY.get()));

        ItemStack keys = new ItemStack(ModItem.ENFORCER_KEY.get(), 2);
        click(keys, new BlockPos(1, 1, 3), Direction.NORTH);
        assertEquals(0, doorCells(level));
        assertEquals(1, keys.m_41613_());
        assertTrue(level.sounds.stream().anyMatch(s -> s.sound() == SoundEvents.f_12018_));
    }

    @Test
    void lockRulesAndRemoval() {
        ServerLevel level = newWorld();
        ServerPlayer player = player();
        placeDoor(new ItemStack(ModItem.ENFORCER_KEY.get()));

        // Wrong item: the locked message names the key, the door stays and the item is kept.
        ItemStack wrong = new ItemStack(ModItem.HADEAN_ECHO.get());
        click(wrong, new BlockPos(0, 1, 3), Direction.NORTH);
        assertEquals(4, doorCells(level));
        assertEquals(1, wrong.m_41613_());
        ServerPlayer.MessageCall message = player.messages.get(player.messages.size() - 1);
        assertTrue(message.actionBar());
        MutableComponent text = (MutableComponent) message.message();
        assertEquals("block.hadean_breathe.soul_blackstone_door.locked", text.getKey());
        assertEquals(new ItemStack(ModItem.ENFORCER_KEY.get()).m_41786_().getString(), ((MutableComponent) text.getArgs()[0]).getString());

        // In creative mode the key opens the door and is kept.
        player.m_143403_(GameType.CREATIVE);
        ItemStack key = new ItemStack(ModItem.ENFORCER_KEY.get());
        click(key, new BlockPos(0, 0, 3), Direction.NORTH);
        assertEquals(0, doorCells(level));
        assertEquals(1, key.m_41613_());
        player.m_143403_(GameType.SURVIVAL);

        // A door without a key opens for anyone, empty hand included.
        placeDoor(ItemStack.f_41583_);
        click(ItemStack.f_41583_, new BlockPos(1, 0, 3), Direction.NORTH);
        assertEquals(0, doorCells(level));

        // Breaking one part (here the top right) removes the whole door.
        placeDoor(ItemStack.f_41583_);
        level.m_46961_(new BlockPos(1, 1, 3), false);
        assertEquals(0, doorCells(level));

        // No door is placed when one of its cells is taken.
        level.m_46597_(new BlockPos(1, 1, 3), Blocks.f_50730_.m_49966_());
        click(new ItemStack(ModItem.SOUL_BLACKSTONE_DOOR.get()), new BlockPos(0, -1, 3), Direction.UP);
        assertEquals(0, doorCells(level));
    }
}
