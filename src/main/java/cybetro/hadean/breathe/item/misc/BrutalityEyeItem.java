/*
 * On the server, this item looks up a structure position tagged BRUTALITY_EYE_LOCATED near the
 * player and draws a line of FLAMESOUL particles toward it. It then plays two sounds, records a
 * stat, swings the hand and applies a 20-tick cooldown. On the client, or when no position is
 * found, it returns the m_19096_ result without those effects.
 */
package cybetro.hadean.breathe.item.misc;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

import cybetro.hadean.breathe.init.ModParticle;
import cybetro.hadean.breathe.init.ModTag;

public class BrutalityEyeItem extends Item {
    public BrutalityEyeItem(Properties properties) {
        super(properties);
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand usedHand) {
        ItemStack itemStack = player.m_21120_(usedHand);
        // This runs on both sides and before the search, so it happens even when no position is
        // found.
        player.m_6672_(usedHand);
        if(level instanceof ServerLevel serverLevel) {
            // The search starts from the player's block position with 100 and false as its further
            // arguments; a null result means no match and skips every effect below.
            BlockPos targetPos = serverLevel.m_215011_(ModTag.Structures.BRUTALITY_EYE_LOCATED, player.m_20183_(), 100, false);
            if(targetPos != null){
                // The line starts half of m_20206_ above the player position, and dir points from
                // that start toward the found position.
                Vec3 startPos = player.m_20182_().m_82520_(0, player.m_20206_() / 2.0, 0);
                Vec3 targetVec = Vec3.m_82512_(targetPos);
                Vec3 dir = targetVec.m_82546_(startPos).m_82541_();
                // i runs from 0 to 50 inclusive, giving 51 points at multiples of dir, each
                // sending 5 particles with 0.25 spread per axis and speed 0.035; the point count
                // does not depend on the distance to the target.
                for(int i = 0; i <= 50; i ++){
                    Vec3 position = startPos.m_82549_(dir.m_82490_(i));
                    serverLevel.m_8767_(ModParticle.FLAMESOUL.get(), position.m_7096_(), position.m_7098_(), position.m_7094_(), 5, 0.25, 0.25, 0.25, 0.035);
                }
                // The pitch is 0.4 / (r * 0.4 + 0.8), so r = 0 gives 0.5 and r near 1 gives about
                // 0.333.
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11898_, SoundSource.NEUTRAL, 0.5F, 0.4F / (level.m_213780_().m_188501_() * 0.4F + 0.8F));
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11705_, SoundSource.NEUTRAL, 0.5F, 0.7F);
                player.m_36246_(Stats.f_12982_.m_12902_(this));
                player.m_21011_(usedHand, true);
                player.m_36335_().m_41524_(this,20);
                return InteractionResultHolder.m_19090_(itemStack);
            }
        }
        return InteractionResultHolder.m_19096_(itemStack);
    }
}
