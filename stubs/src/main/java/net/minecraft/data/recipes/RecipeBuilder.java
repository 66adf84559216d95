// Stand-in for Minecraft's RecipeBuilder: unlock criteria and saving, under an explicit id or the result's id.
package net.minecraft.data.recipes;

import java.util.function.Consumer;

import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

public interface RecipeBuilder {
    /** unlockedBy */
    RecipeBuilder m_126132_(String name, CriterionTriggerInstance trigger);

    /** getResult */
    Item m_142372_();

    /** save(writer, id) */
    void m_126140_(Consumer<FinishedRecipe> writer, ResourceLocation id);

    /** save(writer): under the result's id */
    default void m_176498_(Consumer<FinishedRecipe> writer) {
        m_126140_(writer, ForgeRegistries.ITEMS.getKey(m_142372_()));
    }

    /** save(writer, id): the string is read as a resource location (no namespace: minecraft) */
    default void m_176500_(Consumer<FinishedRecipe> writer, String id) {
        ResourceLocation defaultId = ForgeRegistries.ITEMS.getKey(m_142372_());
        ResourceLocation location = new ResourceLocation(id);
        if (location.equals(defaultId)) {
            throw new IllegalStateException("Recipe " + id + " should remove its 'save' argument as it is equal to default one");
        }
        m_126140_(writer, location);
    }
}
