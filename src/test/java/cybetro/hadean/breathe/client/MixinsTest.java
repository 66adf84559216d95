/*
 * Checks how the mod's mixins change rendering: which texture an item is drawn with in each
 * display context, and that the Demonize effect adds the demon layer to every living entity's
 * renderer and to the player's. drawnItem renders one stack into the shared buffer source and
 * reports the first render type's texture; demonDraws counts vertices with the demon tint in the
 * eyes type.
 */
package cybetro.hadean.breathe.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

import cybetro.hadean.breathe.init.ModEntity;
import cybetro.hadean.breathe.init.ModItem;
import cybetro.hadean.breathe.init.ModMobEffect;

/** The mod's mixins, applied by the host's mixin service, change the stand-in renderers. */
class MixinsTest extends RenderTestBase {
    private static String drawnItem(Item item, ItemDisplayContext context) {
        // The drawn record is cleared before rendering and read after the batch is ended, so only
        // this item's vertices are seen.
        MultiBufferSource.BufferSource buffers = Minecraft.m_91087_().m_91269_().m_110104_();
        buffers.clearDrawn();
        Minecraft.m_91087_().m_91291_().m_269128_(new ItemStack(item), context, 15728880, 0, new PoseStack(), buffers, Minecraft.m_91087_().f_91073_, 0);
        buffers.m_109911_();
        // Only the first drawn render type is read, and its path loses the "textures/item/"
        // prefix, so the held sword comes back as "guardian_greatsword.png".
        return buffers.getDrawn().keySet().iterator().next().getTexture().m_135815_().replace("textures/item/", "");
    }

    @Test
    void greatswordAndEmberUseTheirInventoryModelsInGuiGroundAndFrame() {
        newWorld();
        List<String> drawn = new ArrayList<>();
        for (Item item : List.of(ModItem.GUARDIAN_GREATSWORD.get(), ModItem.EMBER.get(), ModItem.ASH_SHIELD.get())) {
            for (ItemDisplayContext context : List.of(ItemDisplayContext.GUI, ItemDisplayContext.GROUND, ItemDisplayContext.FIXED,
                    ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, ItemDisplayContext.FIRST_PERSON_LEFT_HAND, ItemDisplayContext.HEAD)) {
                drawn.add(drawnItem(item, context));
            }
        }
        String sword = "guardian_greatsword.png";
        String swordInv = "guardian_greatsword_inventory.png";
        // The list follows the loops, item outer and context inner: greatsword and ember use
        // inventory textures in GUI, GROUND and FIXED and their normal ones in both hands and on
        // the head, while the shield keeps one texture in all six.
        assertEquals(List.of(swordInv, swordInv, swordInv, sword, sword, sword,
                "ember_inventory.png", "ember_inventory.png", "ember_inventory.png", "ember.png", "ember.png", "ember.png",
                "ash_shield.png", "ash_shield.png", "ash_shield.png", "ash_shield.png", "ash_shield.png", "ash_shield.png"), drawn);
    }

    @Test
    void demonLayerDrawsOnEveryLivingRendererUnderDemonize() {
        newWorld();
        List<String> layered = new ArrayList<>();
        for (RegistryObject<EntityType<?>> entry : ModEntity.ENTITY_TYPES.getEntries()) {
            Entity entity = spawn(entry.get(), 0.5, 0, 4.5);
            if (entity instanceof LivingEntity living) {
                int before = demonDraws(draw(living));
                living.m_7292_(new MobEffectInstance(ModMobEffect.DEMONIZE.get(), 100));
                layered.add(entry.getId().m_135815_() + " " + before + "->" + demonDraws(draw(living)));
            }
            entity.m_146870_();
        }
        // Each entry reads "id before->after"; the pattern drops entries that went from 0 to a
        // positive count, so any other entry shows in the failure, and 8 pins how many living
        // types were checked.
        assertEquals(List.of(), layered.stream().filter(s -> !s.matches(".* 0->[1-9][0-9]*")).toList());
        assertEquals(8, layered.size());
        // The player's renderer too.
        int before = demonDraws(draw(player()));
        player().m_7292_(new MobEffectInstance(ModMobEffect.DEMONIZE.get(), 100));
        assertEquals(0, before);
        assertEquals(true, demonDraws(draw(player())) > 0);
    }

    /** Vertices drawn full-bright in the lib's eyes type with the demon layer's red tint (1, 0.2, 0.2). */
    private static int demonDraws(Map<RenderType, List<BufferBuilder.Vertex>> drawn) {
        // The tint's 0.2 becomes 51 on the 0 to 255 scale, and full red is 255.
        return (int) drawn.entrySet().stream().filter(e -> e.getKey().toString().startsWith("cybetro_eyes"))
                .flatMap(e -> e.getValue().stream()).filter(v -> v.red() == 255 && v.green() == 51 && v.blue() == 51).count();
    }
}
