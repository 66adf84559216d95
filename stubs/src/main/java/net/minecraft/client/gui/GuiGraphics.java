// Stand-in for Minecraft's GuiGraphics: GUI drawing; each blit and string is recorded with the pose it was drawn under.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix4f;

public class GuiGraphics {
    /** A texture region drawn at x, y (GUI units before the pose) from u, v of a texture of textureWidth x textureHeight. */
    public record Blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height,
            int textureWidth, int textureHeight, Matrix4f pose) {
    }

    /** A text drawn at x, y in an RGB colour. */
    public record Text(String text, int x, int y, int color, Matrix4f pose) {
    }

    private final PoseStack pose = new PoseStack();
    private final List<Blit> blits = new ArrayList<>();
    private final List<Text> texts = new ArrayList<>();

    /** pose */
    public PoseStack m_280168_() {
        return pose;
    }

    /** blit(texture, x, y, u, v, width, height, textureWidth, textureHeight) */
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        blits.add(new Blit(texture, x, y, u, v, width, height, textureWidth, textureHeight, new Matrix4f(pose.m_85850_().m_252922_())));
    }

    /** drawString with shadow; returns the x after the text */
    public int m_280430_(Font font, Component text, int x, int y, int color) {
        String shown = text.getString();
        texts.add(new Text(shown, x, y, color, new Matrix4f(pose.m_85850_().m_252922_())));
        return x + font.m_92895_(shown) + 1;
    }

    public List<Blit> getBlits() {
        return Collections.unmodifiableList(blits);
    }
}
