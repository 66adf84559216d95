/*
 * Declares, for data generation, which textures each mod particle uses, producing the particle
 * description files. Single-texture particles go through sprite and animated ones through
 * spriteSet with a frame count, and every name is placed in the hadean_breathe namespace.
 */
package cybetro.hadean.breathe.datagen.provider;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.common.data.ParticleDescriptionProvider;

import cybetro.hadean.breathe.init.ModParticle;

public class ModParticleDescriptionProvider extends ParticleDescriptionProvider {
    public ModParticleDescriptionProvider(PackOutput output, ExistingFileHelper fileHelper) {
        super(output, fileHelper);
    }

    private ResourceLocation minecraft(String name){
        return ResourceLocation.withDefaultNamespace(name);
    }

    private ResourceLocation location(String name){
        // Every particle texture below is resolved through this helper, which places it in the
        // hadean_breathe namespace.
        return ResourceLocation.fromNamespaceAndPath("hadean_breathe", name);
    }

    @Override
    protected void addDescriptions() {
        // spriteSet expands a base name into numbered frames starting at 0, so punch with 6 names
        // punch_0 through punch_5. Passing false keeps the frames in ascending order.
        this.spriteSet(ModParticle.PUNCH.get(), location("punch"), 6, false);
        this.spriteSet(ModParticle.SPARKLE.get(), location("sparkle"), 4, false);
        this.spriteSet(ModParticle.LARGE_CRACK.get(), location("large_crack"), 3, false);
        this.sprite(ModParticle.SMALL_CRACK.get(), location("small_crack"));
        this.spriteSet(ModParticle.SWEEP.get(), location("sweep"), 8, false);
        // Reuses the first frame of the large_crack set as a single static sprite instead of a
        // texture of its own.
        this.sprite(ModParticle.SMASHER_CRACK.get(), location("large_crack_0"));
        this.sprite(ModParticle.SOUL_SPARK.get(), location("soul_spark"));
        this.spriteSet(ModParticle.ORB_EXPLODE.get(), location("orb_explode"), 8, false);
        this.spriteSet(ModParticle.SMALL_ORB_EXPLODE.get(), location("small_orb_explode"), 6, false);
        // The frame count must match the number of textures that exist: flamesoul expects
        // flamesoul_0 through flamesoul_10.
        this.spriteSet(ModParticle.FLAMESOUL.get(), location("flamesoul"), 11, false);
    }
}
