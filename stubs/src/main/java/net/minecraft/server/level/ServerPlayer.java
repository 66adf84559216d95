// Stand-in for Minecraft's ServerPlayer: the server side of a player, with its game mode, server and advancements.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
    /** server */
    public final MinecraftServer f_8924_;
    private final PlayerAdvancements advancements;
    private GameType gameMode = GameType.SURVIVAL;
    /** gameMode: what this player's clicks do */
    public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode();
    /** Every message sent to this player's screen (displayClientMessage), in order. */
    public final List<ServerPlayer.MessageCall> messages = new ArrayList<>();

    public ServerPlayer(MinecraftServer server, ServerLevel level) {
        super(level);
        this.f_8924_ = server;
        this.advancements = new PlayerAdvancements(this);
        this.gameMode.m_46398_(this.m_150110_());
    }

    /** getAdvancements */
    public PlayerAdvancements m_8960_() {
        return advancements;
    }

    /** setGameMode: false when already in that mode */
    public boolean m_143403_(GameType gameType) {
        if (gameType == gameMode) {
            return false;
        }
        gameMode = gameType;
        gameType.m_46398_(this.m_150110_());
        return true;
    }

    /** displayClientMessage: sent to the player's client, in chat or on the action bar */
    @Override
    public void m_5661_(Component message, boolean actionBar) {
        messages.add(new ServerPlayer.MessageCall(message, actionBar));
    }

    @Override
    public boolean m_7500_() {
        return gameMode == GameType.CREATIVE;
    }

    @Override
    public boolean m_5833_() {
        return gameMode == GameType.SPECTATOR;
    }

    public record MessageCall(Component message, boolean actionBar) {
    }
}
