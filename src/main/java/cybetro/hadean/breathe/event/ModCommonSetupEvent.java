/*
 * Registers attribute sets for the mod's eight custom mob types when Forge fires
 * EntityAttributeCreationEvent on the mod bus. Each entry pairs a registered type from ModEntity
 * with the builder from that mob's class, finished by m_22265_.
 */
package cybetro.hadean.breathe.event;

import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import cybetro.hadean.breathe.entity.mob.boss.HadeanBlasterEntity;
import cybetro.hadean.breathe.entity.mob.boss.HadeanEnforcerEntity;
import cybetro.hadean.breathe.entity.mob.boss.HadeanSmasherEntity;
import cybetro.hadean.breathe.entity.mob.monster.ArmoredBeastEntity;
import cybetro.hadean.breathe.entity.mob.monster.FlameGuardianEntity;
import cybetro.hadean.breathe.entity.mob.monster.FlamedHuskEntity;
import cybetro.hadean.breathe.entity.mob.monster.HadeanGhastEntity;
import cybetro.hadean.breathe.entity.mob.monster.MiniHadeanGhastEntity;
import cybetro.hadean.breathe.init.ModEntity;

@Mod.EventBusSubscriber(modid = "hadean_breathe", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModCommonSetupEvent {
    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // FlamedHuskEntity supplies its builder through m_34328_. The other seven use a
        // createAttributes method.
        event.put(ModEntity.FLAMED_HUSK.get(), FlamedHuskEntity.m_34328_().m_22265_());
        event.put(ModEntity.FLAME_GUARDIAN.get(), FlameGuardianEntity.createAttributes().m_22265_());
        event.put(ModEntity.ARMORED_BEAST.get(), ArmoredBeastEntity.createAttributes().m_22265_());
        event.put(ModEntity.HADEAN_ENFORCER.get(), HadeanEnforcerEntity.createAttributes().m_22265_());
        event.put(ModEntity.HADEAN_GHAST.get(), HadeanGhastEntity.createAttributes().m_22265_());
        event.put(ModEntity.MINI_HADEAN_GHAST.get(), MiniHadeanGhastEntity.createAttributes().m_22265_());
        event.put(ModEntity.HADEAN_BLASTER.get(), HadeanBlasterEntity.createAttributes().m_22265_());
        event.put(ModEntity.HADEAN_SMASHER.get(), HadeanSmasherEntity.createAttributes().m_22265_());
    }
}
