// Stand-in for Minecraft's ParticleEngine: builds particles sent to the client with the registered providers, keeps and ticks them.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;

public class ParticleEngine {
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    private final List<Particle> particles = new ArrayList<>();
    private ClientLevel level;

    /** setLevel: a new level starts without particles */
    public void m_107342_(ClientLevel level) {
        this.level = level;
        particles.clear();
    }

    /** register a provider for a particle type (RegisterParticleProvidersEvent) */
    public <T extends ParticleOptions> void m_107381_(ParticleType<T> type, ParticleProvider<T> provider) {
        providers.put(type, provider);
    }

    /** createParticle: builds the particle with its type's provider and adds it; null when the type has none or the provider makes none */
    @SuppressWarnings("unchecked")
    public <T extends ParticleOptions> Particle m_107370_(T options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        ParticleProvider<T> provider = (ParticleProvider<T>) providers.get(options.m_6012_());
        if (provider == null || level == null) {
            return null;
        }
        Particle particle = provider.m_6966_(options, level, x, y, z, xSpeed, ySpeed, zSpeed);
        if (particle != null) {
            m_107344_(particle);
        }
        return particle;
    }

    /** add */
    public void m_107344_(Particle particle) {
        particles.add(particle);
    }

    /** tick: every particle ticks; removed ones are dropped */
    public void m_107388_() {
        for (Particle particle : new ArrayList<>(particles)) {
            particle.m_5989_();
        }
        particles.removeIf(particle -> !particle.m_107276_());
    }

    /** The live particles, oldest first. */
    public List<Particle> getParticles() {
        return Collections.unmodifiableList(particles);
    }
}
