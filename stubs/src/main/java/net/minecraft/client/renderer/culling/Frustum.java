// Stand-in for Minecraft's Frustum: the camera's view volume; this host draws every entity, so it holds only the camera position.
package net.minecraft.client.renderer.culling;

public class Frustum {
    private final double camX;
    private final double camY;
    private final double camZ;

    public Frustum(double camX, double camY, double camZ) {
        this.camX = camX;
        this.camY = camY;
        this.camZ = camZ;
    }
}
