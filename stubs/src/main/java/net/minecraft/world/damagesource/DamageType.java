// Stand-in for Minecraft's DamageType: a damage type's message id, difficulty scaling and exhaustion.
package net.minecraft.world.damagesource;

import com.google.gson.annotations.SerializedName;

public final class DamageType {
    /** Written by datagen as message_id, the name Minecraft's damage type files use. */
    @SerializedName("message_id")
    final String msgId;
    final DamageScaling scaling;
    final float exhaustion;

    public DamageType(String msgId, DamageScaling scaling, float exhaustion) {
        this.msgId = msgId;
        this.scaling = scaling;
        this.exhaustion = exhaustion;
    }

    public DamageType(String msgId, float exhaustion) {
        this(msgId, DamageScaling.WHEN_CAUSED_BY_LIVING_NON_PLAYER, exhaustion);
    }

    @Override
    public String toString() {
        return "DamageType[" + msgId + ", " + scaling + ", " + exhaustion + "]";
    }
}
