// Stand-in for Minecraft's DifficultyInstance: the local difficulty at a place and time.
package net.minecraft.world;

public class DifficultyInstance {
    private final int difficultyId;
    private final float effectiveDifficulty;

    /** difficultyId 0 peaceful .. 3 hard; the effective difficulty follows vanilla's formula. */
    public DifficultyInstance(int difficultyId, long levelTime, long chunkInhabitedTime, float moonBrightness) {
        this.difficultyId = difficultyId;
        if (difficultyId == 0) {
            this.effectiveDifficulty = 0.0F;
        } else {
            boolean hard = difficultyId == 3;
            float f = 0.75F;
            float f1 = Math.max(0.0F, Math.min(1.0F, (levelTime - 72000.0F) / 1440000.0F)) * 0.25F;
            f += f1;
            float f2 = Math.max(0.0F, Math.min(1.0F, chunkInhabitedTime / 3600000.0F)) * (hard ? 1.0F : 0.75F);
            f2 += Math.max(0.0F, Math.min(f1, moonBrightness * 0.25F));
            if (difficultyId == 1) {
                f2 *= 0.5F;
            }
            f += f2;
            this.effectiveDifficulty = difficultyId * f;
        }
    }
}
