// Stand-in for Minecraft's ItemModelShaper: finds an item stack's model (ITEM_ID#inventory) in the model manager.
package net.minecraft.client.renderer;

import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemModelShaper {
    private final ModelManager modelManager;

    public ItemModelShaper(ModelManager modelManager) {
        this.modelManager = modelManager;
    }

    /** getItemModel */
    public BakedModel m_109406_(ItemStack stack) {
        // Unlike Minecraft, there is no fallback to the missing model when the item has none.
        return modelManager.m_119422_(new ModelResourceLocation(ForgeRegistries.ITEMS.getKey(stack.m_41720_()), "inventory"));
    }

    /** getModelManager */
    public ModelManager m_109393_() {
        return modelManager;
    }
}
