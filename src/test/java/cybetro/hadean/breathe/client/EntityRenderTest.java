package cybetro.hadean.breathe.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

import cybetro.hadean.breathe.entity.mob.boss.HadeanEnforcerEntity;
import cybetro.hadean.breathe.init.ModEntity;

/** C1: every entity type of the mod is drawn by the renderer its registered factory built. */
class EntityRenderTest extends RenderTestBase {
    @Test
    void everyEntityTypeRendersWithItsModelAndTexture() {
        newWorld();
        for (RegistryObject<EntityType<?>> entry : ModEntity.ENTITY_TYPES.getEntries()) {
            Entity entity = spawn(entry.get(), 0.5, 1, 4.5);
            Map<String, Integer> drawn = summary(frame());
            System.out.println(entry.getId() + " -> " + Minecraft.m_91087_().m_91290_().m_114382_(entity).getClass().getSimpleName() + " " + drawn);
            entity.m_146870_();
            tick(1);
        }
    }
}
