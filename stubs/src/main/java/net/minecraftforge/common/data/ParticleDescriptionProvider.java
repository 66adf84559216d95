// Stand-in for Forge's ParticleDescriptionProvider: the textures of each particle type, written to assets/<ns>/particles/<name>.json.
package net.minecraftforge.common.data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import standin.DataJson;

public abstract class ParticleDescriptionProvider implements DataProvider {
    private final PackOutput output;
    private final Map<ResourceLocation, List<String>> descriptions = new LinkedHashMap<>();

    protected ParticleDescriptionProvider(PackOutput output, ExistingFileHelper fileHelper) {
        this.output = output;
    }

    protected abstract void addDescriptions();

    /** One texture. */
    protected void sprite(ParticleType<?> type, ResourceLocation texture) {
        spriteSet(type, List.of(texture));
    }

    /** Textures base_0 .. base_(count-1), descending when reverse. */
    protected void spriteSet(ParticleType<?> type, ResourceLocation baseName, int numOfTextures, boolean reverse) {
        // Forge rejects a texture count that is not positive, but this stub accepts zero and
        // writes an empty texture list.
        List<ResourceLocation> textures = new ArrayList<>();
        for (int i = 0; i < numOfTextures; i++) {
            int frame = reverse ? numOfTextures - 1 - i : i;
            textures.add(new ResourceLocation(baseName.m_135827_(), baseName.m_135815_() + "_" + frame));
        }
        spriteSet(type, textures);
    }

    private void spriteSet(ParticleType<?> type, List<ResourceLocation> textures) {
        // Forge checks that each texture exists as a particle texture and throws if not, but this
        // stub ignores the file helper.
        ResourceLocation id = Objects.requireNonNull(ForgeRegistries.PARTICLE_TYPES.getKey(type), "unregistered particle type");
        if (descriptions.containsKey(id)) {
            throw new IllegalArgumentException("The particle type " + id + " already has a description");
        }
        descriptions.put(id, textures.stream().map(ResourceLocation::toString).toList());
    }

    @Override
    public void run() {
        addDescriptions();
        PackOutput.PathProvider paths = output.m_245269_(PackOutput.Target.RESOURCE_PACK, "particles");
        descriptions.forEach((id, textures) -> {
            JsonArray array = new JsonArray();
            textures.forEach(array::add);
            JsonObject json = new JsonObject();
            json.add("textures", array);
            DataJson.write(paths.m_245731_(id), json);
        });
    }

    @Override
    public String m_6055_() {
        return "Particle Descriptions";
    }
}
