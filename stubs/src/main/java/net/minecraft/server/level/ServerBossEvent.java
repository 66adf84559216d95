// Stand-in for Minecraft's ServerBossEvent: a boss bar on the server and the players who see it.
package net.minecraft.server.level;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.client.gui.components.BossHealthOverlay;
import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

public class ServerBossEvent extends BossEvent {
    private final Set<ServerPlayer> players = new LinkedHashSet<>();

    public ServerBossEvent(Component name, BossEvent.BossBarColor color, BossEvent.BossBarOverlay overlay) {
        super(UUID.randomUUID(), name, color, overlay);
    }

    /** addPlayer */
    public void m_6543_(ServerPlayer player) {
        // Unlike Minecraft, which sends the add only while the bar is visible, this stub tells the
        // overlay on each first add.
        if (players.add(player)) {
            BossHealthOverlay.playerAdded(this, player);
        }
    }

    /** removePlayer */
    public void m_6539_(ServerPlayer player) {
        if (players.remove(player)) {
            BossHealthOverlay.playerRemoved(this, player);
        }
    }
}
