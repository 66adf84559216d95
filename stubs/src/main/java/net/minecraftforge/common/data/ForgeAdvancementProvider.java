// Stand-in for Forge's ForgeAdvancementProvider: runs the advancement generators and writes each advancement to data/<ns>/advancements/<path>.json.
package net.minecraftforge.common.data;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.advancements.Advancement;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import standin.DataJson;

public class ForgeAdvancementProvider implements DataProvider {
    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registries;
    private final ExistingFileHelper existingFileHelper;
    private final List<AdvancementGenerator> generators;

    public ForgeAdvancementProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, ExistingFileHelper existingFileHelper, List<AdvancementGenerator> generators) {
        this.output = output;
        this.registries = registries;
        this.existingFileHelper = existingFileHelper;
        this.generators = List.copyOf(generators);
    }

    /**
     * Unlike Forge's provider, whose run takes a cached output and returns a future, this run
     * takes no argument, blocks on the registry lookup and writes each advancement file at once.
     */
    @Override
    public void run() {
        Set<ResourceLocation> ids = new HashSet<>();
        PackOutput.PathProvider paths = output.m_245269_(PackOutput.Target.DATA_PACK, "advancements");
        HolderLookup.Provider lookup = registries.join();
        for (AdvancementGenerator generator : generators) {
            generator.generate(lookup, advancement -> {
                if (!ids.add(advancement.m_138327_())) {
                    throw new IllegalStateException("Duplicate advancement " + advancement.m_138327_());
                }
                DataJson.write(paths.m_245731_(advancement.m_138327_()), advancement.m_138313_().m_138400_());
            }, existingFileHelper);
        }
    }

    @Override
    public String m_6055_() {
        return "Advancements";
    }

    public interface AdvancementGenerator {
        void generate(HolderLookup.Provider registries, java.util.function.Consumer<Advancement> saver, ExistingFileHelper existingFileHelper);
    }
}
