/*
 * Declares one client key binding, bound to R by default, under a mod-specific key category.
 */
package cybetro.hadean.breathe.init;

import net.minecraft.client.KeyMapping;

import org.lwjgl.glfw.GLFW;

public class ModKeyMapping {
    public static KeyMapping USE_SKILL = new KeyMapping("key.hadean_breathe.use_skill", GLFW.GLFW_KEY_R,
            "key.categories.hadean_breathe.keys");
}
