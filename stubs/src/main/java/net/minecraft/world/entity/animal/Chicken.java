// Stand-in for Minecraft's Chicken: a small farm animal (4 health).
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.level.Level;

/**
 * Unlike Minecraft's chicken, this stub never lays eggs and falls without slowing.
 */
public class Chicken extends Animal {
    static {
        DefaultAttributes.FORGE_ATTRIBUTES.putIfAbsent(EntityType.f_20555_, m_28263_().m_22265_());
    }

    public Chicken(EntityType<? extends Chicken> type, Level level) {
        super(type, level);
    }

    /** createAttributes */
    public static AttributeSupplier.Builder m_28263_() {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 4.0D).m_22268_(Attributes.f_22279_, 0.25D);
    }
}
