// Stand-in for Minecraft's ArmorItem: a piece of an armour material for one slot; using it puts it on, and while worn it adds its defense, toughness and knockback resistance to the wearer.
package net.minecraft.world.item;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ArmorItem extends Item {
    private final ArmorMaterial material;
    private final Type type;
    private final int defense;

    public ArmorItem(ArmorMaterial material, Type type, Properties properties) {
        super(properties.m_41499_(material.m_266425_(type)));
        this.material = material;
        this.type = type;
        this.defense = material.m_7366_(type);
    }

    /** getEquipmentSlot */
    public EquipmentSlot m_40402_() {
        return type.m_266308_();
    }

    /** getMaterial */
    public ArmorMaterial m_40401_() {
        return material;
    }

    /**
     * Put on (worn true) or taken off: the piece's defense and its material's toughness and
     * knockback resistance, as one modifier per attribute for its slot on the wearer.
     */
    public void updateWearer(LivingEntity wearer, boolean worn) {
        UUID id = UUID.nameUUIDFromBytes(("armor " + type).getBytes(StandardCharsets.UTF_8));
        modify(wearer, Attributes.f_22284_, new AttributeModifier(id, "Armor modifier", defense, AttributeModifier.Operation.ADDITION), worn);
        modify(wearer, Attributes.f_22285_, new AttributeModifier(id, "Armor toughness", material.m_6651_(), AttributeModifier.Operation.ADDITION), worn);
        modify(wearer, Attributes.f_22278_, new AttributeModifier(id, "Armor knockback resistance", material.m_6649_(), AttributeModifier.Operation.ADDITION), worn && material.m_6649_() > 0);
    }

    private static void modify(LivingEntity wearer, Attribute attribute, AttributeModifier modifier, boolean add) {
        AttributeInstance instance = wearer.m_21051_(attribute);
        if (instance != null) {
            instance.m_22130_(modifier);
            if (add) {
                instance.m_22125_(modifier);
            }
        }
    }

    /**
     * use: swaps the held piece with what is worn in its slot; the worn piece (or nothing) becomes
     * the result held in hand.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack held = player.m_21120_(hand);
        EquipmentSlot slot = m_40402_();
        ItemStack worn = player.m_6844_(slot);
        if (ItemStack.m_41656_(held, worn)) {
            return InteractionResultHolder.m_19100_(held);
        }
        ItemStack inHand = worn.m_41619_() ? ItemStack.f_41583_ : worn.m_41777_();
        player.m_8061_(slot, held.m_41777_());
        held.m_41764_(0);
        return level.f_46443_ ? InteractionResultHolder.m_19090_(inHand) : InteractionResultHolder.m_19096_(inHand);
    }

    public enum Type {
        HELMET(EquipmentSlot.HEAD),
        CHESTPLATE(EquipmentSlot.CHEST),
        LEGGINGS(EquipmentSlot.LEGS),
        BOOTS(EquipmentSlot.FEET);

        private final EquipmentSlot slot;

        Type(EquipmentSlot slot) {
            this.slot = slot;
            }

        /** getSlot */
        public EquipmentSlot m_266308_() {
            return slot;
        }
    }
}
