/*
 * Checks that monsters created from their entity types carry the values of the attribute sets
 * registered for them.
 */
package cybetro.hadean.breathe;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import org.junit.jupiter.api.Test;

import cybetro.hadean.breathe.init.ModEntity;

/** Each monster type is created with the attribute set the mod gave it in EntityAttributeCreationEvent. */
class AttributesTest extends BootedModTest {
    @Test
    void monstersAreCreatedWithTheirAttributeSets() {
        ServerLevel level = newWorld();
        // Created from the type in a fresh world, so the values read next come only from its
        // attribute set.
        LivingEntity guardian = ModEntity.FLAME_GUARDIAN.get().m_20615_(level);
        assertEquals(120.0F, guardian.m_21233_());
        assertEquals(120.0F, guardian.m_21223_());
        LivingEntity husk = ModEntity.FLAMED_HUSK.get().m_20615_(level);
        // The husk's 30 and its base value of 3.0 come from its own set, apart from the
        // guardian's.
        assertEquals(30.0F, husk.m_21233_());
        assertEquals(3.0, husk.m_21051_(Attributes.f_22281_).m_22135_());
    }
}
