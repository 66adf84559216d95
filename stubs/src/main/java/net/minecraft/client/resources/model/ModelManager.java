// Stand-in for Minecraft's ModelManager: the baked models by id: every item's inventory model (drawn by the item's custom renderer when its item model JSON's parent is "builtin/entity") and the extra models registered through ModelEvent.RegisterAdditional.
package net.minecraft.client.resources.model;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonObject;

import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;
import standin.DataJson;

public class ModelManager {
    private final Map<ModelResourceLocation, BakedModel> bakedRegistry = new HashMap<>();
    private final BakedModel missingModel = new SimpleBakedModel(new TextureAtlasSprite(new ResourceLocation("minecraft", "missingno")), ItemOverrides.f_111734_, false);

    /**
     * The host bakes a model for the id; an item model NS:PATH is drawn with the sprite NS:item/PATH,
     * or by the item's custom renderer when assets/NS/models/item/PATH.json has the parent "builtin/entity".
     */
    public void bake(ModelResourceLocation id) {
        TextureAtlasSprite sprite = new TextureAtlasSprite(new ResourceLocation(id.m_135827_(), "item/" + id.m_135815_()));
        bakedRegistry.put(id, new SimpleBakedModel(sprite, ItemOverrides.f_111734_, "builtin/entity".equals(parent(id))));
    }

    /** The parent named by the id's item model JSON on the classpath; null without a file or a parent. */
    private static String parent(ModelResourceLocation id) {
        JsonObject model = DataJson.read("assets/" + id.m_135827_() + "/models/item/" + id.m_135815_() + ".json");
        return model == null || !model.has("parent") ? null : model.get("parent").getAsString();
    }

    /** getModel: the missing model for an id nothing baked */
    public BakedModel m_119422_(ModelResourceLocation id) {
        return bakedRegistry.getOrDefault(id, missingModel);
    }
}
