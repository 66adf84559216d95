// Stand-in for Minecraft's BossEvent: a boss bar's id, name, progress, colour, overlay and flags.
package net.minecraft.world;

import java.util.UUID;

import net.minecraft.network.chat.Component;

public abstract class BossEvent {
    private final UUID id;
    protected Component f_18840_;
    protected float f_18841_;
    protected BossEvent.BossBarColor f_18842_;
    protected BossEvent.BossBarOverlay f_18843_;
    protected boolean f_18844_;
    protected boolean f_18845_;
    protected boolean f_18846_;

    public BossEvent(UUID id, Component name, BossEvent.BossBarColor color, BossEvent.BossBarOverlay overlay) {
        this.id = id;
        this.f_18840_ = name;
        this.f_18842_ = color;
        this.f_18843_ = overlay;
        this.f_18841_ = 1.0F;
    }

    /** getId */
    public UUID m_18860_() {
        return id;
    }

    /** getName */
    public Component m_18861_() {
        return f_18840_;
    }

    /** setName */
    public void m_6456_(Component name) {
        this.f_18840_ = name;
    }

    /** getProgress: 0 to 1 */
    public float m_142717_() {
        return f_18841_;
    }

    /** setProgress */
    public void m_142711_(float progress) {
        this.f_18841_ = progress;
    }

    /** getColor */
    public BossEvent.BossBarColor m_18862_() {
        return f_18842_;
    }

    /** getOverlay */
    public BossEvent.BossBarOverlay m_18863_() {
        return f_18843_;
    }

    /** shouldDarkenScreen */
    public boolean m_18864_() {
        return f_18844_;
    }

    /** setDarkenScreen */
    public BossEvent m_7003_(boolean darkenScreen) {
        this.f_18844_ = darkenScreen;
        return this;
    }

    /**
     * Bare constants in this stub; Minecraft's colours each also carry a lowercase name and a chat
     * formatting.
     */
    public enum BossBarColor {
        PINK,
        BLUE,
        RED,
        GREEN,
        YELLOW,
        PURPLE,
        WHITE
    }

    /**
     * Bare constants here too; Minecraft's overlays also carry a lowercase name.
     */
    public enum BossBarOverlay {
        PROGRESS,
        NOTCHED_6,
        NOTCHED_10,
        NOTCHED_12,
        NOTCHED_20
    }
}
