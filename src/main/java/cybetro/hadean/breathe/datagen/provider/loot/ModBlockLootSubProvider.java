/*
 * Declares the block loot tables for this mod during data generation. Most blocks drop themselves,
 * while the two nether ores, the slabs and the treasure chest go through inherited table builders.
 * The lava chicken uses a table from this class that depends on its block state. getKnownBlocks
 * reports every block in the ModBlock registry, which the base class checks against the tables
 * declared here.
 */
package cybetro.hadean.breathe.datagen.provider.loot;

import java.util.Set;

import net.minecraft.advancements.critereon.StatePropertiesPredicate;
import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.LootItemBlockStatePropertyCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.NotNull;

import cybetro.hadean.breathe.block.LavaChickenBlock;
import cybetro.hadean.breathe.init.ModBlock;
import cybetro.hadean.breathe.init.ModItem;

public class ModBlockLootSubProvider extends BlockLootSubProvider {
    /**
     * Passes an empty item set and a flag set taken from FeatureFlags to the base class.
     */
    protected ModBlockLootSubProvider(){
        super(Set.of(), FeatureFlags.f_244280_.m_247355_());
    }

    @Override
    protected void m_245660_() {
        // Each ore is registered with a table built from both the ore block and its raw item.
        this.m_247577_(ModBlock.NETHER_FLAME_COPPER_ORE.get(),
                this.m_246109_(ModBlock.NETHER_FLAME_COPPER_ORE.get(), ModItem.RAW_FLAME_COPPER.get()));
        this.m_247577_(ModBlock.NETHER_PLATINUM_ORE.get(),
                this.m_246109_(ModBlock.NETHER_PLATINUM_ORE.get(), ModItem.RAW_PLATINUM.get()));

        this.m_245724_(ModBlock.FLAME_COPPER_BLOCK.get());
        this.m_245724_(ModBlock.HADERITE_BLOCK.get());
        this.m_245724_(ModBlock.PLATINUM_BLOCK.get());

        // The lava chicken is the only block whose table comes from a method in this class. The
        // block is supplied to that method, so the state condition inside targets that same block.
        this.m_246481_(ModBlock.LAVA_CHICKEN.get(), this::createLavaChickenDrop);

        this.m_245644_(ModBlock.BROKEN_GIANT_SWORD.get());
        this.m_246481_(ModBlock.ENFORCER_TREASURE_CHEST.get(), this::m_247334_);

        this.m_245724_(ModBlock.SOUL_BLACKSTONE.get());
        this.m_245724_(ModBlock.SOUL_BLACKSTONE_STAIRS.get());
        this.m_245724_(ModBlock.SOUL_BLACKSTONE_WALL.get());
        // Each slab uses a shared inherited table function rather than the self-drop call used for
        // its full-block, stair and wall siblings; the chest above is handled the same way with a
        // different function.
        this.m_246481_(ModBlock.SOUL_BLACKSTONE_SLAB.get(), this::m_247233_);
        this.m_245724_(ModBlock.POLISHED_SOUL_BLACKSTONE.get());
        this.m_245724_(ModBlock.POLISHED_SOUL_BLACKSTONE_STAIRS.get());
        this.m_245724_(ModBlock.POLISHED_SOUL_BLACKSTONE_WALL.get());
        this.m_246481_(ModBlock.POLISHED_SOUL_BLACKSTONE_SLAB.get(), this::m_247233_);
        this.m_245724_(ModBlock.SOUL_BLACKSTONE_TILES.get());
        this.m_245724_(ModBlock.SOUL_BLACKSTONE_TILE_STAIRS.get());
        this.m_245724_(ModBlock.SOUL_BLACKSTONE_TILE_WALL.get());
        this.m_246481_(ModBlock.SOUL_BLACKSTONE_TILE_SLAB.get(), this::m_247233_);
        this.m_245724_(ModBlock.SOUL_BLACKSTONE_BRICKS.get());
        this.m_245724_(ModBlock.SOUL_BLACKSTONE_BRICK_STAIRS.get());
        this.m_245724_(ModBlock.SOUL_BLACKSTONE_BRICK_WALL.get());
        this.m_246481_(ModBlock.SOUL_BLACKSTONE_BRICK_SLAB.get(), this::m_247233_);
        this.m_245724_(ModBlock.POLISHED_SOUL_BLACKSTONE_BRICKS.get());
        this.m_245724_(ModBlock.POLISHED_SOUL_BLACKSTONE_BRICK_STAIRS.get());
        this.m_245724_(ModBlock.POLISHED_SOUL_BLACKSTONE_BRICK_WALL.get());
        this.m_246481_(ModBlock.POLISHED_SOUL_BLACKSTONE_BRICK_SLAB.get(), this::m_247233_);
        this.m_245724_(ModBlock.CHISELED_SOUL_BLACKSTONE.get());
        this.m_245724_(ModBlock.CRACKED_SOUL_BLACKSTONE_BRICKS.get());
        this.m_245724_(ModBlock.CRACKED_SOUL_BLACKSTONE_TILES.get());
        this.m_245724_(ModBlock.SOUL_BLACKSTONE_PILLAR.get());

        this.m_245724_(ModBlock.SHOOTING_FLAME_TRAP.get());
        this.m_245724_(ModBlock.FLAME_EXPLODE_TRAP.get());
        this.m_245724_(ModBlock.HADEAN_FIREBALL_TRAP.get());
    }

    // Drops the lava chicken only while no bites have been taken from it
    private LootTable.Builder createLavaChickenDrop(Block block) {
        // One pool rolled exactly once with one entry, gated on BITES equal to 0. Breaking a
        // chicken at BITES 0 yields one lava chicken item. At BITES 2 the state check fails, so
        // the pool produces nothing and the block drops nothing.
        return LootTable.m_79147_().m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F)).m_79076_(LootItem.m_79579_(ModItem.LAVA_CHICKEN.get()).m_79080_(LootItemBlockStatePropertyCondition.m_81769_(block).m_81784_(StatePropertiesPredicate.Builder.m_67693_().m_67694_(LavaChickenBlock.BITES, 0)))));
    }

    @Override
    protected @NotNull Iterable<Block> getKnownBlocks() {
        // Each call builds a fresh stream over the registry entries and exposes its iterator as an
        // Iterable, so each returned value can be iterated only once. Because every registered
        // block is listed, a block added to ModBlock without a table above makes generation fail.
        return ModBlock.BLOCKS.getEntries().stream().map(RegistryObject::get)::iterator;
    }
}
