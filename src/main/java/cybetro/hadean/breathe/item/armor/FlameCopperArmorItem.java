/*
 * Gives the flame copper armor pieces one texture and one custom model for every slot.
 * initializeClient registers ArmorRender, whose model is built from
 * FlameCopperArmorModel.LAYER_LOCATION, and getArmorTexture returns the same
 * flame_copper_armor.png path whatever the slot or layer type.
 */
package cybetro.hadean.breathe.item.armor;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import cybetro.hadean.breathe.client.model.armor.FlameCopperArmorModel;

public class FlameCopperArmorItem extends ArmorItem {

    public FlameCopperArmorItem(ArmorMaterial armorMaterial, Type type, Properties properties) {
        super(armorMaterial, type, properties);
    }

    @Override
    public void initializeClient(@NotNull Consumer<IClientItemExtensions> consumer) {
        super.initializeClient(consumer);
        // The slot is ignored both here and in ArmorRender, so helmet, chest, legs and boots share
        // the same model and the same sheet.
        consumer.accept(new FlameCopperArmorItem.ArmorRender());
    }

    @Override
    public @Nullable
    String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        return ResourceLocation.fromNamespaceAndPath("hadean_breathe",
                "textures/armor/flame_copper_armor.png").toString();
    }

    private static final class ArmorRender implements IClientItemExtensions {
        @Override
        public @NotNull
        HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack stack, EquipmentSlot armorSlot, HumanoidModel<?> _default) {
            EntityModelSet models = Minecraft.m_91087_().m_167973_();
            // A new model is built from the baked layer on every call rather than cached; the
            // entity, the slot and the passed-in default model are not used.
            return new FlameCopperArmorModel<>(models.m_171103_(FlameCopperArmorModel.LAYER_LOCATION));
        }
    }

}
