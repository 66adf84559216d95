// Stand-in for Minecraft's Blocks: the vanilla blocks the mod uses, registered under minecraft: ids.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    /** AIR */
    public static final Block f_50016_ = register("air", new Block(BlockBehaviour.Properties.m_284310_().m_280170_().m_60910_().m_222994_().m_280227_()));
    /** FIRE */
    public static final Block f_50083_ = register("fire", new FireBlock(BlockBehaviour.Properties.m_284310_().m_280170_().m_60910_().m_60978_(0.0F).m_60953_(state -> 15)));
    /** CAKE */
    public static final Block f_50145_ = register("cake", new Block(BlockBehaviour.Properties.m_284310_().m_60978_(0.5F)));
    /** REDSTONE_BLOCK: powers its neighbours (how a test powers a position, as a player would) */
    public static final Block f_50330_ = register("redstone_block", new PoweredBlock(BlockBehaviour.Properties.m_284310_().m_60913_(5.0F, 6.0F)));
    /** SHULKER_BOX */
    public static final Block f_50456_ = register("shulker_box", new ShulkerBoxBlock(null, BlockBehaviour.Properties.m_284310_().m_60978_(2.0F).m_60955_()));
    /** BLACKSTONE */
    /** SPAWNER (a block model takes its texture) */
    public static final Block f_50085_ = register("spawner", new Block(BlockBehaviour.Properties.m_284310_().m_60978_(5.0F).m_60955_()));
    /** CRIMSON_PLANKS (chest loot names it) */
    public static final Block f_50655_ = register("crimson_planks", new Block(BlockBehaviour.Properties.m_284310_().m_60978_(2.0F)));
    public static final Block f_50730_ = register("blackstone", new Block(blackstone(1.5F)));
    /** BLACKSTONE_STAIRS */
    public static final Block f_50731_ = register("blackstone_stairs", new StairBlock(() -> f_50730_.m_49966_(), BlockBehaviour.Properties.m_60926_(f_50730_)));
    /** BLACKSTONE_WALL */
    public static final Block f_50732_ = register("blackstone_wall", new WallBlock(BlockBehaviour.Properties.m_60926_(f_50730_)));
    /** BLACKSTONE_SLAB */
    public static final Block f_50733_ = register("blackstone_slab", new SlabBlock(blackstone(2.0F)));
    /** POLISHED_BLACKSTONE */
    public static final Block f_50734_ = register("polished_blackstone", new Block(blackstone(2.0F)));
    /** POLISHED_BLACKSTONE_BRICKS */
    public static final Block f_50735_ = register("polished_blackstone_bricks", new Block(blackstone(1.5F)));
    /** CHISELED_POLISHED_BLACKSTONE */
    public static final Block f_50737_ = register("chiseled_polished_blackstone", new Block(blackstone(1.5F)));
    /** POLISHED_BLACKSTONE_BRICK_SLAB */
    public static final Block f_50738_ = register("polished_blackstone_brick_slab", new SlabBlock(blackstone(2.0F)));
    /** POLISHED_BLACKSTONE_BRICK_STAIRS */
    public static final Block f_50739_ = register("polished_blackstone_brick_stairs", new StairBlock(() -> f_50735_.m_49966_(), BlockBehaviour.Properties.m_60926_(f_50735_)));
    /** POLISHED_BLACKSTONE_BRICK_WALL */
    public static final Block f_50740_ = register("polished_blackstone_brick_wall", new WallBlock(BlockBehaviour.Properties.m_60926_(f_50735_)));
    /** POLISHED_BLACKSTONE_STAIRS */
    public static final Block f_50707_ = register("polished_blackstone_stairs", new StairBlock(() -> f_50734_.m_49966_(), BlockBehaviour.Properties.m_60926_(f_50734_)));
    /** POLISHED_BLACKSTONE_SLAB */
    public static final Block f_50708_ = register("polished_blackstone_slab", new SlabBlock(BlockBehaviour.Properties.m_60926_(f_50734_)));
    /** POLISHED_BLACKSTONE_WALL */
    public static final Block f_50711_ = register("polished_blackstone_wall", new WallBlock(BlockBehaviour.Properties.m_60926_(f_50734_)));

    /**
     * These properties copy vanilla blackstone's tool requirement and strength (explosion
     * resistance 6.0), but, unlike Minecraft, this stub sets no map colour or note block
     * instrument for any blackstone block built from them.
     */
    private static BlockBehaviour.Properties blackstone(float destroyTime) {
        return BlockBehaviour.Properties.m_284310_().m_60999_().m_60913_(destroyTime, 6.0F);
    }

    private static Block register(String name, Block block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", name), block);
        return block;
    }
}
