// Stand-in for Minecraft's RecipeCategory: the recipe book tab of a recipe, also its advancement folder.
package net.minecraft.data.recipes;

import java.util.Locale;

public enum RecipeCategory {
    BUILDING_BLOCKS,
    DECORATIONS,
    REDSTONE,
    TRANSPORTATION,
    TOOLS,
    COMBAT,
    FOOD,
    BREWING,
    MISC;

    /** getFolderName */
    public String m_247710_() {
        return name().toLowerCase(Locale.ROOT);
    }
}
