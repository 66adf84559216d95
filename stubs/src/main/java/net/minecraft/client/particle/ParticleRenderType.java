// Stand-in for Minecraft's ParticleRenderType: how a batch of particles is drawn; here only the named kinds.
package net.minecraft.client.particle;

public interface ParticleRenderType {
    /** PARTICLE_SHEET_TRANSLUCENT */
    ParticleRenderType f_107431_ = new Kind("PARTICLE_SHEET_TRANSLUCENT");
    /** PARTICLE_SHEET_LIT */
    ParticleRenderType f_107432_ = new Kind("PARTICLE_SHEET_LIT");

    record Kind(String name) implements ParticleRenderType {
    }
}
