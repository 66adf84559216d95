// Stand-in for Minecraft's Window: the game window's size and GUI scale; nothing is shown.
package com.mojang.blaze3d.platform;

public class Window {
    private int width;
    private int height;
    private double guiScale = 1.0;

    public Window(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The host resizes the window. */
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** setGuiScale */
    public void m_85378_(double scale) {
        this.guiScale = scale;
    }

    /** getGuiScaledWidth */
    public int m_85445_() {
        int scaled = (int) (width / guiScale);
        return width / guiScale > scaled ? scaled + 1 : scaled;
    }

    /** getGuiScaledHeight */
    public int m_85446_() {
        int scaled = (int) (height / guiScale);
        return height / guiScale > scaled ? scaled + 1 : scaled;
    }
}
