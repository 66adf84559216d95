// Stand-in for Minecraft's LayerDefinitions: the vanilla meshes of the layers in ModelLayers, which the host bakes before the mods' ones.
package net.minecraft.client.model.geom;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.model.HumanoidArmorModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public class LayerDefinitions {
    /** createRoots */
    public static Map<ModelLayerLocation, LayerDefinition> m_171110_() {
        // A mutable map of six layers; Minecraft's createRoots returns an immutable map and throws
        // if any vanilla layer lacks a definition.
        Map<ModelLayerLocation, LayerDefinition> roots = new LinkedHashMap<>();
        LayerDefinition inner = LayerDefinition.m_171565_(HumanoidArmorModel.m_269566_(new CubeDeformation(0.5F)), 64, 32);
        LayerDefinition outer = LayerDefinition.m_171565_(HumanoidArmorModel.m_269566_(new CubeDeformation(1.0F)), 64, 32);
        roots.put(ModelLayers.f_171189_, inner);
        roots.put(ModelLayers.f_171190_, outer);
        roots.put(ModelLayers.PLAYER_INNER_ARMOR, inner);
        roots.put(ModelLayers.PLAYER_OUTER_ARMOR, outer);
        roots.put(ModelLayers.PLAYER, LayerDefinition.m_171565_(PlayerModel.m_170825_(CubeDeformation.f_171458_, false), 64, 64));
        roots.put(ModelLayers.PLAYER_SLIM, LayerDefinition.m_171565_(PlayerModel.m_170825_(CubeDeformation.f_171458_, true), 64, 64));
        return roots;
    }
}
