// Stand-in for Minecraft's PowerableMob: a mob drawn with a charged (powered) layer when isPowered.
package net.minecraft.world.entity;

public interface PowerableMob {
    /** isPowered */
    boolean m_7090_();
}
