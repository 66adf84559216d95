// Stand-in for Minecraft's BakedModel: a baked model; here only its override list, the sprite it is drawn with and whether the item's custom renderer draws it.
package net.minecraft.client.resources.model;

import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public interface BakedModel {
    /** getOverrides */
    ItemOverrides m_7343_();

    /** getParticleIcon: the sprite the stand-in draws the model with */
    TextureAtlasSprite m_6160_();

    /** isCustomRenderer: drawn by the item's custom renderer (a "builtin/entity" model) */
    boolean m_7521_();
}
