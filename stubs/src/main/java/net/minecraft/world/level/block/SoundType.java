// Stand-in for Minecraft's SoundType: the set of sounds a block makes (only the ones the mod picks).
package net.minecraft.world.level.block;

public class SoundType {
    /** STONE (the default) */
    public static final SoundType f_56742_ = new SoundType("stone");
    /** NETHERITE_BLOCK */
    public static final SoundType f_56725_ = new SoundType("netherite_block");
    /** EMPTY */
    public static final SoundType f_279557_ = new SoundType("empty");

    private final String name;

    private SoundType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "SoundType." + name;
    }
}
