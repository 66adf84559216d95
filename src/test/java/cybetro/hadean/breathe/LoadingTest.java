package cybetro.hadean.breathe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

/** Job L1: the mod loads and registers its content and its COMMON config. */
class LoadingTest extends BootedModTest {
    @Test
    void registersSoundsAndCommonConfig() {
        List<String> sounds = ForgeRegistries.SOUND_EVENTS.getKeys().stream()
                .filter(id -> id.m_135827_().equals("hadean_breathe")).map(ResourceLocation::toString).toList();
        assertEquals(List.of("hadean_breathe:entity.attack.punch", "hadean_breathe:entity.attack.swing",
                "hadean_breathe:entity.attack.heavy_swing"), sounds);

        assertTrue(ModLoadingContext.get().getConfigs().stream().anyMatch(c -> c.getModId().equals("hadean_breathe")
                && c.getType() == ModConfig.Type.COMMON && c.getSpec() == HBConfig.COMMON_SPEC));
        assertEquals(25, HBConfig.COMMON_CONFIG.hadeanEnforcerDamageTime.get());
        assertEquals(12.0, HBConfig.COMMON_CONFIG.hadeanSmasherDamageCap.get());
    }
}
