/*
 * Tests the mod's items by driving them the way a player does. The helpers go through the server
 * game mode: use for a right click in the air, useOnFloor for a right click on the floor, and
 * direct attacks on husks placed in front of the player. Each test checks the visible outcome:
 * effects on the target, sounds and particles logged by the level, placed blocks, cooldowns,
 * advancements, tooltip lines and the start of blocking. Random outcomes are checked over 200
 * trials against wide bounds.
 */
package cybetro.hadean.breathe.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.advancements.Advancement;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

import cybetro.hadean.breathe.BootedModTest;
import cybetro.hadean.breathe.init.ModBlock;
import cybetro.hadean.breathe.init.ModItem;
import cybetro.hadean.breathe.init.ModMobEffect;
import cybetro.hadean.breathe.init.ModParticle;
import cybetro.lib.init.VLMobEffect;

/** The mod's items as a player uses them. */
class ItemsTest extends BootedModTest {
    private static InteractionResult use(ServerPlayer player, Item item) {
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item));
        // Calls the same use-item path as a right click in the air and returns its result, which
        // several tests assert on.
        return player.f_8941_.m_6261_(player, player.m_9236_(), player.m_21205_(), InteractionHand.MAIN_HAND);
    }

    /** Right click with the item on the top face of the floor block below (x, z). */
    private static InteractionResult useOnFloor(ServerPlayer player, Item item, int x, int z) {
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item));
        // The floor lies at y -1, so clicking its top face targets the cell (x, 0, z) above it.
        BlockPos floor = new BlockPos(x, -1, z);
        return player.f_8941_.m_7179_(player, player.m_9236_(), player.m_21205_(), InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.m_82512_(floor), Direction.UP, floor, false));
    }

    private static Husk husk(ServerLevel level, double x) {
        Husk husk = EntityType.f_20458_.m_20615_(level);
        // At z 1.5 the husk is one block in front of the player and within melee reach.
        husk.m_6034_(x, 0.0D, 1.5D);
        level.m_7967_(husk);
        return husk;
    }

    @Test
    void ashHammerHitSetsHadeanFire() {
        ServerLevel level = newWorld();
        ServerPlayer player = player();
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItem.ASH_HAMMER.get()));
        Husk husk = husk(level, 1.5D);
        player.m_5706_(husk);
        assertEquals(40, husk.m_21124_(ModMobEffect.HADEAN_FIRE.get()).m_19557_());
        // The sound must play at the husk's own position, not the player's.
        assertTrue(level.sounds.stream().anyMatch(s -> s.sound() == SoundEvents.f_11669_ && s.position().equals(husk.m_20182_())));
    }

    @Test
    void ashHammerVertigoIsAChance() {
        ServerLevel level = newWorld();
        ServerPlayer player = player();
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItem.ASH_HAMMER.get()));
        int dizzy = 0;
        for (int i = 0; i < 200; i++) {
            Husk husk = husk(level, 1.5D);
            player.m_5706_(husk);
            assertNotNull(husk.m_21124_(ModMobEffect.HADEAN_FIRE.get()));
            // Hadean Fire lands on every hit, and only vertigo is counted.
            dizzy += husk.m_21124_(VLMobEffect.VERTIGO.get()) == null ? 0 : 1;
        }
        // 30% of 200 hits: 60 expected; the bounds are more than four standard deviations away.
        assertTrue(dizzy > 30 && dizzy < 90, dizzy + " of 200 got vertigo");
    }

    @Test
    void lavaChickenIsEatenOrPlaced() {
        ServerLevel level = newWorld();
        ServerPlayer player = player();
        // CONSUME means eating has started. The player is still eating after 99 ticks and finishes
        // on the hundredth.
        assertEquals(InteractionResult.CONSUME, use(player, ModItem.LAVA_CHICKEN.get()));
        tick(99);
        assertTrue(player.m_6117_());
        tick(1);
        assertEquals(20.0F, player.m_36324_().m_38722_());
        assertNotNull(player.m_21124_(ModMobEffect.SPICY_SPRINT.get()));
        assertNotNull(player.m_21124_(MobEffects.f_19607_));
        // The one stack in the hand has been used up.
        assertTrue(player.m_21205_().m_41619_());
        Advancement advancement = player.f_8924_.m_129889_().m_136041_(new ResourceLocation("hadean_breathe", "lava_chicken"));
        assertTrue(player.m_8960_().m_135996_(advancement).m_8193_(), "eating it grants the advancement");

        // Placing on the top face of the floor at (2, -1, 0) puts the block in the cell above it.
        assertEquals(InteractionResult.CONSUME, useOnFloor(player, ModItem.LAVA_CHICKEN.get(), 2, 0));
        assertEquals(ModBlock.LAVA_CHICKEN.get(), level.m_8055_(new BlockPos(2, 0, 0)).m_60734_());
        // The east face of the floor's edge: the cell beside it has nothing to stand on.
        BlockPos edge = new BlockPos(31, -1, 0);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItem.LAVA_CHICKEN.get()));
        assertEquals(InteractionResult.FAIL, player.f_8941_.m_7179_(player, level, player.m_21205_(), InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.m_82512_(edge), Direction.EAST, edge, false)));
        assertTrue(level.m_8055_(new BlockPos(32, -1, 0)).m_60795_());
    }

    @Test
    void brutalityEyePointsToTheArena() {
        ServerLevel level = newWorld();
        ServerPlayer player = player();
        // The player stands near x 0.5 and the arena at x 400, so the particle line runs toward
        // +x.
        level.placeStructure(new Structure(new ResourceLocation("hadean_breathe", "enforcer_arena")), new BlockPos(400, 40, 0));
        int sent = level.sentParticles.size();
        assertEquals(InteractionResult.SUCCESS, use(player, ModItem.BRUTALITY_EYE.get()));
        List<ServerLevel.ParticleCall> line = level.sentParticles.subList(sent, level.sentParticles.size());
        // Fifty-one calls mark steps 0 through 50; the last one lands about 50 blocks along, near
        // x 50.5.
        assertEquals(51, line.size());
        assertTrue(line.stream().allMatch(c -> c.options() == ModParticle.FLAMESOUL.get() && c.count() == 5));
        assertEquals(50.5D, line.get(50).x(), 1.0D); // 50 blocks along the way toward the arena (+x)
        assertTrue(level.sounds.stream().anyMatch(s -> s.sound() == SoundEvents.f_11898_));
        assertTrue(level.sounds.stream().anyMatch(s -> s.sound() == SoundEvents.f_11705_));
        // A successful use puts the eye on cooldown; the next test shows that a failed search does
        // not.
        assertTrue(player.m_36335_().m_41519_(ModItem.BRUTALITY_EYE.get()));
    }

    @Test
    void brutalityEyeFindsNothingOutsideTheTagOrRange() {
        ServerLevel level = newWorld();
        ServerPlayer player = player();
        // The nearer structure is outside the tag and the arena lies 1700 blocks away, beyond the
        // search range, so the use returns CONSUME with no particles and no cooldown.
        level.placeStructure(new Structure(new ResourceLocation("hadean_breathe", "other")), new BlockPos(100, 40, 0));
        level.placeStructure(new Structure(new ResourceLocation("hadean_breathe", "enforcer_arena")), new BlockPos(1700, 40, 0));
        int sent = level.sentParticles.size();
        assertEquals(InteractionResult.CONSUME, use(player, ModItem.BRUTALITY_EYE.get()));
        assertEquals(sent, level.sentParticles.size());
        assertFalse(player.m_36335_().m_41519_(ModItem.BRUTALITY_EYE.get()));
    }

    @Test
    void hadeanEchoTooltip() {
        List<Component> lines = new ArrayList<>();
        ItemStack echo = new ItemStack(ModItem.HADEAN_ECHO.get());
        echo.m_41720_().m_7373_(echo, newWorld(), lines, () -> false);
        // The tooltip line under test is the last one appended.
        MutableComponent line = (MutableComponent) lines.get(lines.size() - 1);
        assertEquals("item.hadean_breathe.hadean_echo.tooltip.0", line.getKey());
        assertEquals(List.of(ChatFormatting.DARK_RED, ChatFormatting.ITALIC), line.getFormats());
    }

    @Test
    void emberGreatswordAndAshShieldBlock() {
        newWorld();
        ServerPlayer player = player();
        // Each of the three items begins use with CONSUME and blocks only from the fifth tick on.
        for (Item item : List.of(ModItem.EMBER.get(), ModItem.GUARDIAN_GREATSWORD.get(), ModItem.ASH_SHIELD.get())) {
            assertEquals(InteractionResult.CONSUME, use(player, item), item.toString());
            tick(4);
            assertFalse(player.m_21254_(), item.toString());
            tick(1);
            assertTrue(player.m_21254_(), item.toString());
            // Stopping use between items means each one starts its warm-up from zero.
            player.m_5810_();
        }
    }
}
