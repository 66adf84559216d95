// Stand-in for Minecraft's Structure: a kind of generated structure, known by id and the tags it is in.
package net.minecraft.world.level.levelgen.structure;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class Structure {
    private final ResourceLocation id;
    private final Set<TagKey<Structure>> tags;

    public Structure(ResourceLocation id, Set<TagKey<Structure>> tags) {
        this.id = id;
        this.tags = Set.copyOf(tags);
    }

    public ResourceLocation id() {
        return id;
    }

    /** Whether the structure is in the tag. */
    public boolean is(TagKey<Structure> tag) {
        return tags.contains(tag);
    }

    @Override
    public String toString() {
        return "Structure{" + id + "}";
    }
}
