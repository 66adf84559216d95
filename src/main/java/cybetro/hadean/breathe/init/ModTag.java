/*
 * Defines the mod's tag keys. Each nested class holds one key and its own create, bound to the
 * matching registry: structures in one class, entity types in the other.
 */
package cybetro.hadean.breathe.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.levelgen.structure.Structure;

public class ModTag {
    public static class Structures {
        public static final TagKey<Structure> BRUTALITY_EYE_LOCATED = create("brutality_eye_located");

        private static TagKey<Structure> create(String name) {
            return TagKey.m_203882_(Registries.f_256944_, ResourceLocation.fromNamespaceAndPath("hadean_breathe", name));
        }
    }
    public static class EntityTypes {
        /**
         * Only the key is created here; which entity types belong to it comes from tag data files.
         */
        public static final TagKey<EntityType<?>> TRAP_IMMUNE = create("trap_immune");

        private static TagKey<EntityType<?>> create(String name) {
            return TagKey.m_203882_(Registries.f_256939_, ResourceLocation.fromNamespaceAndPath("hadean_breathe", name));
        }
    }
}
