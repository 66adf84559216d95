/*
 * Checks the lava chicken block from placement to its last bite. A helper places the block by
 * using the item on the floor below a fixed position. The test then clicks the block five times
 * with an empty hand. Before each bite it checks the bite count and the comparator output; once
 * the block is gone it checks the player's food, effects and advancement.
 */
package cybetro.hadean.breathe.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.advancements.Advancement;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.Test;

import cybetro.hadean.breathe.init.ModBlock;
import cybetro.hadean.breathe.init.ModItem;
import cybetro.hadean.breathe.init.ModMobEffect;

/** The lava chicken block, eaten in five bites. */
class LavaChickenBlockTest extends BlockTestBase {
    private static final BlockPos CHICKEN = new BlockPos(2, 0, 0);

    private static ServerLevel worldWithChicken() {
        ServerLevel level = newWorld();
        // Clicking the top face of the block below puts the chicken at CHICKEN. The assertion
        // after it fails the test at once if placement did not happen, before any bite is tried.
        click(new ItemStack(ModItem.LAVA_CHICKEN.get()), CHICKEN.m_7495_(), Direction.UP);
        assertTrue(level.m_8055_(CHICKEN).m_60713_(ModBlock.LAVA_CHICKEN.get()));
        return level;
    }

    @Test
    void fiveBitesFeedAndBurnAndComparatorFalls() {
        ServerLevel level = worldWithChicken();
        ServerPlayer player = player();
        for (int bite = 0; bite < 5; bite++) {
            BlockState state = level.m_8055_(CHICKEN);
            assertEquals(bite, state.m_61143_(LavaChickenBlock.BITES));
            // Comparator output drops by 3 per bite: 15, 12, 9, 6 and 3 for bites 0 to 4. The
            // fifth click removes the block, so no zero reading is taken.
            assertEquals(15 - 3 * bite, state.m_60674_(level, CHICKEN), "comparator output");
            click(ItemStack.f_41583_, CHICKEN, Direction.UP);
        }
        assertTrue(level.m_8055_(CHICKEN).m_60795_(), "the fifth bite eats it up");
        assertEquals(20.0F, player.m_36324_().m_38722_(), "5 food at saturation 5 fills saturation to the food level");
        assertEquals(100, player.m_21124_(ModMobEffect.SPICY_SPRINT.get()).m_19557_());
        assertEquals(100, player.m_21124_(MobEffects.f_19607_).m_19557_());
        Advancement advancement = player.f_8924_.m_129889_().m_136041_(new ResourceLocation("hadean_breathe", "lava_chicken"));
        assertTrue(player.m_8960_().m_135996_(advancement).m_8193_(), "a bite grants the advancement");
    }
}
