// Replacement for cybetro.lib's sound events: DUCK, the quack the duck variants play.
package cybetro.lib.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class VLSoundEvent {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "cybetrolib");

    public static final RegistryObject<SoundEvent> DUCK = SOUND_EVENTS.register("duck",
            () -> SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath("cybetrolib", "duck")));
}
