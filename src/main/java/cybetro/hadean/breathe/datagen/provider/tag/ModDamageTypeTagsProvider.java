/*
 * Adds the mod's single damage type, HADEAN_FIRE, to three vanilla DamageTypeTags entries under
 * the "hadean_breathe" namespace.
 */
package cybetro.hadean.breathe.datagen.provider.tag;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.DamageTypeTagsProvider;
import net.minecraft.tags.DamageTypeTags;
import net.minecraftforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import cybetro.hadean.breathe.init.ModDamageType;

public class ModDamageTypeTagsProvider extends DamageTypeTagsProvider {

    public ModDamageTypeTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, lookupProvider, "hadean_breathe", existingFileHelper);
    }

    @Override
    protected void m_6577_(HolderLookup.@NotNull Provider provider) {

        // HADEAN_FIRE is passed to m_255204_ as it is, without the .get() the other providers use.
        // The same value also builds the damage sources in the effect classes, so all three tags
        // apply to that damage.
        this.m_206424_(DamageTypeTags.f_268490_).m_255204_(ModDamageType.HADEAN_FIRE);
        this.m_206424_(DamageTypeTags.f_268413_).m_255204_(ModDamageType.HADEAN_FIRE);
        this.m_206424_(DamageTypeTags.f_276146_).m_255204_(ModDamageType.HADEAN_FIRE);

    }
}
