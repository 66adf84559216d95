/*
 * Checks after boot how many entries the mod put in each Forge registry, its exact sound events,
 * that its COMMON config spec is registered, and that its main network channel carries one message
 * type.
 */
package cybetro.hadean.breathe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import org.junit.jupiter.api.Test;

import cybetro.hadean.breathe.network.DemonModePacket;

/** The mod loads and registers its content, its COMMON config and its network channel. */
class LoadingTest extends BootedModTest {
    /**
     * Counts only keys in the hadean_breathe namespace, so vanilla and other mods' entries leave
     * the totals unchanged.
     */
    private static long ownEntries(IForgeRegistry<?> registry) {
        return registry.getKeys().stream().filter(id -> id.m_135827_().equals("hadean_breathe")).count();
    }

    @Test
    void registersContentConfigAndChannel() {
        assertEquals(38, ownEntries(ForgeRegistries.BLOCKS));
        assertEquals(87, ownEntries(ForgeRegistries.ITEMS));
        assertEquals(4, ownEntries(ForgeRegistries.BLOCK_ENTITY_TYPES));
        assertEquals(16, ownEntries(ForgeRegistries.ENTITY_TYPES));
        assertEquals(4, ownEntries(ForgeRegistries.MOB_EFFECTS));
        assertEquals(11, ownEntries(ForgeRegistries.PARTICLE_TYPES));
        // Compared as a list, so the sounds must come back in this order as well as with these
        // names.
        List<String> sounds = ForgeRegistries.SOUND_EVENTS.getKeys().stream()
                .filter(id -> id.m_135827_().equals("hadean_breathe")).map(ResourceLocation::toString).toList();
        assertEquals(List.of("hadean_breathe:entity.attack.punch", "hadean_breathe:entity.attack.swing",
                "hadean_breathe:entity.attack.heavy_swing"), sounds);

        // The spec is matched by identity with HBConfig.COMMON_SPEC, so an equal but separate spec
        // object would fail.
        assertTrue(ModLoadingContext.get().getConfigs().stream().anyMatch(c -> c.getModId().equals("hadean_breathe")
                && c.getType() == ModConfig.Type.COMMON && c.getSpec() == HBConfig.COMMON_SPEC));
        // A set of one class: registering any other packet type on the channel breaks this check.
        assertEquals(Set.of(DemonModePacket.class), NetworkRegistry.getChannels()
                .get(ResourceLocation.fromNamespaceAndPath("hadean_breathe", "main")).getMessageTypes());
    }
}
