// Stand-in for Minecraft's OverlayTexture: the packed overlay coordinates (hurt flash / white flash).
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    /** NO_OVERLAY: pack(0, 10), u 0 and v 10 (not hurt). */
    public static final int f_118083_ = 10 << 16;

    /** u: the white flash, 0..15 */
    public static int m_118088_(float whiteOverlayProgress) {
        return (int) (whiteOverlayProgress * 15.0F);
    }

    /** v: 3 when hurt (red), else 10 */
    public static int m_118096_(boolean hurt) {
        return hurt ? 3 : 10;
    }

    /** pack */
    public static int m_118093_(int u, int v) {
        return u | v << 16;
    }
}
