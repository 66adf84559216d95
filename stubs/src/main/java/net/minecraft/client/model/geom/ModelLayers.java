// Stand-in for Minecraft's ModelLayers: the vanilla model layer names this host bakes (husk armour, the player skins).
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayers {
    /** HUSK_INNER_ARMOR */
    public static final ModelLayerLocation f_171189_ = register("husk", "inner_armor");
    /** HUSK_OUTER_ARMOR */
    public static final ModelLayerLocation f_171190_ = register("husk", "outer_armor");
    /** PLAYER, PLAYER_SLIM and the player's armour layers */
    public static final ModelLayerLocation PLAYER = register("player", "main");
    public static final ModelLayerLocation PLAYER_SLIM = register("player_slim", "main");
    public static final ModelLayerLocation PLAYER_INNER_ARMOR = register("player", "inner_armor");
    public static final ModelLayerLocation PLAYER_OUTER_ARMOR = register("player", "outer_armor");

    private static ModelLayerLocation register(String model, String layer) {
        return new ModelLayerLocation(new ResourceLocation("minecraft", model), layer);
    }
}
