// Stand-in for Minecraft's SimpleBakedModel: a model baked for one id; drawn as its sprite, item/NAME for an item model, or by the item's custom renderer, with no overrides.
package net.minecraft.client.resources.model;

import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public class SimpleBakedModel implements BakedModel {
    private final TextureAtlasSprite sprite;
    private final ItemOverrides overrides;
    private final boolean customRenderer;

    public SimpleBakedModel(TextureAtlasSprite sprite, ItemOverrides overrides, boolean customRenderer) {
        this.sprite = sprite;
        this.overrides = overrides;
        this.customRenderer = customRenderer;
    }

    @Override
    public ItemOverrides m_7343_() {
        return overrides;
    }

    @Override
    public TextureAtlasSprite m_6160_() {
        return sprite;
    }

    @Override
    public boolean m_7521_() {
        return customRenderer;
    }
}
