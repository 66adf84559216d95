/*
 * Registers four blocks under the hadean_breathe namespace through a deferred register. Each
 * lambda builds its block only when Forge fires block registration, so get() on these objects
 * works only after that.
 */
package cybetro.hadean.breathe.init;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import cybetro.hadean.breathe.block.EnforcerAltarBlock;
import cybetro.hadean.breathe.block.EnforcerTreasureChestBlock;
import cybetro.hadean.breathe.block.LavaChickenBlock;

public class HBBlock {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "hadean_breathe");

    /**
     * This block is built from fresh properties rather than copied ones. The same 1200f second
     * value goes to m_60913_ for the treasure chest, paired there with 50f instead of 30f.
     */
    public static final RegistryObject<Block> NETHER_FLAME_COPPER_ORE = BLOCKS.register("nether_flame_copper_ore", () -> new DropExperienceBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283820_).m_280658_(NoteBlockInstrument.BASEDRUM).m_60999_().m_60913_(30f, 1200f)));
    /**
     * Here and on the next two lines, properties are copied from a vanilla block with m_60926_ and
     * then changed by the calls after it. Any value not overridden therefore comes from the copied
     * block.
     */
    public static final RegistryObject<Block> LAVA_CHICKEN = BLOCKS.register("lava_chicken", () -> new LavaChickenBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50145_).m_60955_()));
    public static final RegistryObject<Block> ENFORCER_ALTAR = BLOCKS.register("enforcer_altar", () -> new EnforcerAltarBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50752_).m_60955_()));
    public static final RegistryObject<Block> ENFORCER_TREASURE_CHEST = BLOCKS.register("enforcer_treasure_chest", () -> new EnforcerTreasureChestBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50456_).m_60918_(SoundType.f_56725_).m_60913_(50f, 1200f).m_60999_()));
}
