// Stand-in for Minecraft's LocationPredicate: where an entity must be (a dimension or a structure).
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.Structure;

/**
 * Only JSON; unlike Minecraft's class, it has no matches check against a position.
 */
public class LocationPredicate {
    final JsonObject json = new JsonObject();

    private LocationPredicate() {
    }

    /** inDimension */
    public static LocationPredicate m_52638_(ResourceKey<Level> dimension) {
        LocationPredicate predicate = new LocationPredicate();
        predicate.json.addProperty("dimension", dimension.m_135782_().toString());
        return predicate;
    }

    /** inStructure */
    public static LocationPredicate m_220589_(ResourceKey<Structure> structure) {
        LocationPredicate predicate = new LocationPredicate();
        predicate.json.addProperty("structure", structure.m_135782_().toString());
        return predicate;
    }
}
