package cybetro.hadean.breathe.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

import cybetro.hadean.breathe.BootedModTest;
import cybetro.hadean.breathe.client.particle.EyeTrailParticle;
import cybetro.hadean.breathe.init.ModItem;
import cybetro.hadean.breathe.init.ModKeyMapping;
import cybetro.hadean.breathe.init.ModMobEffect;
import cybetro.hadean.breathe.init.ModNetwork;
import cybetro.hadean.breathe.network.DemonModePacket;

/** The demon-mode key, through the Enforcer chestplate's client tick, the channel and the server's queued work. */
class DemonModeTest extends BootedModTest {
    private static CompoundTag wearSet(ServerPlayer player) {
        player.m_8061_(EquipmentSlot.HEAD, new ItemStack(ModItem.ENFORCER_HOOD.get()));
        player.m_8061_(EquipmentSlot.LEGS, new ItemStack(ModItem.ENFORCER_LEGGINGS.get()));
        player.m_8061_(EquipmentSlot.FEET, new ItemStack(ModItem.ENFORCER_BOOTS.get()));
        ItemStack chest = new ItemStack(ModItem.ENFORCER_CHESTPLATE.get());
        player.m_8061_(EquipmentSlot.CHEST, chest);
        return chest.m_41784_();
    }

    private static void pressR() {
        ModKeyMapping.USE_SKILL.m_7249_(true);
        ModKeyMapping.USE_SKILL.m_7249_(false);
    }

    @Test
    void keyPressStartsDemonMode() {
        ServerLevel level = newWorld();
        ServerPlayer player = player();
        CompoundTag data = wearSet(player);
        int sent = level.sentParticles.size();
        pressR();
        tick(1); // the client's tick sends the packet; its work waits for the next server tick
        assertNull(player.m_21124_(ModMobEffect.DEMONIZE.get()));
        tick(1); // the work runs, then the server's inventory tick counts demonTime down once
        assertEquals(399, data.m_128451_("demonTime"));
        assertEquals(2400, data.m_128451_("demonCooldown"));
        assertEquals(399, player.m_21124_(ModMobEffect.DEMONIZE.get()).m_19557_());
        List<Double> offsets = level.sentParticles.subList(sent, level.sentParticles.size()).stream()
                .map(call -> (EyeTrailParticle.ColorData) call.options())
                .peek(eye -> assertEquals(player.m_19879_(), eye.entityId()))
                .map(EyeTrailParticle.ColorData::offset).toList();
        assertEquals(List.of(0.25D, -0.25D), offsets);
    }

    @Test
    void cooldownCountdownAndFullSetRules() {
        newWorld();
        ServerPlayer player = player();
        CompoundTag data = wearSet(player);
        pressR();
        tick(2);
        // A second press during the cooldown is consumed and refused on the client.
        pressR();
        tick(2);
        assertFalse(ModKeyMapping.USE_SKILL.m_90859_());
        assertEquals(397, data.m_128451_("demonTime"));
        // A packet that arrives anyway is refused by the server.
        ModNetwork.CHANNEL.sendToServer(new DemonModePacket());
        tick(1);
        assertEquals(396, data.m_128451_("demonTime"));
        assertEquals(2400, data.m_128451_("demonCooldown"));
        // The cooldown counts down only once demonTime is over.
        data.m_128405_("demonTime", 1);
        tick(2);
        assertEquals(0, data.m_128451_("demonTime"));
        assertEquals(2399, data.m_128451_("demonCooldown"));
        // Without the full set demonTime is cleared and the key sends nothing.
        data.m_128405_("demonTime", 50);
        data.m_128405_("demonCooldown", 0);
        player.m_8061_(EquipmentSlot.FEET, ItemStack.f_41583_);
        pressR();
        tick(2);
        assertEquals(0, data.m_128451_("demonTime"));
        assertEquals(0, data.m_128451_("demonCooldown"));
        assertTrue(ModKeyMapping.USE_SKILL.m_90859_()); // the press was never read
    }
}
