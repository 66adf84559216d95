// Stand-in for Minecraft's CollisionContext: who a shape is asked for (an entity, or nobody).
package net.minecraft.world.phys.shapes;

import net.minecraft.world.entity.Entity;

public class CollisionContext {
    private static final CollisionContext EMPTY = new CollisionContext(null);
    /** The entity asking, or null. */
    protected final Entity entity;

    protected CollisionContext(Entity entity) {
        this.entity = entity;
    }

    /** empty */
    public static CollisionContext m_82749_() {
        return EMPTY;
    }

    /** of(entity) */
    public static CollisionContext m_82750_(Entity entity) {
        return new CollisionContext(entity);
    }
}
