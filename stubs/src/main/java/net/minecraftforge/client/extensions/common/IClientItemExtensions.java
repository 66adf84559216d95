// Stand-in for Forge's IClientItemExtensions: an item's client-side rendering hooks, handed out through Item.initializeClient.
package net.minecraftforge.client.extensions.common;

import net.minecraft.client.Minecraft;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.Model;
import net.minecraft.world.item.Item;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public interface IClientItemExtensions {
    /** DEFAULT: no custom models or renderers */
    IClientItemExtensions DEFAULT = new IClientItemExtensions() {
    };

    /** of: the extensions the stack's item hands out through initializeClient (asked once per item), or DEFAULT */
    static IClientItemExtensions of(ItemStack stack) {
        return Holder.BY_ITEM.computeIfAbsent(stack.m_41720_(), item -> {
            IClientItemExtensions[] given = {DEFAULT};
            item.initializeClient(extensions -> given[0] = extensions);
            return given[0];
        });
    }

    /** getGenericArmorModel: the humanoid armour model this item gives; a replacement takes the original's pose and part visibility */
    @SuppressWarnings({"rawtypes", "unchecked"})
    default Model getGenericArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
        HumanoidModel replacement = getHumanoidArmorModel(livingEntity, itemStack, equipmentSlot, original);
        if (replacement != original) {
            ((HumanoidModel) original).m_102872_(replacement);
            replacement.f_102808_.f_104207_ = original.f_102808_.f_104207_;
            replacement.f_102809_.f_104207_ = original.f_102809_.f_104207_;
            replacement.f_102810_.f_104207_ = original.f_102810_.f_104207_;
            replacement.f_102811_.f_104207_ = original.f_102811_.f_104207_;
            replacement.f_102812_.f_104207_ = original.f_102812_.f_104207_;
            replacement.f_102813_.f_104207_ = original.f_102813_.f_104207_;
            replacement.f_102814_.f_104207_ = original.f_102814_.f_104207_;
        }
        return replacement;
    }

    /** The model the armour layer draws for this worn stack; by default the vanilla armour model passed in. */
    default HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
        return original;
    }

    /** The renderer that draws this item's stacks when its model is "builtin/entity"; by default the vanilla one, which draws none of this mod's items. */
    default BlockEntityWithoutLevelRenderer getCustomRenderer() {
        Minecraft minecraft = Minecraft.m_91087_();
        return new BlockEntityWithoutLevelRenderer(minecraft.m_167982_(), minecraft.m_167973_());
    }

    /** The extensions of each item, asked for once. */
    final class Holder {
        private static final Map<Item, IClientItemExtensions> BY_ITEM = new ConcurrentHashMap<>();

        private Holder() {
        }
    }
}
