/*
 * Edible block with five bites, tracked by BITES from 0 to 4. Each use through eat feeds the
 * player, applies two timed effects, awards any outstanding criteria of the lava_chicken
 * advancement and then advances BITES or, on the last bite, removes the block. Comparator output
 * falls as bites are taken, from 15 down to 3. It survives only while the block below is solid;
 * any update from below that finds otherwise turns it into air.
 */
package cybetro.hadean.breathe.block;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import cybetro.hadean.breathe.init.ModMobEffect;

public class LavaChickenBlock extends Block {
    /**
     * Counts bites already taken; 0 is untouched and 4 means one bite remains.
     */
    public static final IntegerProperty BITES = IntegerProperty.m_61631_("bites", 0, 4);
    /**
     * Box in sixteenths of a block: 8 wide on x, 7 tall and 9 deep on z.
     */
    protected static final VoxelShape SHAPE = Block.m_49796_(4.0D, 0.0D, 3.0D, 12.0D, 7.0D, 12.0D);

    public LavaChickenBlock(Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(BITES, 0));
    }

    @Override
    public @NotNull VoxelShape m_5940_(@NotNull BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos, @NotNull CollisionContext context) {
        return SHAPE;
    }

    @Override
    public @NotNull InteractionResult m_6227_(@NotNull BlockState state, Level level, @NotNull BlockPos pos,
                                          Player player, @NotNull InteractionHand hand, @NotNull BlockHitResult hit) {
        ItemStack itemstack = player.m_21120_(hand);

        // On the client, eat is run as well and its SUCCESS result is returned, so the client
        // shows the use at once; the server reaches the call at 180.
        if (level.f_46443_) {
            if (eat(level, pos, state, player).m_19077_()) {
                return InteractionResult.SUCCESS;
            }
            if (itemstack.m_41619_()) {
                return InteractionResult.CONSUME;
            }
        }
        return eat(level, pos, state, player);
    }

    /**
     * Static and typed on LevelAccessor, so it does not rely on anything from the interaction
     * beyond the state, position and player passed in.
     */
    protected static InteractionResult eat(LevelAccessor level, BlockPos pos, BlockState state, Player player) {
        // Adds 5 food points with a saturation modifier of 5 on every bite.
        player.m_36324_().m_38707_(5, 5f);
        // Both effects last 100 ticks and are applied again on each bite.
        player.m_7292_(new MobEffectInstance(ModMobEffect.SPICY_SPRINT.get(), 100));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 100));

        // Eating grants every remaining criterion of the lava chicken advancement
        if (player instanceof ServerPlayer serverPlayer) {
            // Looks the advancement up by id; if it is not loaded the result is null and awarding
            // is skipped.
            Advancement advancement = serverPlayer.f_8924_.m_129889_().m_136041_(
                    ResourceLocation.fromNamespaceAndPath("hadean_breathe", "lava_chicken"));
            if (advancement != null) {
                AdvancementProgress advancementProgress = serverPlayer.m_8960_().m_135996_(advancement);
                // Awarding each remaining criterion completes the advancement; if it is already
                // done there is nothing left to award.
                Iterable<String> remainingCriteria = advancementProgress.m_8219_();
                for (String criterion : remainingCriteria) {
                    serverPlayer.m_8960_().m_135988_(advancement, criterion);
                }
            }
        }

        // Bites taken before this one; the bite itself happens below.
        int i = state.m_61143_(BITES);

        level.m_142346_(player, GameEvent.f_157806_, pos);
        level.m_247517_(null, pos, SoundEvents.f_11912_, SoundSource.BLOCKS);
        // A block at 3 bites moves to 4; at 4 the bite is the fifth and last, so the block is
        // removed with an extra game event and sound.
        if (i < 4) {
            level.m_7731_(pos, state.m_61124_(BITES, i + 1), 3);
        } else {
            level.m_7471_(pos, false);
            level.m_142346_(player, GameEvent.f_157794_, pos);
            level.m_247517_(null, pos, SoundEvents.f_12321_, SoundSource.BLOCKS);
        }

        return InteractionResult.SUCCESS;
    }

    @Override
    public void m_5871_(@NotNull ItemStack stack, @Nullable BlockGetter pLevel,
                                @NotNull List<Component> pTooltip, @NotNull TooltipFlag pFlag) {
        super.m_5871_(stack, pLevel, pTooltip, pFlag);
        // The tooltip text is added after the default lines.
        pTooltip.add(Component.m_237113_("La-La-La-Lava\n" +
                "Ch-Ch-Ch-Chicken\n" +
                "Steve's Lava Chicken yeah it's tasty as hell\n" +
                "Ooh mamacita now you're ringing the bell\n" +
                "Crispy and juicy now you're having a snack\n" +
                "Ooh super spicy it's a LAVA ATTACK!!!!!~")
                .m_130940_(ChatFormatting.DARK_RED)
                .m_130940_(ChatFormatting.ITALIC));
    }

    @Override
    public @NotNull BlockState m_7417_(@NotNull BlockState state, @NotNull Direction direction, @NotNull BlockState neighborState, @NotNull LevelAccessor level, @NotNull BlockPos pos, @NotNull BlockPos neighborPos) {
        // Only a change from below is checked; if the block can no longer survive it becomes air.
        return direction == Direction.DOWN && !state.m_60710_(level, pos) ? Blocks.f_50016_.m_49966_() : super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    @Override
    public boolean m_7898_(@NotNull BlockState state, LevelReader level, BlockPos pos) {
        // Survival depends only on the block below reporting as solid.
        return level.m_8055_(pos.m_7495_()).m_280296_();
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(BITES);
    }

    @Override
    public int m_6782_(BlockState state, @NotNull Level level, @NotNull BlockPos pos) {
        return LavaChickenBlock.getOutputSignal(state.m_61143_(BITES));
    }

    public static int getOutputSignal(int i) {
        // The signal is 3 per remaining bite: 0 bites gives 15, 4 bites gives 3.
        return (5 - i) * 3;
    }

    @Override
    public boolean m_7278_(@NotNull BlockState state) {
        // Must be true for the comparator value above to be read.
        return true;
    }

    @Override
    public boolean m_7357_(@NotNull BlockState pState, @NotNull BlockGetter pLevel, @NotNull BlockPos pPos, @NotNull PathComputationType pType) {
        // Returns false for every pathfinding type, so mobs never path through the block.
        return false;
    }
}
