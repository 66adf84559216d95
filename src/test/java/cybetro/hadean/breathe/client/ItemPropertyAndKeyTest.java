/*
 * Reads the "minecraft:blocking" item property that client setup registers for three items and
 * checks it against a held stack, then checks the skill key mapping's registration, default key
 * and translation keys.
 */
package cybetro.hadean.breathe.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.client.renderer.item.ItemPropertyFunction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import cybetro.hadean.breathe.BootedModTest;
import cybetro.hadean.breathe.init.ModItem;
import cybetro.hadean.breathe.init.ModKeyMapping;

/** The client setup's "blocking" model property of the three blocking items, and the skill key. */
class ItemPropertyAndKeyTest extends BootedModTest {
    @Test
    void blockingIsOneOnlyForTheStackBeingRaised() {
        newWorld();
        ServerPlayer player = player();
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        for (Item item : List.of(ModItem.GUARDIAN_GREATSWORD.get(), ModItem.EMBER.get(), ModItem.ASH_SHIELD.get())) {
            // The property is looked up per item under the minecraft namespace, so each of the
            // three items needs its own registration.
            ItemPropertyFunction blocking = ItemProperties.m_117829_(item, new ResourceLocation("minecraft", "blocking"));
            ItemStack stack = new ItemStack(item);
            player.m_21008_(InteractionHand.MAIN_HAND, stack);
            assertEquals(0F, blocking.m_141951_(stack, level, player, 0));
            // Using the held stack raises it; from then on only this exact stack, held by this
            // player, reads 1.
            stack.m_41682_(player.m_9236_(), player, InteractionHand.MAIN_HAND);
            assertEquals(1F, blocking.m_141951_(stack, level, player, 0), item.toString());
            // Another stack of the same item, or no holder, is not blocking.
            assertEquals(0F, blocking.m_141951_(new ItemStack(item), level, player, 0));
            assertEquals(0F, blocking.m_141951_(stack, level, null, 0));
            // Once the player stops using the item, the same stack reads 0 again.
            player.m_5810_();
            assertEquals(0F, blocking.m_141951_(stack, level, player, 0));
        }
    }

    @Test
    void skillKeyIsRegisteredOnR() {
        // The mapping must appear in the client options' list of key mappings.
        assertTrue(Arrays.asList(Minecraft.m_91087_().f_91066_.f_92059_).contains(ModKeyMapping.USE_SKILL));
        assertEquals(GLFW.GLFW_KEY_R, ModKeyMapping.USE_SKILL.getDefaultKeyCode());
        // Name and category are translation keys under the hadean_breathe namespace.
        assertEquals("key.hadean_breathe.use_skill", ModKeyMapping.USE_SKILL.m_90860_());
        assertEquals("key.categories.hadean_breathe.keys", ModKeyMapping.USE_SKILL.m_90858_());
    }
}
