/*
 * Builds the start pools that ModStructure's jigsaw structures begin from. Each key names a pool
 * in the template pool registry. bootstrap registers a one-element pool per key that points at a
 * structure template of the same name.
 */
package cybetro.hadean.breathe.init;

import com.mojang.datafixers.util.Pair;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.data.worldgen.Pools;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.pools.StructurePoolElement;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;

public class ModTemplatePool {
    public static final ResourceKey<StructureTemplatePool> ABANDONED_CAMPSITE = create("abandoned_campsite");
    public static final ResourceKey<StructureTemplatePool> BLACKSTONE_TEMPLE = create("blackstone_temple");
    public static final ResourceKey<StructureTemplatePool> ENFORCER_ARENA = create("enforcer_arena");

    public static ResourceKey<StructureTemplatePool> create(String name) {
        return ResourceKey.m_135785_(Registries.f_256948_, ResourceLocation.fromNamespaceAndPath("hadean_breathe", name));
    }

    public static void bootstrap(BootstapContext<StructureTemplatePool> templatePoolBootstapContext) {
        // All three pools share one fallback pool from vanilla Pools, looked up once here.
        Holder<StructureTemplatePool> holder = templatePoolBootstapContext.m_255420_(Registries.f_256948_).m_255043_(Pools.f_127186_);

        // The element location becomes the string "hadean_breathe:abandoned_campsite", and a
        // template of that name has to exist. Weight 1 is moot because the list holds a single
        // entry. RIGID keeps the piece's own shape instead of following terrain.
        templatePoolBootstapContext.m_255272_(
                ABANDONED_CAMPSITE,
                new StructureTemplatePool(holder, List.of(Pair.of(StructurePoolElement.m_210526_(ResourceLocation.fromNamespaceAndPath("hadean_breathe", "abandoned_campsite").toString()), 1)), StructureTemplatePool.Projection.RIGID)
        );

        templatePoolBootstapContext.m_255272_(
                BLACKSTONE_TEMPLE,
                new StructureTemplatePool(holder, List.of(Pair.of(StructurePoolElement.m_210526_(ResourceLocation.fromNamespaceAndPath("hadean_breathe", "blackstone_temple").toString()), 1)), StructureTemplatePool.Projection.RIGID)
        );

        templatePoolBootstapContext.m_255272_(
                ENFORCER_ARENA,
                new StructureTemplatePool(holder, List.of(Pair.of(StructurePoolElement.m_210526_(ResourceLocation.fromNamespaceAndPath("hadean_breathe", "enforcer_arena").toString()), 1)), StructureTemplatePool.Projection.RIGID)
        );
    }
}
