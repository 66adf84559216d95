// Stand-in for Forge's ModelProvider: builds models by path in one folder (block or item) and writes assets/<ns>/models/<folder>/<name>.json.
package net.minecraftforge.client.model.generators;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;
import standin.DataJson;

public abstract class ModelProvider<T extends ModelBuilder<T>> implements DataProvider {
    protected final PackOutput output;
    protected final String modid;
    protected final String folder;
    protected final BiFunction<ResourceLocation, ExistingFileHelper, T> factory;
    protected final ExistingFileHelper existingFileHelper;
    protected final Map<ResourceLocation, T> generatedModels = new LinkedHashMap<>();

    protected ModelProvider(PackOutput output, String modid, String folder, BiFunction<ResourceLocation, ExistingFileHelper, T> factory, ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.modid = modid;
        this.folder = folder;
        this.factory = factory;
        this.existingFileHelper = existingFileHelper;
    }

    protected abstract void registerModels();

    /** The builder of the model at that path (namespace optional; the folder is added when the path has none). */
    public T getBuilder(String path) {
        ResourceLocation location = path.contains(":") ? new ResourceLocation(path) : new ResourceLocation(modid, path);
        ResourceLocation outputLoc = location.m_135815_().contains("/") ? location : new ResourceLocation(location.m_135827_(), folder + "/" + location.m_135815_());
        // Forge also marks each model built here as generated in the ExistingFileHelper, so later
        // existence checks find it, but this stub marks nothing.
        return generatedModels.computeIfAbsent(outputLoc, loc -> factory.apply(loc, existingFileHelper));
    }

    public T withExistingParent(String name, ResourceLocation parent) {
        return getBuilder(name).parent(getExistingFile(parent));
    }

    public ModelFile.ExistingModelFile getExistingFile(ResourceLocation path) {
        // Forge asserts here that the parent model exists and throws if it does not, but this stub
        // accepts any location.
        return new ModelFile.ExistingModelFile(path, existingFileHelper);
    }

    public ResourceLocation modLoc(String name) {
        return new ResourceLocation(modid, name);
    }

    public ResourceLocation mcLoc(String name) {
        return ResourceLocation.withDefaultNamespace(name);
    }

    /** Writes every model built so far. */
    protected void writeModels() {
        generatedModels.forEach((loc, model) -> DataJson.write(output.m_245114_().resolve("assets").resolve(loc.m_135827_())
                .resolve("models").resolve(loc.m_135815_() + ".json"), model.toJson()));
    }

    @Override
    public void run() {
        generatedModels.clear();
        registerModels();
        writeModels();
    }
}
