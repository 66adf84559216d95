/*
 * Fills block tags for the "hadean_breathe" namespace by listing groups of mod blocks under
 * existing BlockTags entries. The constructor forwards the pack output, the lookup future and the
 * optional file helper to the Forge base provider, and m_6577_ builds every tag in one pass. Each
 * block is resolved with a .get() call on its ModBlock entry, so those entries must be registered
 * before m_6577_ runs.
 */
package cybetro.hadean.breathe.datagen.provider.tag;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.BlockTags;
import net.minecraftforge.common.data.BlockTagsProvider;
import net.minecraftforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import cybetro.hadean.breathe.init.ModBlock;

public class ModBlockTagsProvider extends BlockTagsProvider {
    public ModBlockTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, lookupProvider, "hadean_breathe", existingFileHelper);
    }

    @Override
    protected void m_6577_(HolderLookup.@NotNull Provider pProvider) {
        // This is the broadest group, with 34 blocks: both ores, the three storage blocks, the
        // giant sword, the treasure chest, the whole soul blackstone family and the three traps.
        // m_255179_ takes the blocks as varargs, so a block is added by appending one more .get()
        // entry to the list.
        m_206424_(BlockTags.f_144282_)
                .m_255179_(
                ModBlock.NETHER_FLAME_COPPER_ORE.get(),
                ModBlock.NETHER_PLATINUM_ORE.get(),
                ModBlock.FLAME_COPPER_BLOCK.get(),
                ModBlock.HADERITE_BLOCK.get(),
                ModBlock.PLATINUM_BLOCK.get(),
                ModBlock.BROKEN_GIANT_SWORD.get(),
                ModBlock.ENFORCER_TREASURE_CHEST.get(),
                ModBlock.SOUL_BLACKSTONE.get(),
                ModBlock.SOUL_BLACKSTONE_STAIRS.get(),
                ModBlock.SOUL_BLACKSTONE_WALL.get(),
                ModBlock.SOUL_BLACKSTONE_SLAB.get(),
                ModBlock.POLISHED_SOUL_BLACKSTONE.get(),
                ModBlock.POLISHED_SOUL_BLACKSTONE_STAIRS.get(),
                ModBlock.POLISHED_SOUL_BLACKSTONE_WALL.get(),
                ModBlock.POLISHED_SOUL_BLACKSTONE_SLAB.get(),
                ModBlock.SOUL_BLACKSTONE_TILES.get(),
                ModBlock.SOUL_BLACKSTONE_TILE_STAIRS.get(),
                ModBlock.SOUL_BLACKSTONE_TILE_WALL.get(),
                ModBlock.SOUL_BLACKSTONE_TILE_SLAB.get(),
                ModBlock.SOUL_BLACKSTONE_BRICKS.get(),
                ModBlock.SOUL_BLACKSTONE_BRICK_STAIRS.get(),
                ModBlock.SOUL_BLACKSTONE_BRICK_WALL.get(),
                ModBlock.SOUL_BLACKSTONE_BRICK_SLAB.get(),
                ModBlock.POLISHED_SOUL_BLACKSTONE_BRICKS.get(),
                ModBlock.POLISHED_SOUL_BLACKSTONE_BRICK_STAIRS.get(),
                ModBlock.POLISHED_SOUL_BLACKSTONE_BRICK_WALL.get(),
                ModBlock.POLISHED_SOUL_BLACKSTONE_BRICK_SLAB.get(),
                ModBlock.CHISELED_SOUL_BLACKSTONE.get(),
                ModBlock.CRACKED_SOUL_BLACKSTONE_BRICKS.get(),
                ModBlock.CRACKED_SOUL_BLACKSTONE_TILES.get(),
                ModBlock.SOUL_BLACKSTONE_PILLAR.get(),
                ModBlock.SHOOTING_FLAME_TRAP.get(),
                ModBlock.FLAME_EXPLODE_TRAP.get(),
                ModBlock.HADEAN_FIREBALL_TRAP.get()
               );

        // Only the two ores go into this tag. Both are also in the first group, which shows that
        // one block can belong to several tags.
        m_206424_(BlockTags.f_144284_)
                .m_255179_(
                ModBlock.NETHER_FLAME_COPPER_ORE.get(),
                ModBlock.NETHER_PLATINUM_ORE.get()
                );

        // Stairs, slabs and walls each get their own tag. Each of these tags holds five variants:
        // plain, polished, tile, brick and polished brick. Every block listed in these three tags
        // also appears in the first group.
        m_206424_(BlockTags.f_13030_)
                .m_255179_(
                ModBlock.SOUL_BLACKSTONE_STAIRS.get(),
                ModBlock.POLISHED_SOUL_BLACKSTONE_STAIRS.get(),
                ModBlock.SOUL_BLACKSTONE_TILE_STAIRS.get(),
                ModBlock.SOUL_BLACKSTONE_BRICK_STAIRS.get(),
                ModBlock.POLISHED_SOUL_BLACKSTONE_BRICK_STAIRS.get()
        );
        // These are the slab counterparts of the five stair variants above, in the same order.
        m_206424_(BlockTags.f_13031_)
                .m_255179_(
                ModBlock.SOUL_BLACKSTONE_SLAB.get(),
                ModBlock.POLISHED_SOUL_BLACKSTONE_SLAB.get(),
                ModBlock.SOUL_BLACKSTONE_TILE_SLAB.get(),
                ModBlock.SOUL_BLACKSTONE_BRICK_SLAB.get(),
                ModBlock.POLISHED_SOUL_BLACKSTONE_BRICK_SLAB.get()
        );
        // These are the wall counterparts, again in the same five-variant order.
        m_206424_(BlockTags.f_13032_)
                .m_255179_(
                ModBlock.SOUL_BLACKSTONE_WALL.get(),
                ModBlock.POLISHED_SOUL_BLACKSTONE_WALL.get(),
                ModBlock.SOUL_BLACKSTONE_TILE_WALL.get(),
                ModBlock.SOUL_BLACKSTONE_BRICK_WALL.get(),
                ModBlock.POLISHED_SOUL_BLACKSTONE_BRICK_WALL.get()
        );
    }
}
