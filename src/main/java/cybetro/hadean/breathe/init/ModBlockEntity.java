/*
 * Registers four block entity types in the hadean_breathe namespace through one Forge
 * DeferredRegister. Each entry pairs a block entity constructor with exactly one block from
 * ModBlock. The builder lambdas run only once BLOCK_ENTITY_TYPES has been attached to the mod
 * event bus and the registry event fires, so each field's get() has no value before then.
 */
package cybetro.hadean.breathe.init;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import cybetro.hadean.breathe.block.entity.BrokenGiantSwordBlockEntity;
import cybetro.hadean.breathe.block.entity.EnforcerAltarBlockEntity;
import cybetro.hadean.breathe.block.entity.EnforcerTreasureChestBlockEntity;
import cybetro.hadean.breathe.block.entity.SoulBlackstoneDoorBlockEntity;

public class ModBlockEntity {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "hadean_breathe");

    // Register ModBlockEntity types
    public static final RegistryObject<BlockEntityType<BrokenGiantSwordBlockEntity>> BROKEN_GIANT_SWORD =
            BLOCK_ENTITY_TYPES.register("broken_giant_sword", () ->
                    BlockEntityType.Builder.m_155273_(BrokenGiantSwordBlockEntity::new, ModBlock.BROKEN_GIANT_SWORD.get())
                            .m_58966_(null));

    // Soul Blackstone Door Block Entity
    public static final RegistryObject<BlockEntityType<SoulBlackstoneDoorBlockEntity>> SOUL_BLACKSTONE_DOOR =
            BLOCK_ENTITY_TYPES.register("soul_blackstone_door", () ->
                    BlockEntityType.Builder.m_155273_(SoulBlackstoneDoorBlockEntity::new, ModBlock.SOUL_BLACKSTONE_DOOR.get())
                            .m_58966_(null));

    /**
     * Keep the registry name stable, because saved worlds identify block entities by namespace and
     * path; renaming it would orphan treasure chests already placed in worlds.
     */
    public static final RegistryObject<BlockEntityType<EnforcerTreasureChestBlockEntity>> ENFORCER_TREASURE_CHEST =
            BLOCK_ENTITY_TYPES.register("enforcer_treasure_chest", () ->
                    BlockEntityType.Builder.m_155273_(EnforcerTreasureChestBlockEntity::new, ModBlock.ENFORCER_TREASURE_CHEST.get())
                            .m_58966_(null));

    public static final RegistryObject<BlockEntityType<EnforcerAltarBlockEntity>> ENFORCER_ALTAR =
            BLOCK_ENTITY_TYPES.register("enforcer_altar", () ->
                    BlockEntityType.Builder.m_155273_(EnforcerAltarBlockEntity::new, ModBlock.ENFORCER_ALTAR.get())
                            .m_58966_(null));
}
