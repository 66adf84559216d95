// Replacement for cybetro.lib's client registrations: the particle providers of the lib's own particle types.
package cybetro.lib.client.event;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import cybetro.lib.client.particle.ColorParticle;
import cybetro.lib.client.particle.OrbLightningParticle;
import cybetro.lib.client.particle.RippleParticle;
import cybetro.lib.client.particle.VerticalRippleParticle;
import cybetro.lib.init.VLParticle;

@Mod.EventBusSubscriber(modid = "cybetrolib", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class LibClientSetup {
    @SubscribeEvent
    public static void registerParticles(RegisterParticleProvidersEvent event) {
        event.registerSpriteSet(VLParticle.HORIZONTAL_RIPPLE.get(), RippleParticle.Provider::new);
        event.registerSpriteSet(VLParticle.DUCK_HORIZONTAL_RIPPLE.get(), RippleParticle.DuckProvider::new);
        event.registerSpriteSet(VLParticle.VERTICAL_RIPPLE.get(), VerticalRippleParticle.Provider::new);
        event.registerSpriteSet(VLParticle.FLASH.get(), ColorParticle.FlashProvider::new);
        event.registerSpriteSet(VLParticle.SMOKE.get(), ColorParticle.SmokeProvider::new);
        event.registerSpriteSet(VLParticle.TRAIL.get(), ColorParticle.TrailProvider::new);
        event.registerSpriteSet(VLParticle.SPIN_TRAIL.get(), ColorParticle.SpinTrailProvider::new);
        event.registerSpriteSet(VLParticle.ENTITY_TRAIL.get(), ColorParticle.EntityTrailProvider::new);
        event.registerSpriteSet(VLParticle.ORB_LIGHTNING.get(), OrbLightningParticle.Provider::new);
    }
}
