/*
 * An item whose only addition is one tooltip line appended after the base tooltip lines.
 */
package cybetro.hadean.breathe.item.misc;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HadeanEchoItem extends Item {


    public HadeanEchoItem(Properties properties) {
        super(properties);
    }

    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level level, @NotNull List<Component> tooltipComponents, @NotNull TooltipFlag isAdvanced) {
        super.m_7373_(stack, level, tooltipComponents, isAdvanced);
        // The line comes from the translation key item.hadean_breathe.hadean_echo.tooltip.0 and is
        // styled dark red and then italic; it is added for every stack, regardless of the level or
        // the tooltip flag.
        tooltipComponents.add(Component.m_237115_("item.hadean_breathe.hadean_echo.tooltip.0").m_130940_(ChatFormatting.DARK_RED).m_130940_(ChatFormatting.ITALIC));
    }
}
