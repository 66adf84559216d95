/*
 * Reads the mod's creative tab back after boot and checks its translatable title, its icon item
 * and the order of its display items.
 */
package cybetro.hadean.breathe;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

import cybetro.hadean.breathe.init.ModItem;
import cybetro.hadean.breathe.init.ModTab;

/** The creative tab's title, icon and item order. */
class CreativeTabTest extends BootedModTest {
    @Test
    void tabShowsItsItemsInListedOrder() {
        CreativeModeTab tab = ModTab.HADEAN_BREATHE.get();
        assertEquals("itemGroup.hadean_breathe.hadean_breathe", ((MutableComponent) tab.m_40786_()).getKey());
        assertEquals(ModItem.HADERITE_INGOT.get(), tab.m_40787_().m_41720_());

        // The contents are built by this call, with the flag off, before the display list is read.
        tab.m_269498_(new CreativeModeTab.ItemDisplayParameters(false));
        List<String> ids = tab.m_260957_().stream().map(ItemStack::m_41720_)
                .map(item -> ForgeRegistries.ITEMS.getKey(item).m_135815_()).toList();
        // 86 stacks against the 87 items LoadingTest counts, so one registered item is left off
        // the tab.
        assertEquals(86, ids.size());
        assertEquals(List.of("flamed_bone", "guardian_shard", "guardian_key", "enforcer_key", "raw_flame_copper"), ids.subList(0, 5));
        assertEquals("hadean_smasher_spawn_egg", ids.get(85));
        // The stairs sit directly after their block.
        assertEquals(ids.indexOf("soul_blackstone") + 1, ids.indexOf("soul_blackstone_stairs"));
    }
}
