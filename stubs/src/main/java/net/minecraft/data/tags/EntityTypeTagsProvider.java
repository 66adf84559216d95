// Stand-in for Minecraft's EntityTypeTagsProvider (Forge's constructor): entity type tags, entries given as registered types.
package net.minecraft.data.tags;

import java.util.Objects;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class EntityTypeTagsProvider extends IntrinsicHolderTagsProvider<EntityType<?>> {
    public EntityTypeTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId, ExistingFileHelper existingFileHelper) {
        // An unregistered type throws a NullPointerException here, while Minecraft takes the key
        // from the type's built-in holder.
        super(output, Registries.f_256939_, lookupProvider,
                type -> ResourceKey.m_135785_(Registries.f_256939_, Objects.requireNonNull(ForgeRegistries.ENTITY_TYPES.getKey(type), "unregistered entity type")),
                modId, existingFileHelper);
    }
}
