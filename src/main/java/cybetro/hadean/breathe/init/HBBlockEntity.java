/*
 * Registers block entity types for the enforcer treasure chest and altar, each tying a block
 * entity constructor to the single HBBlock block it may belong to.
 */
package cybetro.hadean.breathe.init;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import cybetro.hadean.breathe.block.entity.EnforcerAltarBlockEntity;
import cybetro.hadean.breathe.block.entity.EnforcerTreasureChestBlockEntity;

public class HBBlockEntity {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "hadean_breathe");

    /**
     * HBBlock.get() runs inside the supplier, which works because Forge registers blocks before
     * block entity types. Both types pass null to m_58966_.
     */
    public static final RegistryObject<BlockEntityType<EnforcerTreasureChestBlockEntity>> ENFORCER_TREASURE_CHEST = BLOCK_ENTITY_TYPES.register("enforcer_treasure_chest", () -> BlockEntityType.Builder.m_155273_(EnforcerTreasureChestBlockEntity::new, new Block[]{(Block) HBBlock.ENFORCER_TREASURE_CHEST.get()}).m_58966_(null));
    public static final RegistryObject<BlockEntityType<EnforcerAltarBlockEntity>> ENFORCER_ALTAR = BLOCK_ENTITY_TYPES.register("enforcer_altar", () -> BlockEntityType.Builder.m_155273_(EnforcerAltarBlockEntity::new, new Block[]{(Block) HBBlock.ENFORCER_ALTAR.get()}).m_58966_(null));
}
