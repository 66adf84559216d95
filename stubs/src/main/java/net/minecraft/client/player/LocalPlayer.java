// Stand-in for Minecraft's LocalPlayer: the client's own player; in this one-JVM host it shows the server player it is logged in as (same equipment, game mode, health and effects).
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class LocalPlayer extends Player {
    private final ServerPlayer serverPlayer;

    public LocalPlayer(ClientLevel level, ServerPlayer serverPlayer) {
        super(level);
        this.serverPlayer = serverPlayer;
    }

    /** The server player this client plays as: the connection's other end. */
    public ServerPlayer getServerPlayer() {
        return serverPlayer;
    }

    /** getItemBySlot: the stacks the server player wears and holds, as a fully synced client sees them */
    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return serverPlayer.m_6844_(slot);
    }

    /** getHealth: the server player's, as the client receives it */
    @Override
    public float m_21223_() {
        return serverPlayer.m_21223_();
    }

    /** hasEffect: the server player's effects, as the client receives them */
    @Override
    public boolean m_21023_(MobEffect effect) {
        return serverPlayer.m_21023_(effect);
    }

    /** getEffect */
    @Override
    public MobEffectInstance m_21124_(MobEffect effect) {
        return serverPlayer.m_21124_(effect);
    }

    @Override
    public boolean m_7500_() {
        return serverPlayer.m_7500_();
    }

    @Override
    public boolean m_5833_() {
        return serverPlayer.m_5833_();
    }
}
