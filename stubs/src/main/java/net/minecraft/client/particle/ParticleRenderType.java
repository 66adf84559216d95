// Stand-in for Minecraft's ParticleRenderType: how a batch of particles is drawn; here only the named kinds.
package net.minecraft.client.particle;

public interface ParticleRenderType {
    /** TERRAIN_SHEET */
    ParticleRenderType f_107429_ = new Kind("TERRAIN_SHEET");
    /** PARTICLE_SHEET_OPAQUE */
    ParticleRenderType f_107430_ = new Kind("PARTICLE_SHEET_OPAQUE");
    /** PARTICLE_SHEET_TRANSLUCENT */
    ParticleRenderType f_107431_ = new Kind("PARTICLE_SHEET_TRANSLUCENT");
    /** PARTICLE_SHEET_LIT */
    ParticleRenderType f_107432_ = new Kind("PARTICLE_SHEET_LIT");
    /** CUSTOM */
    ParticleRenderType f_107433_ = new Kind("CUSTOM");
    /** NO_RENDER */
    ParticleRenderType f_107434_ = new Kind("NO_RENDER");

    record Kind(String name) implements ParticleRenderType {
    }
}
