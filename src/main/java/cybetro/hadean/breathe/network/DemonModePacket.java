/*
 * Receipt alone is the request: encode writes nothing and decode returns a new empty packet. The
 * handler queues work for a sending player who wears the enforcer chestplate and whose
 * demonCooldown tag is not positive. That work stores 400 under demonTime and 2400 under
 * demonCooldown in the chestplate's tag, gives the player a 400-tick DEMONIZE effect and, in a
 * server level, sends a red trail particle at each eye.
 */
package cybetro.hadean.breathe.network;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;

import cybetro.hadean.breathe.client.particle.EyeTrailParticle;
import cybetro.hadean.breathe.init.ModItem;
import cybetro.hadean.breathe.init.ModMobEffect;

public class DemonModePacket {
	public static void encode(DemonModePacket packet, FriendlyByteBuf buffer) { }
	public static DemonModePacket decode(FriendlyByteBuf buffer) {
		return new DemonModePacket();
	}

	public static void handle(DemonModePacket packet, Supplier<NetworkEvent.Context> context) {
		context.get().enqueueWork(() -> {
			Player player = context.get().getSender();
			if (player != null) {
				ItemStack chestStack = player.m_6844_(EquipmentSlot.CHEST);
				if (chestStack.m_150930_(ModItem.ENFORCER_CHESTPLATE.get())) {
					CompoundTag nbt = chestStack.m_41784_();
					// A positive cooldown ends the handler before anything is written, so repeats
					// during the cooldown change nothing.
					if (nbt.m_128451_("demonCooldown") > 0) {
						return;
					}
					nbt.m_128405_("demonTime", 400);
					nbt.m_128405_("demonCooldown", 2400);
					player.m_7292_(new MobEffectInstance(ModMobEffect.DEMONIZE.get(), 400));
					Level currentLevel = player.m_9236_();
					if (currentLevel instanceof ServerLevel level) {
						// Spawn a glowing trail particle in front of each eye
						Vec3 eyePos = player.m_146892_();
						// Converts the yaw from degrees to radians (pi/180).
						float radYaw = player.m_146908_() * 0.017453292F;
						Vec3 direction = new Vec3(-Mth.m_14031_(radYaw), 0, Mth.m_14089_(radYaw));
						Vec3 pos = eyePos.m_82549_(direction.m_82490_(0.25d));
						Vec3 diff = new Vec3(direction.f_82481_, 0, -direction.f_82479_);
						// The two points sit 0.25 of diff on either side of pos, and each
						// particle's last ColorData value repeats its own offset.
						Vec3 eye1 = pos.m_82549_(diff.m_82490_(0.25d));
						Vec3 eye2 = pos.m_82549_(diff.m_82490_(-0.25d));
						level.m_8767_(new EyeTrailParticle.ColorData(255, 0, 0, player.m_19879_(), 0.25d), eye1.m_7096_(), eye1.m_7098_(), eye1.m_7094_(), 0, 0, 0, 0, 0);
						level.m_8767_(new EyeTrailParticle.ColorData(255, 0, 0, player.m_19879_(), -0.25d), eye2.m_7096_(), eye2.m_7098_(), eye2.m_7094_(), 0, 0, 0, 0, 0);
					}
				}
			}
		});
		// Marked handled at once, while the queued work runs later.
		context.get().setPacketHandled(true);
	}
}
