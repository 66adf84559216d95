// Stand-in for Minecraft's Registries: the keys of the registries the mod names.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class Registries {
    /** SOUND_EVENT */
    public static final ResourceKey<Registry<SoundEvent>> f_256840_ = key("sound_event");

    private static <T> ResourceKey<Registry<T>> key(String name) {
        return ResourceKey.m_135788_(ResourceLocation.withDefaultNamespace(name));
    }
}
