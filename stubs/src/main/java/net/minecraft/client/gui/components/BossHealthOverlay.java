// Stand-in for Minecraft's BossHealthOverlay: the client's boss bars, drawn top-centre each frame; Forge's BossEventProgress event may replace each bar.
package net.minecraft.client.gui.components;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;
import net.minecraftforge.client.event.CustomizeGuiOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

public class BossHealthOverlay {
    private static final ResourceLocation GUI_BARS_LOCATION = new ResourceLocation("minecraft", "textures/gui/bars.png");

    private final Minecraft minecraft;
    /** events: the client copies by bar id */
    final Map<UUID, LerpingBossEvent> f_93699_ = new LinkedHashMap<>();
    private final Map<UUID, BossEvent> sources = new LinkedHashMap<>();

    public BossHealthOverlay(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    /** A server bar gained a player: the client playing as that player gets the bar (the one-JVM stand-in of the add packet). */
    public static void playerAdded(BossEvent bar, ServerPlayer player) {
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91074_ != null && minecraft.f_91074_.getServerPlayer() == player) {
            minecraft.f_91065_.m_93090_().add(bar);
        }
    }

    /** A server bar lost a player: the client playing as that player drops it (the remove packet). */
    public static void playerRemoved(BossEvent bar, ServerPlayer player) {
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91074_ != null && minecraft.f_91074_.getServerPlayer() == player) {
            minecraft.f_91065_.m_93090_().remove(bar.m_18860_());
        }
    }

    /** The server added the client's player to a bar: the client gets its copy (the one-JVM stand-in of the add packet). */
    public void add(BossEvent source) {
        sources.put(source.m_18860_(), source);
        f_93699_.put(source.m_18860_(), new LerpingBossEvent(source.m_18860_(), source.m_18861_(), source.m_142717_(),
                source.m_18862_(), source.m_18863_(), source.m_18864_(), false, false));
    }

    /** The server removed the client's player from a bar. */
    public void remove(UUID id) {
        sources.remove(id);
        f_93699_.remove(id);
    }

    /** reset: no bars (the client left its world) */
    public void m_93703_() {
        sources.clear();
        f_93699_.clear();
    }

    /** Updates each copy's name and progress from its bar, as the update packets would. */
    private void sync() {
        sources.forEach((id, source) -> {
            LerpingBossEvent copy = f_93699_.get(id);
            copy.m_6456_(source.m_18861_());
            copy.m_142711_(source.m_142717_());
        });
    }

    /** render */
    public void m_280652_(GuiGraphics guiGraphics) {
        sync();
        int width = minecraft.m_91268_().m_85445_();
        int height = minecraft.m_91268_().m_85446_();
        int y = 12;
        for (LerpingBossEvent bar : f_93699_.values()) {
            int x = width / 2 - 91;
            CustomizeGuiOverlayEvent.BossEventProgress event = new CustomizeGuiOverlayEvent.BossEventProgress(
                    guiGraphics, bar, x, y, 10 + minecraft.f_91062_.f_92710_);
            if (!MinecraftForge.EVENT_BUS.post(event)) {
                int colorRow = bar.m_18862_().ordinal() * 5 * 2;
                guiGraphics.m_280163_(GUI_BARS_LOCATION, x, y, 0, colorRow, 182, 5, 256, 256);
                int filled = (int) (bar.m_142717_() * 183.0F);
                if (filled > 0) {
                    guiGraphics.m_280163_(GUI_BARS_LOCATION, x, y, 0, colorRow + 5, filled, 5, 256, 256);
                }
                Component name = bar.m_18861_();
                int nameX = width / 2 - minecraft.f_91062_.m_92852_(name) / 2;
                guiGraphics.m_280430_(minecraft.f_91062_, name, nameX, y - 9, 16777215);
            }
            y += event.getIncrement();
            if (y >= height / 3) {
                break;
            }
        }
    }
}
