/*
 * Reacts to two Forge game-bus events, through static handlers found by the annotation that share
 * no state. When a block passes the m_21254_ check against a living attacker, it punishes that
 * attacker according to the blocker's main-hand item. It also cancels some damage to an entity
 * wearing both flame copper armor pieces.
 */
package cybetro.hadean.breathe.event;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.ShieldBlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import cybetro.hadean.breathe.init.HBItem;
import cybetro.hadean.breathe.init.HBMobEffect;
import cybetro.lib.init.MobEffectInit;
import cybetro.lib.util.EntityUtil;

@Mod.EventBusSubscriber(modid = "hadean_breathe")
public class HECommonEvent {
    @SubscribeEvent
    public static void onShieldBlock(ShieldBlockEvent event) {
        LivingEntity player = event.getEntity();
        // The attacker can be null or non-living. The instanceof pattern below is false for null,
        // so in both cases every effect is skipped.
        Entity attacker = event.getDamageSource().m_7639_();
        ItemStack mainHandItem = player.m_21120_(player.m_7655_());
        if (player.m_21254_() && attacker instanceof LivingEntity livingAttacker) {
            // Ember reflects a quarter of the blocked damage and heals the blocker when it lands
            if (mainHandItem.m_150930_((Item) HBItem.EMBER.get())) {
                // The reflected damage is a quarter of the original blocked amount, so 8.0 blocked
                // gives 2.0. The 3.0 heal follows only when forceHurt returns true.
                if (EntityUtil.forceHurt(livingAttacker, player.m_269291_().m_269333_(player), event.getOriginalBlockedDamage() * 0.25F)) {
                    player.m_5634_(3.0F);
                }
            }
            // This is checked apart from the Ember branch. The fire effect lasts 40 ticks at
            // amplifier 0, with both booleans false.
            if (mainHandItem.m_150930_((Item) HBItem.ASH_SHIELD.get())) {
                EntityUtil.forceAddEffect(livingAttacker, new MobEffectInstance((MobEffect) HBMobEffect.HADEAN_FIRE.get(), 40, 0, false, false));
                // Vertigo for 20 ticks is added on top of the fire only when the value from
                // m_188500_ is at most 0.3.
                if (player.m_217043_().m_188500_() <= 0.3) {
                    EntityUtil.forceAddEffect(livingAttacker, new MobEffectInstance((MobEffect) MobEffectInit.VERTIGO.get(), 20, 0, false, false));
                }
            }
        }
    }

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        LivingEntity livingEntity = event.getEntity();
        DamageSource damageSource = event.getSource();
        if (livingEntity.m_6844_(EquipmentSlot.HEAD).m_150930_((Item) HBItem.FLAME_COPPER_HELMET.get())) {
            if (livingEntity.m_6844_(EquipmentSlot.CHEST).m_150930_((Item) HBItem.FLAME_COPPER_CHESTPLATE.get())) {
                // Both armor pieces must be worn, and the source must match one of these two
                // damage types. Cancelling the hurt event stops that damage from being applied.
                if (damageSource.m_276093_(DamageTypes.f_268631_) || damageSource.m_276093_(DamageTypes.f_268468_)) {
                    event.setCanceled(true);
                }
            }
        }
    }
}
