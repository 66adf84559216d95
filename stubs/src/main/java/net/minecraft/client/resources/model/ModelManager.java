// Stand-in for Minecraft's ModelManager: the baked models by id: every item's inventory model and the extra models registered through ModelEvent.RegisterAdditional.
package net.minecraft.client.resources.model;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;

public class ModelManager {
    private final Map<ModelResourceLocation, BakedModel> bakedRegistry = new HashMap<>();
    private final BakedModel missingModel = new SimpleBakedModel(new TextureAtlasSprite(new ResourceLocation("minecraft", "missingno")), ItemOverrides.f_111734_);

    /** The host bakes a model for the id; an item model NS:PATH is drawn with the sprite NS:item/PATH. */
    public void bake(ModelResourceLocation id) {
        TextureAtlasSprite sprite = new TextureAtlasSprite(new ResourceLocation(id.m_135827_(), "item/" + id.m_135815_()));
        bakedRegistry.put(id, new SimpleBakedModel(sprite, ItemOverrides.f_111734_));
    }

    /** getModel: the missing model for an id nothing baked */
    public BakedModel m_119422_(ModelResourceLocation id) {
        return bakedRegistry.getOrDefault(id, missingModel);
    }
}
