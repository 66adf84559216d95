/*
 * A mob effect that, while active, applies three flat modifiers to three attributes. Each modifier
 * is registered once in the constructor under its own fixed UUID.
 */
package cybetro.hadean.breathe.mob_effect;

import java.util.UUID;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class DemonizeEffect extends MobEffect {
    /**
     * The UUIDs are constants, so each modifier carries the same id every time the effect is
     * applied. They are public so other code can refer to them.
     */
    public static final UUID MODIFIER_UUID = UUID.fromString("F1702248-8170-4D4D-946C-407400BEDC25");
    public static final UUID MODIFIER_UUID1 = UUID.fromString("B62F03C7-90DD-4B00-B858-0DE77D94BC2A");
    public static final UUID MODIFIER_UUID2 = UUID.fromString("E3426CCB-D78F-4E2E-97DF-4A31E485D262");

    public DemonizeEffect(MobEffectCategory category, int color) {
        super(category, color);
        // Each call registers an ADDITION modifier, so 0.1, 3 and 0.3 are added as flat offsets
        // rather than as multipliers.
        this.m_19472_(Attributes.f_22279_, MODIFIER_UUID.toString(), (double) 0.1,
                AttributeModifier.Operation.ADDITION);
        this.m_19472_(Attributes.f_22281_, MODIFIER_UUID1.toString(), (double) 3,
                AttributeModifier.Operation.ADDITION);
        this.m_19472_(Attributes.f_22283_, MODIFIER_UUID2.toString(), (double) 0.3,
                AttributeModifier.Operation.ADDITION);
    }
}
