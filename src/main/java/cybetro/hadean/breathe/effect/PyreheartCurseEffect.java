/*
 * Ties an entity to the nearest HadeanEnforcerEntity. Every 20 duration steps, on the server only,
 * it searches the entity's bounding box inflated by 64. If the closest enforcer is farther than
 * 12, it deals HADEAN_FIRE damage that grows with the extra distance. The constructor adds a
 * zero-valued modifier under CURSE_UUID, and isCursed checks for that marker.
 */
package cybetro.hadean.breathe.effect;

import java.util.Comparator;
import java.util.UUID;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

import cybetro.hadean.breathe.entity.mob.boss.HadeanEnforcerEntity;
import cybetro.hadean.breathe.init.ModDamageType;

public class PyreheartCurseEffect extends MobEffect {

    /**
     * The constructor's modifier and the lookup in isCursed share this UUID. Changing it in only
     * one place would break the check.
     */
    private static final UUID CURSE_UUID = UUID.fromString("38855167-f408-4a4a-b3c4-9a85152810ad");

    public PyreheartCurseEffect(MobEffectCategory mobEffectCategory, int color) {
        super(mobEffectCategory, color);
        // A value of 0 with ADDITION leaves the attribute unchanged. The modifier serves only as a
        // marker for isCursed.
        this.m_19472_(Attributes.f_22276_, CURSE_UUID.toString(), 0, AttributeModifier.Operation.ADDITION);
    }

    @Override
    public void m_6742_(LivingEntity livingEntity, int amplifier) {
        if (!livingEntity.m_9236_().f_46443_) {
            LivingEntity boss = livingEntity.m_9236_()
                    .m_45976_(HadeanEnforcerEntity.class, livingEntity.m_20191_().m_82400_(64.0))
                    .stream()
                    .min(Comparator.comparingDouble(entity -> entity.m_20280_(livingEntity)))
                    .orElse(null);

            // If no enforcer is inside the inflated box, the tick does nothing.
            if (boss != null) {
                double distance = livingEntity.m_20270_(boss);
                double radius = 12.0;

                if (livingEntity.m_20270_(boss) > radius) {
                    // At a distance of 20 with amplifier 0, damage is 2 + 8 × 0.5 = 6; with
                    // amplifier 1 it is 2 + 8 × 0.75 = 8. Just past 12 the damage starts at about
                    // 2.
                    float damage = 2.0f + (float) (distance - radius) * (0.5f + amplifier * 0.25f);
                    livingEntity.m_6469_(livingEntity.m_269291_().m_269079_(ModDamageType.HADEAN_FIRE), damage);
                }
            }
        }
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return duration % 20 == 0;
    }

    /**
     * Returns false when the entity has no such attribute at all, rather than failing.
     */
    public static boolean isCursed(LivingEntity entity) {
        AttributeInstance attribute = entity.m_21051_(Attributes.f_22276_);
        return attribute != null && attribute.m_22111_(CURSE_UUID) != null;
    }
}
