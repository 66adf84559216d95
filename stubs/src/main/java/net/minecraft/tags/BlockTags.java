// Stand-in for Minecraft's BlockTags: the vanilla block tags the mod fills or matches.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

/**
 * Only six of Minecraft's block tags are declared here, so naming any other one fails to compile
 * against this stub.
 */
public final class BlockTags {
    /** STAIRS */
    public static final TagKey<Block> f_13030_ = create("stairs");
    /** SLABS */
    public static final TagKey<Block> f_13031_ = create("slabs");
    /** WALLS */
    public static final TagKey<Block> f_13032_ = create("walls");
    /** BASE_STONE_NETHER */
    public static final TagKey<Block> f_13062_ = create("base_stone_nether");
    /** MINEABLE_WITH_PICKAXE */
    public static final TagKey<Block> f_144282_ = create("mineable/pickaxe");
    /** NEEDS_DIAMOND_TOOL */
    public static final TagKey<Block> f_144284_ = create("needs_diamond_tool");

    private BlockTags() {
    }

    private static TagKey<Block> create(String name) {
        return TagKey.m_203882_(Registries.f_256747_, ResourceLocation.withDefaultNamespace(name));
    }
}
