// Stand-in for Minecraft's ClientGamePacketListener: the client's handler of in-game packets (the type the game packets are addressed to).
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}
