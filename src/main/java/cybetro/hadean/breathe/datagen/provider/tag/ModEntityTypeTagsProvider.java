/*
 * Fills two entity type tags: a mod tag from ModTag.EntityTypes and Forge's common BOSSES tag. The
 * members are the entity types registered in ModEntity. The constructor forwards everything to the
 * base provider with the "hadean_breathe" namespace. m_6577_ resolves each type with .get() while
 * it builds the tags, so the registrations must exist by then.
 */
package cybetro.hadean.breathe.datagen.provider.tag;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.EntityTypeTagsProvider;
import net.minecraftforge.common.Tags;
import net.minecraftforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import cybetro.hadean.breathe.init.ModEntity;
import cybetro.hadean.breathe.init.ModTag;

public class ModEntityTypeTagsProvider extends EntityTypeTagsProvider {

    public ModEntityTypeTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> provider, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, provider, "hadean_breathe", existingFileHelper);
    }

    @Override
    protected void m_6577_(HolderLookup.@NotNull Provider provider) {
        // Eight mob types go into TRAP_IMMUNE. This provider only lists the members; the code that
        // acts on the tag lives elsewhere.
        m_206424_(ModTag.EntityTypes.TRAP_IMMUNE).m_255179_(
                ModEntity.FLAMED_HUSK.get(),
                ModEntity.FLAME_GUARDIAN.get(),
                ModEntity.ARMORED_BEAST.get(),
                ModEntity.MINI_HADEAN_GHAST.get(),
                ModEntity.HADEAN_GHAST.get(),
                ModEntity.HADEAN_ENFORCER.get(),
                ModEntity.HADEAN_BLASTER.get(),
                ModEntity.HADEAN_SMASHER.get()
        );
        // The three bosses are a subset of the eight types above, so each of them ends up in both
        // tags.
        m_206424_(Tags.EntityTypes.BOSSES).m_255179_(
                ModEntity.HADEAN_ENFORCER.get(),
                ModEntity.HADEAN_BLASTER.get(),
                ModEntity.HADEAN_SMASHER.get()
        );
    }
}
