// Stand-in for Minecraft's OverlayTexture: the packed overlay coordinates (hurt flash / white flash).
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    /** NO_OVERLAY: pack(0, 10), u 0 and v 10 (not hurt). */
    public static final int f_118083_ = 10 << 16;
}
