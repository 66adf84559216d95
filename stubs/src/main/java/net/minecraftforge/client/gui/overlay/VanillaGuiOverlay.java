// Stand-in for Forge's VanillaGuiOverlay: the vanilla HUD layers, drawn in this order each frame.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

public enum VanillaGuiOverlay {
    CROSSHAIR("crosshair"),
    BOSS_EVENT_PROGRESS("boss_event_progress");

    private final ResourceLocation id;
    private final NamedGuiOverlay overlay;

    VanillaGuiOverlay(String id) {
        this.id = new ResourceLocation("minecraft", id);
        this.overlay = new NamedGuiOverlay(this.id);
    }

    public ResourceLocation id() {
        return id;
    }

    public NamedGuiOverlay type() {
        return overlay;
    }
}
