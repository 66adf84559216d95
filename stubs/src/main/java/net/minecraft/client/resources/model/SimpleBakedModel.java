// Stand-in for Minecraft's SimpleBakedModel: a model baked for one id; drawn as its sprite, item/NAME for an item model, with no overrides.
package net.minecraft.client.resources.model;

import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public class SimpleBakedModel implements BakedModel {
    private final TextureAtlasSprite sprite;
    private final ItemOverrides overrides;

    public SimpleBakedModel(TextureAtlasSprite sprite, ItemOverrides overrides) {
        this.sprite = sprite;
        this.overrides = overrides;
    }

    @Override
    public ItemOverrides m_7343_() {
        return overrides;
    }

    @Override
    public TextureAtlasSprite m_6160_() {
        return sprite;
    }
}
