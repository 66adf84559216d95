// Replacement for cybetro.lib's Shadow: one after-image of an entity (where and how it stood), as a renderer draws it.
package cybetro.lib.client.renderer.entity;

import net.minecraft.world.phys.Vec3;

public record Shadow(Vec3 position, float yBodyRot, float yHeadRot, float xRot, float age, float animationProgress,
        float limbSwing, float limbSwingAmount) {
}
