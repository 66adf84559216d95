// Stand-in for Minecraft's Rarity: an item's name colour; Forge lets mods create more with create().
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;

public final class Rarity {
    private static final List<Rarity> VALUES = new ArrayList<>();
    /**
     * COMMON and RARE carry no colour here and EPIC is dark purple; vanilla gives white, aqua and
     * light purple.
     */
    public static final Rarity COMMON = create("COMMON", null);
    public static final Rarity UNCOMMON = create("UNCOMMON", ChatFormatting.YELLOW);
    public static final Rarity RARE = create("RARE", null);
    public static final Rarity EPIC = create("EPIC", ChatFormatting.DARK_PURPLE);

    private final String name;
    /** color */
    public final ChatFormatting f_43022_;

    private Rarity(String name, ChatFormatting color) {
        this.name = name;
        this.f_43022_ = color;
    }

    public static synchronized Rarity create(String name, ChatFormatting color) {
        for (Rarity rarity : VALUES) {
            if (rarity.name.equals(name)) {
                throw new IllegalArgumentException("Duplicate rarity " + name);
            }
        }
        Rarity rarity = new Rarity(name, color);
        VALUES.add(rarity);
        return rarity;
    }

    public String name() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
