/*
 * Defines an effect that registers three attribute modifiers in its constructor. Each adds a flat
 * amount to its attribute while the effect is active: 0.1, 3.0 and 0.3.
 */
package cybetro.hadean.breathe.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class DemonizeEffect extends MobEffect {

    public DemonizeEffect(MobEffectCategory mobEffectCategory, int color) {
        super(mobEffectCategory, color);
        // Each modifier is identified by its own fixed UUID string, so the three strings must stay
        // distinct.
        this.m_19472_(Attributes.f_22279_, "F1702248-8170-4D4D-946C-407400BEDC25", 0.1, AttributeModifier.Operation.ADDITION);
        this.m_19472_(Attributes.f_22281_, "B62F03C7-90DD-4B00-B858-0DE77D94BC2A", 3.0, AttributeModifier.Operation.ADDITION);
        this.m_19472_(Attributes.f_22283_, "E3426CCB-D78F-4E2E-97DF-4A31E485D262", 0.3, AttributeModifier.Operation.ADDITION);
    }
}
