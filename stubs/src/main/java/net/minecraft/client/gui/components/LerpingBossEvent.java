// Stand-in for Minecraft's LerpingBossEvent: the client's copy of a server boss bar (same id, name, progress, colour, overlay).
package net.minecraft.client.gui.components;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

public class LerpingBossEvent extends BossEvent {
    public LerpingBossEvent(UUID id, Component name, float progress, BossEvent.BossBarColor color, BossEvent.BossBarOverlay overlay,
            boolean darkenScreen, boolean bossMusic, boolean worldFog) {
        super(id, name, color, overlay);
        this.f_18841_ = progress;
        this.f_18844_ = darkenScreen;
        this.f_18845_ = bossMusic;
        this.f_18846_ = worldFog;
    }
}
