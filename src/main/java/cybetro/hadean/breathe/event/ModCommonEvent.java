/*
 * Forge event handlers that give this mod's items and armor their combat effects: shield-block
 * retaliation, fire-tag immunity, damage scaling, periodic self-healing and an extra chicken drop.
 * Each handler is stateless. Each reads the entity, its equipment and the damage source, then
 * changes the event. Within onLivingHurt order matters, because the flat bonus is added before the
 * multipliers.
 */
package cybetro.hadean.breathe.event;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.ShieldBlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import cybetro.hadean.breathe.entity.mob.boss.HadeanEnforcerEntity;
import cybetro.hadean.breathe.init.ModDamageType;
import cybetro.hadean.breathe.init.ModItem;
import cybetro.hadean.breathe.init.ModMobEffect;
import cybetro.hadean.breathe.item.armor.EnforcerArmorItem;
import cybetro.lib.init.VLMobEffect;
import cybetro.lib.util.EntityUtil;

@Mod.EventBusSubscriber(modid = "hadean_breathe")
public class ModCommonEvent {

    @SubscribeEvent
    public static void onShieldBlock(ShieldBlockEvent event) {
        final LivingEntity entity = event.getEntity();
        final Entity damager = event.getDamageSource().m_7639_();
        final ItemStack item = entity.m_21211_();
        // Both shield effects need a living m_7639_ from the blocked source, so blocks from other
        // causes do nothing here. The item checked is the blocker's m_21211_.
        if (damager instanceof LivingEntity target) {
            if (item.m_150930_(ModItem.EMBER.get()) && !(entity instanceof HadeanEnforcerEntity)) {
                final DamageSource source = entity instanceof Player player ? entity.m_269291_().m_269075_(player) : entity.m_269291_().m_269333_(entity);
                // Reflects a quarter of the blocked amount, so 8 blocked deals 2 to the attacker.
                // m_5634_(3.0f) on the blocker follows only if m_6469_ returned true.
                // HadeanEnforcerEntity is excluded from this branch.
                if (target.m_6469_(source, event.getOriginalBlockedDamage() * 0.25f)) {
                    entity.m_5634_(3.0f);
                }
                // For players the item and 20 are passed to m_41524_ on m_36335_, then m_5810_ is
                // called. This runs whether or not the reflected hit landed.
                if (entity instanceof Player player) {
                    player.m_36335_().m_41524_(item.m_41720_(), 20);
                    player.m_5810_();
                }
            }
            // This is checked separately from EMBER. HADEAN_FIRE for 40 ticks is forced on the
            // attacker on every block. VERTIGO for 20 ticks is added when the blocker's m_188500_
            // roll is at most 0.3.
            if (item.m_150930_(ModItem.ASH_SHIELD.get())) {
                EntityUtil.forceAddEffect(target, new MobEffectInstance(ModMobEffect.HADEAN_FIRE.get(), 40, 0, false, false));
                if (entity.m_217043_().m_188500_() <= 0.3) {
                    EntityUtil.forceAddEffect(target, new MobEffectInstance(VLMobEffect.VERTIGO.get(), 20, 0, false, false));
                }
            }
        }
    }

    @SubscribeEvent
    public static void onLivingAttack(LivingAttackEvent event) {
        final LivingEntity entity = event.getEntity();
        final DamageSource source = event.getSource();
        // Cancelling the attack event stops the whole attack, so a full Enforcer set ignores every
        // source tagged f_268745_ before onLivingHurt sees it.
        if (EnforcerArmorItem.isFullSetArmor(entity) && source.m_269533_(DamageTypeTags.f_268745_)) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        final LivingEntity hurt = event.getEntity();
        final DamageSource source = event.getSource();
        // The +2 bonus needs m_7640_ and m_7639_ to be the same living entity, wearing the full
        // Enforcer set and holding EMBER in m_21205_. It is added before every multiplier below,
        // so later factors scale it too.
        if (source.m_7640_() instanceof LivingEntity attacker && (source.m_7640_() == source.m_7639_() && EnforcerArmorItem.isFullSetArmor(attacker) && attacker.m_21205_().m_150930_(ModItem.EMBER.get()))) {
            event.setAmount(event.getAmount() + 2.0f);
        }

        // This and the reductions below stack multiplicatively. Example: 10 tagged damage to a
        // HADEAN_FIRE victim wearing the flame copper helmet and chestplate becomes 10 × 2 = 20,
        // then 20 × 0.4 = 8.
        if (hurt.m_21023_(ModMobEffect.HADEAN_FIRE.get()) && event.getSource().m_269533_(DamageTypeTags.f_268745_)) {
            event.setAmount(event.getAmount() * 2.0f);
        }

        if (hurt.m_6844_(EquipmentSlot.HEAD).m_150930_(ModItem.FLAME_COPPER_HELMET.get()) &&
                hurt.m_6844_(EquipmentSlot.CHEST).m_150930_(ModItem.FLAME_COPPER_CHESTPLATE.get()) &&
                source.m_269533_(DamageTypeTags.f_268745_)) {
            event.setAmount(event.getAmount() * 0.4f);
        }

        // Platinum needs all four slots and one of the three listed vanilla types or HADEAN_FIRE.
        // With these, 10 damage becomes 3.5.
        if (hurt.m_6844_(EquipmentSlot.HEAD).m_150930_(ModItem.PLATINUM_HELMET.get()) &&
                hurt.m_6844_(EquipmentSlot.CHEST).m_150930_(ModItem.PLATINUM_CHESTPLATE.get()) &&
                hurt.m_6844_(EquipmentSlot.LEGS).m_150930_(ModItem.PLATINUM_LEGGINGS.get()) &&
                hurt.m_6844_(EquipmentSlot.FEET).m_150930_(ModItem.PLATINUM_BOOTS.get()) &&
                (source.m_276093_(DamageTypes.f_268515_) || source.m_276093_(DamageTypes.f_268530_) || source.m_276093_(DamageTypes.f_268493_) || source.m_276093_(ModDamageType.HADEAN_FIRE))) {
            event.setAmount(event.getAmount() * 0.35f);
        }

        // For a full Enforcer set the dying factor and the type factor combine. Example: 10 damage
        // of a listed type while isDying holds becomes 10 × 0.75 × 0.25 = 1.875.
        if (EnforcerArmorItem.isFullSetArmor(hurt)) {
            if (EnforcerArmorItem.isDying(hurt)) {
                event.setAmount(event.getAmount() * 0.75f);
            }
            if (source.m_276093_(DamageTypes.f_268515_) || source.m_276093_(DamageTypes.f_268530_) || source.m_276093_(DamageTypes.f_268493_) || source.m_276093_(ModDamageType.HADEAN_FIRE)) {
                event.setAmount(event.getAmount() * 0.25f);
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        final Player player = event.player;
        // Acts only in the END phase, only when f_46443_ is false, and only when f_19797_ is a
        // multiple of 60. A dying full-Enforcer wearer therefore gets m_5634_(1.0f) once every 60
        // counts.
        if (event.phase == TickEvent.Phase.END && !player.m_9236_().f_46443_ && player.f_19797_ % 60 == 0) {
            if (EnforcerArmorItem.isFullSetArmor(player) && EnforcerArmorItem.isDying(player)) {
                player.m_5634_(1.0f);
            }
        }
    }

    @SubscribeEvent
    public static void onLivingDrops(LivingDropsEvent event) {
        if (event.getEntity() instanceof Chicken chicken) {
            // The extra drop needs a chicken whose m_6162_ is false, killed by HADEAN_FIRE damage,
            // and an m_188501_ roll under 0.5. The item is created at the chicken's position,
            // m_32060_ is called on it, and it joins the event's drop list.
            if (!chicken.m_6162_() && event.getSource().m_276093_(ModDamageType.HADEAN_FIRE) && chicken.m_217043_().m_188501_() < 0.5f) {
                final ItemEntity item = new ItemEntity(chicken.m_9236_(), chicken.m_20185_(), chicken.m_20186_(), chicken.m_20189_(), ModItem.LAVA_CHICKEN.get().m_7968_());
                item.m_32060_();
                event.getDrops().add(item);
            }
        }
    }
}
