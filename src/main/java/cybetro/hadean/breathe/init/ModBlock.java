/*
 * Every block of the mod is registered through one DeferredRegister under the hadean_breathe
 * namespace, and each field holds a RegistryObject whose supplier builds the block only when
 * registration runs. The entries are two ores, three storage blocks, a soul blackstone family with
 * stairs, walls and slabs, and custom block classes such as traps, an altar, a chest and a door.
 * Several suppliers call get() on fields declared above them, so the declaration order here is
 * also an order the code relies on.
 */
package cybetro.hadean.breathe.init;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import cybetro.hadean.breathe.block.BrokenGiantSwordBlock;
import cybetro.hadean.breathe.block.EnforcerAltarBlock;
import cybetro.hadean.breathe.block.EnforcerTreasureChestBlock;
import cybetro.hadean.breathe.block.FlameExplodeTrapBlock;
import cybetro.hadean.breathe.block.HadeanFireballTrapBlock;
import cybetro.hadean.breathe.block.LavaChickenBlock;
import cybetro.hadean.breathe.block.ShootingFlameTrapBlock;
import cybetro.hadean.breathe.block.SoulBlackstoneDoorBlock;

public class ModBlock {
    /**
     * None of the suppliers below runs until this register is attached to an event bus and the
     * block registry event fires.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "hadean_breathe");

    /**
     * The two ores share base properties and differ only in the m_60913_ pair: 4.5F, 3.0F here
     * versus 30F, 1200F for platinum.
     */
    public static final RegistryObject<Block> NETHER_FLAME_COPPER_ORE = BLOCKS.register("nether_flame_copper_ore", () -> new DropExperienceBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283820_).m_280658_(NoteBlockInstrument.BASEDRUM).m_60999_().m_60913_(4.5F, 3.0F)));
    public static final RegistryObject<Block> NETHER_PLATINUM_ORE = BLOCKS.register("nether_platinum_ore", () -> new DropExperienceBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283820_).m_280658_(NoteBlockInstrument.BASEDRUM).m_60999_().m_60913_(30F,1200F)));
    /**
     * Uses 5.0F, 6.0F, while HADERITE_BLOCK and PLATINUM_BLOCK share 50F, 1200F and differ only in
     * map colour.
     */
    public static final RegistryObject<Block> FLAME_COPPER_BLOCK = BLOCKS.register("flame_copper_block", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283750_).m_60999_().m_60913_(5.0F, 6.0F).m_60918_(SoundType.f_56725_)));
    public static final RegistryObject<Block> HADERITE_BLOCK = BLOCKS.register("haderite_block", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283913_).m_60999_().m_60913_(50F,1200F).m_60918_(SoundType.f_56725_)));
    public static final RegistryObject<Block> PLATINUM_BLOCK = BLOCKS.register("platinum_block", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283818_).m_60999_().m_60913_(50F,1200F).m_60918_(SoundType.f_56725_)));
    /**
     * Starts from m_60926_ of a vanilla block and adds m_60955_, while LavaChickenBlock supplies
     * the behaviour.
     */
    public static final RegistryObject<Block> LAVA_CHICKEN = BLOCKS.register("lava_chicken", () -> new LavaChickenBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50145_).m_60955_()));
    /**
     * The pair 55F, 1200F is the highest finite first value in this class, and m_60955_ is chained
     * like the altar and door.
     */
    public static final RegistryObject<Block> BROKEN_GIANT_SWORD = BLOCKS.register("broken_giant_sword", () -> new BrokenGiantSwordBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283818_).m_60913_(55F,1200F).m_60918_(SoundType.f_56725_).m_60999_().m_60955_()));
    /**
     * Shares the pair -1.0F, 3.6E06F and the trailing m_222994_ with SOLID_SOUL_BLACKSTONE_BRICKS
     * and SOUL_BLACKSTONE_DOOR, so a change meant for all three must be made in each.
     */
    public static final RegistryObject<Block> ENFORCER_ALTAR = BLOCKS.register("enforcer_altar", () -> new EnforcerAltarBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283927_).m_60913_(-1.0F, 3.6E06F).m_60955_().m_222994_()));
    /**
     * Properties copied from a vanilla block are overridden with its own sound and a 50F, 1200F
     * pair.
     */
    public static final RegistryObject<Block> ENFORCER_TREASURE_CHEST = BLOCKS.register("enforcer_treasure_chest", () -> new EnforcerTreasureChestBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50456_).m_60918_(SoundType.f_56725_).m_60913_(50F,1200F).m_60999_()));
    public static final RegistryObject<Block> SOUL_BLACKSTONE = BLOCKS.register("soul_blackstone", () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50730_)));
    /**
     * The stair's first argument is a supplier, so SOUL_BLACKSTONE.get() runs only when the base
     * state is needed, after SOUL_BLACKSTONE above is registered.
     */
    public static final RegistryObject<StairBlock> SOUL_BLACKSTONE_STAIRS = BLOCKS.register("soul_blackstone_stairs", () -> new StairBlock(() -> SOUL_BLACKSTONE.get().m_49966_(), BlockBehaviour.Properties.m_60926_(Blocks.f_50731_)));
    /**
     * The wall and slab copy from vanilla blocks rather than from SOUL_BLACKSTONE, so edits to
     * SOUL_BLACKSTONE's properties do not carry over to them.
     */
    public static final RegistryObject<WallBlock> SOUL_BLACKSTONE_WALL = BLOCKS.register("soul_blackstone_wall", () -> new WallBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50732_)));
    public static final RegistryObject<SlabBlock> SOUL_BLACKSTONE_SLAB = BLOCKS.register("soul_blackstone_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50733_)));
    /**
     * POLISHED_SOUL_BLACKSTONE, SOUL_BLACKSTONE_TILES and SOUL_BLACKSTONE_BRICKS all copy from
     * f_50734_, and their stairs, walls and slabs share the same three vanilla sources.
     */
    public static final RegistryObject<Block> POLISHED_SOUL_BLACKSTONE = BLOCKS.register("polished_soul_blackstone", () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50734_)));
    /**
     * The base state comes from POLISHED_SOUL_BLACKSTONE, while the properties come from a vanilla
     * block, so the two are set separately.
     */
    public static final RegistryObject<StairBlock> POLISHED_SOUL_BLACKSTONE_STAIRS = BLOCKS.register("polished_soul_blackstone_stairs", () -> new StairBlock(() -> POLISHED_SOUL_BLACKSTONE.get().m_49966_(),  BlockBehaviour.Properties.m_60926_(Blocks.f_50707_)));
    public static final RegistryObject<WallBlock> POLISHED_SOUL_BLACKSTONE_WALL = BLOCKS.register("polished_soul_blackstone_wall", () -> new WallBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50711_)));
    public static final RegistryObject<SlabBlock> POLISHED_SOUL_BLACKSTONE_SLAB = BLOCKS.register("polished_soul_blackstone_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50708_)));
    public static final RegistryObject<Block> SOUL_BLACKSTONE_TILES = BLOCKS.register("soul_blackstone_tiles", () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50734_)));
    public static final RegistryObject<StairBlock> SOUL_BLACKSTONE_TILE_STAIRS = BLOCKS.register("soul_blackstone_tile_stairs", () -> new StairBlock(() -> SOUL_BLACKSTONE_TILES.get().m_49966_(), BlockBehaviour.Properties.m_60926_(Blocks.f_50707_)));
    public static final RegistryObject<WallBlock> SOUL_BLACKSTONE_TILE_WALL = BLOCKS.register("soul_blackstone_tile_wall", () -> new WallBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50711_)));
    public static final RegistryObject<SlabBlock> SOUL_BLACKSTONE_TILE_SLAB = BLOCKS.register("soul_blackstone_tile_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50708_)));
    /**
     * The cracked bricks and the trap suppliers below call SOUL_BLACKSTONE_BRICKS.get(), so keep
     * this declared above them.
     */
    public static final RegistryObject<Block> SOUL_BLACKSTONE_BRICKS = BLOCKS.register("soul_blackstone_bricks", () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50734_)));
    public static final RegistryObject<StairBlock> SOUL_BLACKSTONE_BRICK_STAIRS = BLOCKS.register("soul_blackstone_brick_stairs", () -> new StairBlock(() -> SOUL_BLACKSTONE_BRICKS.get().m_49966_(), BlockBehaviour.Properties.m_60926_(Blocks.f_50707_)));
    public static final RegistryObject<WallBlock> SOUL_BLACKSTONE_BRICK_WALL = BLOCKS.register("soul_blackstone_brick_wall", () -> new WallBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50711_)));
    public static final RegistryObject<SlabBlock> SOUL_BLACKSTONE_BRICK_SLAB = BLOCKS.register("soul_blackstone_brick_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50708_)));
    /**
     * This block and its three shapes copy from their own vanilla sources, not from the f_50734_
     * group.
     */
    public static final RegistryObject<Block> POLISHED_SOUL_BLACKSTONE_BRICKS= BLOCKS.register("polished_soul_blackstone_bricks", () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50735_)));
    public static final RegistryObject<StairBlock> POLISHED_SOUL_BLACKSTONE_BRICK_STAIRS = BLOCKS.register("polished_soul_blackstone_brick_stairs", () -> new StairBlock(() -> POLISHED_SOUL_BLACKSTONE_BRICKS.get().m_49966_(), BlockBehaviour.Properties.m_60926_(Blocks.f_50739_)));
    public static final RegistryObject<WallBlock> POLISHED_SOUL_BLACKSTONE_BRICK_WALL = BLOCKS.register("polished_soul_blackstone_brick_wall", () -> new WallBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50740_)));
    public static final RegistryObject<SlabBlock> POLISHED_SOUL_BLACKSTONE_BRICK_SLAB = BLOCKS.register("polished_soul_blackstone_brick_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50738_)));
    public static final RegistryObject<Block> CHISELED_SOUL_BLACKSTONE= BLOCKS.register("chiseled_soul_blackstone", () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50737_)));
    /**
     * Copies properties from a block of this mod, so the get() runs inside the supplier during
     * registration and needs SOUL_BLACKSTONE_BRICKS registered first.
     */
    public static final RegistryObject<Block> CRACKED_SOUL_BLACKSTONE_BRICKS= BLOCKS.register("cracked_soul_blackstone_bricks", () -> new Block(BlockBehaviour.Properties.m_60926_(SOUL_BLACKSTONE_BRICKS.get())));
    /**
     * Same pattern with SOUL_BLACKSTONE_TILES, declared earlier.
     */
    public static final RegistryObject<Block> CRACKED_SOUL_BLACKSTONE_TILES= BLOCKS.register("cracked_soul_blackstone_tiles", () -> new Block(BlockBehaviour.Properties.m_60926_(SOUL_BLACKSTONE_TILES.get())));
    /**
     * Copies from the same vanilla block as SOUL_BLACKSTONE.
     */
    public static final RegistryObject<RotatedPillarBlock> SOUL_BLACKSTONE_PILLAR = BLOCKS.register("soul_blackstone_pillar", () -> new RotatedPillarBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50730_)));
    /**
     * The m_60953_ lambda maps a state to 5 when its TRIGGERED value is true and to 0 otherwise.
     * The lambda reads the TRIGGERED of the class it builds, so that property must exist on that
     * class's states.
     */
    public static final RegistryObject<Block> SHOOTING_FLAME_TRAP = BLOCKS.register("shooting_flame_trap", () -> new ShootingFlameTrapBlock(BlockBehaviour.Properties.m_60926_(SOUL_BLACKSTONE_BRICKS.get()).m_60953_(state -> state.m_61143_(ShootingFlameTrapBlock.TRIGGERED) ? 5 : 0)));
    /**
     * Same rule with FlameExplodeTrapBlock.TRIGGERED, since each trap reads its own class's
     * property.
     */
    public static final RegistryObject<Block> FLAME_EXPLODE_TRAP = BLOCKS.register("flame_explode_trap", () -> new FlameExplodeTrapBlock(BlockBehaviour.Properties.m_60926_(SOUL_BLACKSTONE_BRICKS.get()).m_60953_(state -> state.m_61143_(FlameExplodeTrapBlock.TRIGGERED) ? 5 : 0)));
    /**
     * Same rule with HadeanFireballTrapBlock.TRIGGERED.
     */
    public static final RegistryObject<Block> HADEAN_FIREBALL_TRAP = BLOCKS.register("hadean_fireball_trap", () -> new HadeanFireballTrapBlock(BlockBehaviour.Properties.m_60926_(SOUL_BLACKSTONE_BRICKS.get()).m_60953_(state -> state.m_61143_(HadeanFireballTrapBlock.TRIGGERED) ? 5 : 0)));
    /**
     * Copies the brick properties, then replaces the m_60913_ pair with -1.0F, 3.6E06F and adds
     * m_222994_, matching the altar.
     */
    public static final RegistryObject<Block> SOLID_SOUL_BLACKSTONE_BRICKS = BLOCKS.register("solid_soul_blackstone_bricks", () -> new Block(BlockBehaviour.Properties.m_60926_(SOUL_BLACKSTONE_BRICKS.get()).m_60913_(-1.0F, 3.6E06F).m_222994_()));
    /**
     * Same replacement as the solid bricks plus m_60955_, giving the door the altar's chain on top
     * of the brick properties.
     */
    public static final RegistryObject<Block> SOUL_BLACKSTONE_DOOR = BLOCKS.register("soul_blackstone_door", () -> new SoulBlackstoneDoorBlock(BlockBehaviour.Properties.m_60926_(SOUL_BLACKSTONE_BRICKS.get()).m_60913_(-1.0F, 3.6E06F).m_60955_().m_222994_()));
}
