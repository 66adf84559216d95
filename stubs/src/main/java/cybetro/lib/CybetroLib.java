// Replacement for cybetro.lib's mod class: registers the lib's effect, sound, particle and entity types and its network messages.
package cybetro.lib;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import cybetro.lib.init.VLEntity;
import cybetro.lib.init.VLMobEffect;
import cybetro.lib.init.VLParticle;
import cybetro.lib.init.VLSoundEvent;
import cybetro.lib.network.VLNetwork;

@Mod(CybetroLib.MODID)
public class CybetroLib {
    public static final String MODID = "cybetrolib";

    public CybetroLib() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        VLMobEffect.MOB_EFFECTS.register(modEventBus);
        VLSoundEvent.SOUND_EVENTS.register(modEventBus);
        VLParticle.PARTICLE_TYPES.register(modEventBus);
        VLEntity.ENTITY_TYPES.register(modEventBus);
        VLNetwork.init();
    }
}
