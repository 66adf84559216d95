/*
 * Sends particles from the server level and checks what the client's particle engine then holds
 * and draws. particles and last read the engine's list, and last takes its final element, so each
 * send is followed by a tick before last is read. wearEnforcerSet equips all four enforcer pieces
 * and returns the chestplate's tag, which the tests use to set demonTime. The crack test also
 * draws a frame and keeps only the particle render types through particleVertices.
 */
package cybetro.hadean.breathe.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import com.mojang.blaze3d.vertex.BufferBuilder;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

import cybetro.hadean.breathe.client.particle.EyeTrailParticle;
import cybetro.hadean.breathe.client.particle.LargeCrackParticle;
import cybetro.hadean.breathe.client.particle.SmallCrackParticle;
import cybetro.hadean.breathe.client.particle.SmasherCrackParticle;
import cybetro.hadean.breathe.init.ModItem;
import cybetro.hadean.breathe.init.ModKeyMapping;
import cybetro.hadean.breathe.init.ModParticle;
import cybetro.hadean.breathe.particle.SweepParticleOptions;

/** Particles the server sends reach the client's engine, built by the providers the mod registered. */
class ParticlesTest extends RenderTestBase {
    private static List<Particle> particles() {
        return Minecraft.m_91087_().f_91061_.getParticles();
    }

    private static Particle last() {
        // This depends on the newest particle being at the end of the engine's list; an empty list
        // makes get throw IndexOutOfBoundsException.
        return particles().get(particles().size() - 1);
    }

    private static CompoundTag wearEnforcerSet(ServerPlayer player) {
        player.m_8061_(EquipmentSlot.HEAD, new ItemStack(ModItem.ENFORCER_HOOD.get()));
        player.m_8061_(EquipmentSlot.LEGS, new ItemStack(ModItem.ENFORCER_LEGGINGS.get()));
        player.m_8061_(EquipmentSlot.FEET, new ItemStack(ModItem.ENFORCER_BOOTS.get()));
        ItemStack chest = new ItemStack(ModItem.ENFORCER_CHESTPLATE.get());
        player.m_8061_(EquipmentSlot.CHEST, chest);
        // Returns the chestplate's tag so a caller can set its counters, as the first test does
        // with demonTime 400.
        return chest.m_41784_();
    }

    @Test
    void eachRegisteredProviderBuildsItsParticle() {
        ServerLevel level = newWorld();
        ServerPlayer player = player();
        wearEnforcerSet(player).m_128405_("demonTime", 400);
        List<String> built = new ArrayList<>();
        // The expected list below is in the order getEntries yields, one entry per registered
        // type.
        for (RegistryObject<ParticleType<?>> entry : ModParticle.PARTICLE_TYPES.getEntries()) {
            ParticleType<?> type = entry.get();
            // Sweep and eye trail need data objects, both carrying the player's id. Every other
            // type is sent as its own options object, hence the cast.
            ParticleOptions options = type == ModParticle.SWEEP.get() ? new SweepParticleOptions(0, 90, 0, 0, 1, 0, player.m_19879_())
                    : type == ModParticle.EYE_TRAIL.get() ? new EyeTrailParticle.ColorData(255, 0, 0, player.m_19879_(), 0.25)
                    : (ParticleOptions) type;
            // count 0: one particle whose motion is speed (1) times the distances (0, 0.25, 0)
            level.m_8767_(options, 2.5, 1, 2.5, 0, 0, 0.25, 0, 1);
            // One tick per send lets the particle be built on the client before last reads it. The
            // recorded pair is the registry path and the class name of the newest particle.
            tick(1);
            built.add(entry.getId().m_135815_() + "=" + last().getClass().getSimpleName());
        }
        // The eleven names pair each registry path with the provider-built class that bears its
        // name, in registration order.
        assertEquals(List.of("punch=PunchParticle", "sparkle=SparkleParticle", "large_crack=LargeCrackParticle",
                "small_crack=SmallCrackParticle", "sweep=SweepParticle", "eye_trail=EyeTrailParticle",
                "smasher_crack=SmasherCrackParticle", "soul_spark=SoulSparkParticle", "orb_explode=OrbExplodeParticle",
                "small_orb_explode=SmallOrbExplodeParticle", "flamesoul=FlamesoulParticle"), built);
        // The flamesoul (last sent) moved by its speed in its first tick: 1 + 0.25.
        assertEquals(1.25, last().position().f_82480_, 1e-9);
    }

    @Test
    void eyeTrailFollowsThePlayerAndEndsWithDemonTime() {
        newWorld();
        ServerPlayer player = player();
        CompoundTag data = wearEnforcerSet(player);
        // The skill key mapping is set true and then false. After three ticks, two
        // EyeTrailParticle instances are expected.
        ModKeyMapping.USE_SKILL.m_7249_(true);
        ModKeyMapping.USE_SKILL.m_7249_(false);
        tick(3);
        List<Particle> eyes = particles().stream().filter(p -> p instanceof EyeTrailParticle).toList();
        assertEquals(2, eyes.size());
        // The player moves to x 6.5. After one tick, each eye must match m_146892_'s height
        // exactly and lie within 0.5 of it, so the trails follow the player rather than stay where
        // they spawned.
        player.m_6034_(6.5, 0, 0.5);
        tick(1);
        for (Particle eye : eyes) {
            assertEquals(player.m_146892_().f_82480_, eye.position().f_82480_, 1e-9);
            assertTrue(eye.position().m_82554_(player.m_146892_()) < 0.5, eye.position().toString());
        }
        // With demonTime at 0, one tick is enough to remove every eye trail.
        data.m_128405_("demonTime", 0);
        tick(1);
        assertTrue(particles().stream().noneMatch(p -> p instanceof EyeTrailParticle));
    }

    @Test
    void sweepFollowsItsEntity() {
        ServerLevel level = newWorld();
        ServerPlayer player = player();
        // The sweep is bound to the player's id. After the player moves to (4.5, 0, −2.5), the
        // sweep sits at (5, 1, −2.5), which matches the player's position plus (0.5, 1, 0), the
        // fourth to sixth option arguments.
        level.m_8767_(new SweepParticleOptions(0, 90, 0, 0.5, 1, 0, player.m_19879_()), 0.5, 1, 0.5, 0, 0, 0, 0, 0);
        tick(1);
        Particle sweep = last();
        player.m_6034_(4.5, 0, -2.5);
        tick(1);
        assertEquals(new Vec3(5, 1, -2.5), sweep.position());
    }

    @Test
    void cracksLieFlatOnTheGroundAndTheSmallOneFades() {
        ServerLevel level = newWorld();
        level.m_8767_(ModParticle.LARGE_CRACK.get(), 2.5, 0, 2.5, 0, 0, 0, 0, 0);
        level.m_8767_(ModParticle.SMALL_CRACK.get(), -2.5, 0, 2.5, 0, 0, 0, 0, 0);
        level.m_8767_(ModParticle.SMASHER_CRACK.get(), 2.5, 0, -2.5, 0, 0, 0, 0, 0);
        tick(1);
        // All three cracks exist after a single tick, listed in the order they were sent.
        assertEquals(List.of(LargeCrackParticle.class, SmallCrackParticle.class, SmasherCrackParticle.class),
                particles().stream().map(Object::getClass).toList());
        // Sprites from the particle descriptions: the smasher's crack reuses the first large_crack frame.
        assertEquals(List.of("hadean_breathe:particle/large_crack_0", "hadean_breathe:particle/small_crack", "hadean_breathe:particle/large_crack_0"),
                particles().stream().map(p -> ((TextureSheetParticle) p).getSprite().toString()).toList());
        // The expected vertex height is 0.01 above y 0, expressed relative to the y of f_91074_'s
        // m_146892_.
        double floor = 0.01 - Minecraft.m_91087_().f_91074_.m_146892_().f_82480_;
        List<BufferBuilder.Vertex> drawn = particleVertices(frame());
        // Three cracks of 4 vertices each make 12, and every vertex must sit at that one height,
        // so each crack lies flat.
        assertEquals(12, drawn.size());
        assertTrue(drawn.stream().allMatch(v -> Math.abs(v.y() - floor) < 1e-6), drawn.toString());
        // The small crack fades from tick 20 to 30: half at 25.
        tick(24);
        Map<Integer, Long> alphas = particleVertices(frame()).stream().collect(Collectors.groupingBy(BufferBuilder.Vertex::alpha, Collectors.counting()));
        // After 1 + 24 = 25 ticks, the small crack's 4 vertices have alpha 127 (half of 255, cut
        // down), while the other two cracks keep 8 opaque vertices.
        assertEquals(Map.of(255, 8L, 127, 4L), alphas);
    }

    private static List<BufferBuilder.Vertex> particleVertices(Map<RenderType, List<BufferBuilder.Vertex>> drawn) {
        // Keeps the lists whose render type's toString starts with "particle" and joins them in
        // one flat list.
        return drawn.entrySet().stream().filter(e -> e.getKey().toString().startsWith("particle"))
                .flatMap(e -> e.getValue().stream()).toList();
    }
}
