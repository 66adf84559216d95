// Stand-in for Minecraft's Husk: the desert zombie.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.level.Level;

/**
 * Unlike Minecraft's husks, never converts in water.
 */
public class Husk extends Zombie {
    static {
        DefaultAttributes.FORGE_ATTRIBUTES.putIfAbsent(EntityType.f_20458_, Zombie.m_34328_().m_22265_());
    }

    public Husk(EntityType<? extends Husk> type, Level level) {
        super(type, level);
    }
}
