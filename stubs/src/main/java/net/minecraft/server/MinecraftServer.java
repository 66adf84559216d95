// Stand-in for Minecraft's MinecraftServer: the server the players are on; here it holds the advancements.
package net.minecraft.server;

public class MinecraftServer {
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();

    /** getAdvancements */
    public ServerAdvancementManager m_129889_() {
        return advancements;
    }
}
