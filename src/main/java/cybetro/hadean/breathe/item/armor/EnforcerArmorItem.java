/*
 * Defines the Enforcer armor pieces. Each piece supplies a client render extension and a texture
 * path, and the stack in the chest slot keeps two counters, demonTime and demonCooldown, in its
 * tag. While all four set pieces are worn, the server side counts demonTime down first and then
 * demonCooldown. The client side sends a DemonModePacket when the skill key check passes and the
 * cooldown reads zero. Wearing an incomplete set resets demonTime to zero, and the static helpers
 * isFullSetArmor and isDying let other code test the same set condition and a half threshold on an
 * entity.
 */
package cybetro.hadean.breathe.item.armor;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import cybetro.hadean.breathe.client.model.armor.EnforcerArmorModel;
import cybetro.hadean.breathe.init.ModItem;
import cybetro.hadean.breathe.init.ModKeyMapping;
import cybetro.hadean.breathe.init.ModNetwork;
import cybetro.hadean.breathe.network.DemonModePacket;

public class EnforcerArmorItem extends ArmorItem {

    public EnforcerArmorItem(ArmorMaterial armorMaterial, Type type, Properties properties) {
        super(armorMaterial, type, properties);
    }

    @Override
    public void initializeClient(@NotNull Consumer<IClientItemExtensions> consumer) {
        super.initializeClient(consumer);
        // Registers ArmorRender after the base setup so that the pieces are drawn with
        // EnforcerArmorModel.
        consumer.accept(new ArmorRender());
    }

    @Override
    public void m_6883_(@NotNull ItemStack stack, @NotNull Level level, @NotNull Entity entity, int slot, boolean selected) {
        super.m_6883_(stack, level, entity, slot, selected);
        CompoundTag data = stack.m_41784_();
        int demonTime = data.m_128451_("demonTime");
        int demonCooldown = data.m_128451_("demonCooldown");
        // The final identity check means only the stack actually in the chest slot runs the
        // counters; without it, each worn piece would pass the set test and the timers would drop
        // once per piece per call.
        if(entity instanceof Player player && player.m_6844_(EquipmentSlot.HEAD).m_150930_(ModItem.ENFORCER_HOOD.get())
            && player.m_6844_(EquipmentSlot.CHEST).m_150930_(ModItem.ENFORCER_CHESTPLATE.get())
            && player.m_6844_(EquipmentSlot.LEGS).m_150930_(ModItem.ENFORCER_LEGGINGS.get())
            && player.m_6844_(EquipmentSlot.FEET).m_150930_(ModItem.ENFORCER_BOOTS.get())
            && player.m_6844_(EquipmentSlot.CHEST) == stack){

            if(!level.f_46443_) {
                // demonTime is spent first, and demonCooldown only counts down once demonTime is
                // zero; for example, time 3 and cooldown 5 take 3 calls to reach time 0, then 5
                // more calls to reach cooldown 0.
                if(demonTime > 0) {
                    data.m_128405_("demonTime", demonTime - 1);
                } else if(demonCooldown > 0) {
                    data.m_128405_("demonCooldown", demonCooldown - 1);
                }
            } else if (ModKeyMapping.USE_SKILL.m_90859_() && demonCooldown == 0) {
                ModNetwork.CHANNEL.sendToServer(new DemonModePacket());
            }
        } else {
            // Reached on both sides for an incomplete set or for a stack outside the chest slot;
            // demonCooldown is left as it was, so a cooldown in progress is paused rather than
            // cleared.
            data.m_128405_("demonTime", 0);
        }
    }

    @Override
    public @Nullable
    String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        // Legs use the _2 sheet and every other slot uses _1; the type argument is not consulted.
        return ResourceLocation.fromNamespaceAndPath("hadean_breathe",
                "textures/armor/enforcer_armor" + (slot == EquipmentSlot.LEGS ? "_2.png" : "_1.png")).toString();
    }

    private static final class ArmorRender implements IClientItemExtensions {
        @Override
        public @NotNull
        HumanoidModel<?> getHumanoidArmorModel(LivingEntity living, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> model) {
            // Both models are built from their baked layers on every call, but only one is
            // returned: LEGS gets the INNER layer and all other slots get OUTER.
            EnforcerArmorModel<LivingEntity> inner = new EnforcerArmorModel<>(Minecraft.m_91087_().m_167973_().m_171103_(EnforcerArmorModel.INNER));
            EnforcerArmorModel<LivingEntity> outer = new EnforcerArmorModel<>(Minecraft.m_91087_().m_167973_().m_171103_(EnforcerArmorModel.OUTER));
            EnforcerArmorModel<LivingEntity> armorModel;
            if (slot == EquipmentSlot.LEGS) armorModel = inner;
            else armorModel = outer;

            return armorModel;
        }
    }

    public static boolean isFullSetArmor(LivingEntity living){
        return living.m_6844_(EquipmentSlot.HEAD).m_150930_(ModItem.ENFORCER_HOOD.get())
            && living.m_6844_(EquipmentSlot.CHEST).m_150930_(ModItem.ENFORCER_CHESTPLATE.get())
            && living.m_6844_(EquipmentSlot.LEGS).m_150930_(ModItem.ENFORCER_LEGGINGS.get())
            && living.m_6844_(EquipmentSlot.FEET).m_150930_(ModItem.ENFORCER_BOOTS.get());
    }

    /**
     * True when m_21223_ is at most half of m_21233_; for example, 10 of 20 gives true and 10.5 of
     * 20 gives false.
     */
    public static boolean isDying(LivingEntity living){
        return living.m_21223_() <= living.m_21233_() * 0.5f;
    }

}
