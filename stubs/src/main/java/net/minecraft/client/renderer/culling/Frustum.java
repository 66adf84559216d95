// Stand-in for Minecraft's Frustum: the camera's view volume handed to shouldRender; this host draws every entity, so it holds nothing.
package net.minecraft.client.renderer.culling;

public class Frustum {
}
