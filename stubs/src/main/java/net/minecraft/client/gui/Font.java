// Stand-in for Minecraft's Font: measures text with a fixed advance per character (the default font's common 5-pixel glyph plus 1 spacing).
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Font {
    /** lineHeight */
    public final int f_92710_ = 9;

    /** width of a component's shown text */
    public int m_92852_(Component text) {
        return m_92895_(text.getString());
    }

    /** width of a string */
    public int m_92895_(String text) {
        return text.length() * 6;
    }
}
