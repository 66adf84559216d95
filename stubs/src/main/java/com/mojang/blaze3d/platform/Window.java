// Stand-in for Minecraft's Window: the game window's size (GUI scale 1); nothing is shown.
package com.mojang.blaze3d.platform;

public class Window {
    private final int width;
    private final int height;

    public Window(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** getGuiScaledWidth (GUI scale 1) */
    public int m_85445_() {
        return width;
    }

    /** getGuiScaledHeight (GUI scale 1) */
    public int m_85446_() {
        return height;
    }
}
