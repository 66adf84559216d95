// Stand-in for Minecraft's EntityDataSerializers: the serializer constants the mod's synced values use.
package net.minecraft.network.syncher;

import org.joml.Vector3f;

public class EntityDataSerializers {
    /** INT */
    public static final EntityDataSerializer<Integer> f_135028_ = new EntityDataSerializer<>() { };
    /** FLOAT */
    public static final EntityDataSerializer<Float> f_135029_ = new EntityDataSerializer<>() { };
    /** BOOLEAN */
    public static final EntityDataSerializer<Boolean> f_135035_ = new EntityDataSerializer<>() { };
    /** VECTOR3 */
    public static final EntityDataSerializer<Vector3f> f_268676_ = new EntityDataSerializer<>() { };

    private EntityDataSerializers() {
    }
}
