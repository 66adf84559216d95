// Stand-in for Minecraft's StructureTemplatePool: weighted pieces and the fallback pool.
package net.minecraft.world.level.levelgen.structure.pools;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import com.mojang.datafixers.util.Pair;

import net.minecraft.core.Holder;

public class StructureTemplatePool {
    private final Holder<StructureTemplatePool> fallback;
    private final List<WeightedElement> elements = new ArrayList<>();

    public StructureTemplatePool(Holder<StructureTemplatePool> fallback, List<Pair<Function<Projection, ? extends StructurePoolElement>, Integer>> elements, Projection projection) {
        this.fallback = fallback;
        for (Pair<Function<Projection, ? extends StructurePoolElement>, Integer> pair : elements) {
            // Each piece is kept once with its weight; Minecraft's also lists it weight times for
            // picking.
            this.elements.add(new WeightedElement(pair.getFirst().apply(projection), pair.getSecond()));
        }
    }

    private record WeightedElement(StructurePoolElement element, int weight) {
    }

    public enum Projection {
        RIGID
    }
}
