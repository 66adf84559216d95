// Stand-in for Minecraft's Ingredient: a set of items a recipe slot (or a repair) accepts.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class Ingredient implements Predicate<ItemStack> {
    private final List<Item> items;

    private Ingredient(List<Item> items) {
        this.items = Collections.unmodifiableList(items);
    }

    /** of(items) */
    public static Ingredient m_43929_(ItemLike... items) {
        List<Item> list = new ArrayList<>();
        for (ItemLike item : items) {
            list.add(item.m_5456_());
        }
        return new Ingredient(list);
    }

    /** of(): the empty ingredient, which accepts nothing */
    public static Ingredient m_151265_() {
        return new Ingredient(new ArrayList<>());
    }

    /** toJson: {"item": id} for one item, a list of those for several (as recipe files write it) */
    public com.google.gson.JsonElement m_43942_() {
        com.google.gson.JsonArray array = new com.google.gson.JsonArray();
        for (Item item : items) {
            com.google.gson.JsonObject json = new com.google.gson.JsonObject();
            json.addProperty("item", String.valueOf(net.minecraftforge.registries.ForgeRegistries.ITEMS.getKey(item)));
            array.add(json);
        }
        return array.size() == 1 ? array.get(0) : array;
    }

    @Override
    public boolean test(ItemStack stack) {
        return stack != null && !stack.m_41619_() && items.contains(stack.m_41720_());
    }
}
