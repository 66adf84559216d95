// Stand-in for Minecraft's Registries: the keys of the registries the mod names.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureSet;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;

public class Registries {
    /** SOUND_EVENT */
    public static final ResourceKey<Registry<SoundEvent>> f_256840_ = key("sound_event");
    /** ITEM */
    public static final ResourceKey<Registry<Item>> f_256913_ = key("item");
    /** BLOCK */
    public static final ResourceKey<Registry<Block>> f_256747_ = key("block");
    /** ENTITY_TYPE */
    public static final ResourceKey<Registry<EntityType<?>>> f_256939_ = key("entity_type");
    /** BLOCK_ENTITY_TYPE */
    public static final ResourceKey<Registry<BlockEntityType<?>>> f_256922_ = key("block_entity_type");
    /** MOB_EFFECT */
    public static final ResourceKey<Registry<MobEffect>> f_256929_ = key("mob_effect");
    /** CREATIVE_MODE_TAB */
    public static final ResourceKey<Registry<CreativeModeTab>> f_279569_ = key("creative_mode_tab");
    /** DAMAGE_TYPE (a datapack registry) */
    public static final ResourceKey<Registry<DamageType>> f_268580_ = key("damage_type");
    /** STRUCTURE (a datapack registry) */
    public static final ResourceKey<Registry<Structure>> f_256944_ = key("worldgen/structure");

    /** CONFIGURED_FEATURE (a datapack registry) */
    public static final ResourceKey<Registry<ConfiguredFeature<?, ?>>> f_256911_ = key("worldgen/configured_feature");
    /** PLACED_FEATURE (a datapack registry) */
    public static final ResourceKey<Registry<PlacedFeature>> f_256988_ = key("worldgen/placed_feature");
    /** STRUCTURE_SET (a datapack registry) */
    public static final ResourceKey<Registry<StructureSet>> f_256998_ = key("worldgen/structure_set");
    /** TEMPLATE_POOL (a datapack registry) */
    public static final ResourceKey<Registry<StructureTemplatePool>> f_256948_ = key("worldgen/template_pool");
    /** BIOME (a datapack registry) */
    public static final ResourceKey<Registry<Biome>> f_256952_ = key("worldgen/biome");

    /** DIMENSION */
    public static final ResourceKey<Registry<Level>> f_256858_ = key("dimension");

    /** PARTICLE_TYPE */
    public static final ResourceKey<Registry<ParticleType<?>>> f_256890_ = key("particle_type");

    private static <T> ResourceKey<Registry<T>> key(String name) {
        return ResourceKey.m_135788_(ResourceLocation.withDefaultNamespace(name));
    }
}
