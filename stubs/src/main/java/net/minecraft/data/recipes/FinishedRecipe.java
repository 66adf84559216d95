// Stand-in for Minecraft's FinishedRecipe: a built recipe with its id, its file and its unlocking advancement.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

public interface FinishedRecipe {
    /** getId */
    ResourceLocation m_6445_();

    /** serializeRecipe: the recipe file */
    JsonObject m_125966_();

    /** serializeAdvancement */
    JsonObject m_5860_();

    /** getAdvancementId */
    ResourceLocation m_6448_();
}
