/*
 * Declares three attack sound events through a Forge deferred register under the "hadean_breathe"
 * namespace; the register has to be attached to the mod event bus before any of these entries
 * resolve.
 */
package cybetro.hadean.breathe.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSoundEvent {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "hadean_breathe");
    public static final RegistryObject<SoundEvent> PUNCH = register("entity.attack.punch");
    public static final RegistryObject<SoundEvent> SWING = register("entity.attack.swing");
    public static final RegistryObject<SoundEvent> HEAVY_SWING = register("entity.attack.heavy_swing");

    /**
     * Each event is built lazily from the name, so "entity.attack.punch" becomes the location
     * hadean_breathe:entity.attack.punch.
     */
    public static RegistryObject<SoundEvent> register(String name) {
        return SOUND_EVENTS.register(name, () -> SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath("hadean_breathe", name)));
    }
}
