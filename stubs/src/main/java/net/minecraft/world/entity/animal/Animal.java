// Stand-in for Minecraft's Animal: a passive mob with an age (negative while a baby).
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public abstract class Animal extends PathfinderMob {
    private int age;

    protected Animal(EntityType<? extends Animal> type, Level level) {
        super(type, level);
    }

    /** setAge: negative makes a baby that grows up as the age counts to 0 */
    public void m_146762_(int age) {
        this.age = age;
    }

    /** isBaby */
    @Override
    public boolean m_6162_() {
        return age < 0;
    }

    /** aiStep: a baby's age counts up toward adulthood */
    @Override
    public void m_8107_() {
        super.m_8107_();
        if (age < 0) {
            ++age;
        } else if (age > 0) {
            --age;
        }
    }
}
