// Replacement for cybetro.lib's CybetroRenderType: render types of the lib (eyes that keep the vertex alpha).
package cybetro.lib.client.renderer;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public class CybetroRenderType extends RenderType {
    private CybetroRenderType(String name, ResourceLocation texture) {
        super(name, texture);
    }

    /** Full-bright like vanilla's eyes, but blended with the vertex alpha. */
    public static RenderType eyes(ResourceLocation texture) {
        return of("cybetro_eyes", texture);
    }
}
