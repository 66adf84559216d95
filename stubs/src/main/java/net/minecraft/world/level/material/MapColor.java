// Stand-in for Minecraft's MapColor: a block's colour on maps (only the ones the mod picks).
package net.minecraft.world.level.material;

public class MapColor {
    public static final MapColor f_283750_ = new MapColor("f_283750_");
    public static final MapColor f_283818_ = new MapColor("f_283818_");
    public static final MapColor f_283820_ = new MapColor("f_283820_");
    public static final MapColor f_283913_ = new MapColor("f_283913_");
    public static final MapColor f_283927_ = new MapColor("f_283927_");

    private final String name;

    private MapColor(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "MapColor." + name;
    }
}
