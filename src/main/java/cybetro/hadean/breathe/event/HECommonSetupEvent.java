/*
 * Supplies attribute sets for seven living entity types during the mod-bus attribute creation
 * event. Each put pairs a registered type from HBEntity with a finished attribute builder. The
 * get() calls on the HBEntity suppliers run only here, once entity types exist.
 */
package cybetro.hadean.breathe.event;

import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import cybetro.hadean.breathe.entity.ArmoredBeastEntity;
import cybetro.hadean.breathe.entity.FlameGuardianEntity;
import cybetro.hadean.breathe.entity.FlamedHuskEntity;
import cybetro.hadean.breathe.entity.HadeanBlasterEntity;
import cybetro.hadean.breathe.entity.HadeanEnforcerEntity;
import cybetro.hadean.breathe.entity.HadeanGhastEntity;
import cybetro.hadean.breathe.entity.HadeanSmasherEntity;
import cybetro.hadean.breathe.init.HBEntity;

@Mod.EventBusSubscriber(modid = "hadean_breathe", bus = Mod.EventBusSubscriber.Bus.MOD)
public class HECommonSetupEvent {
    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // The flamed husk takes its builder from m_34328_ rather than a createAttributes method of
        // its own, unlike the other six. The five MISC types from HBEntity get no attributes here.
        event.put(HBEntity.FLAMED_HUSK.get(), FlamedHuskEntity.m_34328_().m_22265_());
        event.put(HBEntity.FLAME_GUARDIAN.get(), FlameGuardianEntity.createAttributes().m_22265_());
        event.put(HBEntity.ARMORED_BEAST.get(), ArmoredBeastEntity.createAttributes().m_22265_());
        event.put(HBEntity.HADEAN_ENFORCER.get(), HadeanEnforcerEntity.createAttributes().m_22265_());
        event.put(HBEntity.HADEAN_GHAST.get(), HadeanGhastEntity.createAttributes().m_22265_());
        event.put(HBEntity.HADEAN_BLASTER.get(), HadeanBlasterEntity.createAttributes().m_22265_());
        event.put(HBEntity.HADEAN_SMASHER.get(), HadeanSmasherEntity.createAttributes().m_22265_());

    }
}
