// Stand-in for Minecraft's TextureAtlasSprite: one texture of an atlas, known by its name (e.g. hadean_breathe:particle/punch_0); no pixels.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class TextureAtlasSprite {
    private final ResourceLocation name;

    public TextureAtlasSprite(ResourceLocation name) {
        this.name = name;
    }

    /** The texture's name (contents().name() in the game). */
    public ResourceLocation getName() {
        return name;
    }

    /** The texture file the sprite comes from: textures/NAME.png. */
    public ResourceLocation getTexture() {
        return new ResourceLocation(name.m_135827_(), "textures/" + name.m_135815_() + ".png");
    }

    @Override
    public String toString() {
        return name.toString();
    }
}
