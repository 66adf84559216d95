/*
 * Platinum armor pieces that change only the texture: the LEGS slot gets platinum_armor_2.png and
 * every other slot gets platinum_armor_1.png, while all other behaviour comes from ArmorItem.
 */
package cybetro.hadean.breathe.item.armor;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public class PlatinumArmorItem extends ArmorItem {
    public PlatinumArmorItem(ArmorMaterial armorMaterial, Type type, Properties properties) {
        super(armorMaterial, type, properties);
    }

    @Override
    public @Nullable
    String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        // The stack, the entity and the type argument are ignored, so only the slot decides the
        // path.
        return ResourceLocation.fromNamespaceAndPath("hadean_breathe",
                "textures/armor/platinum_armor" + (slot == EquipmentSlot.LEGS ? "_2.png" : "_1.png")).toString();
    }
}
