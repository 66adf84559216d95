/*
 * Gives each structure from ModStructure its placement rules as a structure set, registered during
 * data generation by bootstrap. The set keys share names with the structure keys but live in a
 * separate registry.
 */
package cybetro.hadean.breathe.init;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureSet;
import net.minecraft.world.level.levelgen.structure.placement.RandomSpreadStructurePlacement;
import net.minecraft.world.level.levelgen.structure.placement.RandomSpreadType;

public class ModStructureSet {
    public static final ResourceKey<StructureSet> ABANDONED_CAMPSITE = create("abandoned_campsite");
    public static final ResourceKey<StructureSet> BLACKSTONE_TEMPLE = create("blackstone_temple");
    public static final ResourceKey<StructureSet> ENFORCER_ARENA = create("enforcer_arena");

    public static ResourceKey<StructureSet> create(String name) {
        return ResourceKey.m_135785_(Registries.f_256998_, ResourceLocation.fromNamespaceAndPath("hadean_breathe", name));
    }

    public static void bootstrap(BootstapContext<StructureSet> structureSetBootstapContext) {
        // Each set wraps one structure holder with random-spread placement. Spacing and separation
        // are in chunks, and separation must stay below spacing. The last number is a salt that
        // stops different sets from picking the same spots.
        HolderGetter<Structure> holdergetter = structureSetBootstapContext.m_255420_(Registries.f_256944_);
        // Campsite: one attempt per 30 by 30 chunk cell, offset within the first 30 - 10 = 20
        // chunks on each axis, so two campsites end up at least 10 chunks apart.
        structureSetBootstapContext.m_255272_(
                ABANDONED_CAMPSITE,
                new StructureSet(holdergetter.m_255043_(ModStructure.ABANDONED_CAMPSITE), new RandomSpreadStructurePlacement(30, 10, RandomSpreadType.LINEAR, 992374115))
        );
        structureSetBootstapContext.m_255272_(
                BLACKSTONE_TEMPLE,
                new StructureSet(holdergetter.m_255043_(ModStructure.BLACKSTONE_TEMPLE), new RandomSpreadStructurePlacement(40, 15, RandomSpreadType.LINEAR, 384927552))
        );
        // Arena: the sparsest set, with 90-chunk cells and offsets limited to 90 - 65 = 25 chunks.
        structureSetBootstapContext.m_255272_(
                ENFORCER_ARENA,
                new StructureSet(holdergetter.m_255043_(ModStructure.ENFORCER_ARENA), new RandomSpreadStructurePlacement(90, 65, RandomSpreadType.LINEAR, 1185379234))
        );
    }
}
