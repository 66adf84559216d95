// Stand-in for Minecraft's ParticleEngine: builds particles sent to the client with the registered providers (sprite sets from the particle descriptions), keeps and ticks them.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import standin.DataJson;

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

    /** register a provider made from the type's sprite set (RegisterParticleProvidersEvent.registerSpriteSet) */
    public <T extends ParticleOptions> void m_107378_(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        m_107381_(type, registration.m_107419_(new MutableSpriteSet(loadSprites(BuiltInRegistries.f_257034_.m_7981_(type)))));
    }

    /**
     * The sprites named by assets/NS/particles/PATH.json ({"textures": ["ns:name", ...]}, each the
     * atlas sprite ns:particle/name), read from the classpath as the resource reload does; without
     * a description the set holds the missing sprite.
     */
    private static List<TextureAtlasSprite> loadSprites(ResourceLocation id) {
        List<TextureAtlasSprite> sprites = new ArrayList<>();
        JsonObject description = DataJson.read("assets/" + id.m_135827_() + "/particles/" + id.m_135815_() + ".json");
        if (description != null) {
            for (JsonElement texture : description.getAsJsonArray("textures")) {
                ResourceLocation name = new ResourceLocation(texture.getAsString());
                sprites.add(new TextureAtlasSprite(new ResourceLocation(name.m_135827_(), "particle/" + name.m_135815_())));
            }
        }
        if (sprites.isEmpty()) {
            sprites.add(new TextureAtlasSprite(new ResourceLocation("minecraft", "missingno")));
        }
        return sprites;
    }

    /** SpriteParticleRegistration: makes a type's provider from its sprite set */
    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        /** create */
        ParticleProvider<T> m_107419_(SpriteSet sprites);
    }

    /** MutableSpriteSet */
    static class MutableSpriteSet implements SpriteSet {
        private final List<TextureAtlasSprite> sprites;

        MutableSpriteSet(List<TextureAtlasSprite> sprites) {
            this.sprites = sprites;
        }

        @Override
        public TextureAtlasSprite m_5819_(int age, int lifetime) {
            return sprites.get(age * (sprites.size() - 1) / lifetime);
        }

        @Override
        public TextureAtlasSprite m_213979_(RandomSource random) {
            return sprites.get(random.m_188503_(sprites.size()));
        }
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

    /**
     * The frame's particle pass (render in the game): each live particle draws itself, seen from
     * the camera, into the batch of its sprite's texture (untextured ones into a batch without).
     */
    public void render(MultiBufferSource.BufferSource buffers, Camera camera, float partialTick) {
        for (Particle particle : particles) {
            TextureAtlasSprite sprite = particle instanceof TextureSheetParticle sheet ? sheet.getSprite() : null;
            particle.m_5744_(buffers.m_6299_(RenderType.particle(sprite == null ? null : sprite.getTexture())), camera, partialTick);
        }
    }

    /** The live particles, oldest first. */
    public List<Particle> getParticles() {
        return Collections.unmodifiableList(particles);
    }
}
