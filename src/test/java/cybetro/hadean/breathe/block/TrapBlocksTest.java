/*
 * Exercises three trap blocks against the test player. The fireball trap fires along its facing
 * when powered, or when stepped on while facing up. The shooting flame trap spawns a flame on its
 * top when stepped on, and the flame explode trap spawns a blast when powered. Helpers build a
 * fireball trap state with a given facing, collect both fireball kinds from the level and count
 * recorded fire sounds, which the tests read as the number of shots. The TRIGGERED flag is read as
 * the cooldown marker, and a trap-immune mob must leave all three traps unflagged.
 */
package cybetro.hadean.breathe.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

import cybetro.hadean.breathe.BootedModTest;
import cybetro.hadean.breathe.entity.misc.FlameExplodeEntity;
import cybetro.hadean.breathe.entity.misc.ShootingFlameEntity;
import cybetro.hadean.breathe.entity.projectile.EmpoweredHadeanFireballEntity;
import cybetro.hadean.breathe.entity.projectile.HadeanFireballEntity;
import cybetro.hadean.breathe.entity.mob.monster.FlamedHuskEntity;
import cybetro.hadean.breathe.init.ModBlock;
import cybetro.hadean.breathe.init.ModEntity;

/** The traps, fired by redstone power or by an entity stepping on them. */
class TrapBlocksTest extends BootedModTest {
    private static BlockState fireballTrap(Direction facing) {
        return ModBlock.HADEAN_FIREBALL_TRAP.get().m_49966_().m_61124_(HadeanFireballTrapBlock.f_52588_, facing);
    }

    /**
     * Plain and empowered fireballs both count, so the totals below include every shot, whichever
     * kind the trap chose.
     */
    private static List<Entity> fireballs(ServerLevel level) {
        return level.getAllEntities().stream()
                .filter(e -> e instanceof HadeanFireballEntity || e instanceof EmpoweredHadeanFireballEntity).toList();
    }

    /**
     * Each sound of this kind is treated as one shot, so repeated firing shows up as a rising
     * count.
     */
    private static long fireSounds(ServerLevel level) {
        return level.sounds.stream().filter(s -> s.sound() == SoundEvents.f_11705_).count();
    }

    @Test
    void fireballTrapFiresAlongFacingWhenPowered() {
        ServerLevel level = newWorld();
        BlockPos trap = new BlockPos(5, 0, 0);
        level.m_46597_(trap, fireballTrap(Direction.EAST));
        // Setting the block above the trap powers it, and the shot is checked at once with no tick
        // in between.
        level.m_46597_(trap.m_7494_(), Blocks.f_50330_.m_49966_());

        assertTrue(level.m_8055_(trap).m_61143_(HadeanFireballTrapBlock.TRIGGERED));
        List<Entity> shot = fireballs(level);
        assertEquals(1, shot.size());
        Entity fireball = shot.get(0);
        // Out of the east face by half a block plus half the fireball's width, at speed 0.5 east.
        assertEquals(5.5 + 0.5 + fireball.m_20205_() * 0.5, fireball.m_20185_(), 1e-6);
        assertEquals(new Vec3(0.5, 0, 0), fireball.m_20184_());

        // The flag is still set after 99 ticks and cleared by the 100th, which pins the cooldown
        // to exactly 100 ticks.
        tick(99);
        assertTrue(level.m_8055_(trap).m_61143_(HadeanFireballTrapBlock.TRIGGERED));
        tick(1);
        assertFalse(level.m_8055_(trap).m_61143_(HadeanFireballTrapBlock.TRIGGERED), "the cooldown is 100 ticks");
        // Power stays on throughout, yet only one shot is heard: clearing TRIGGERED alone does not
        // fire the trap again.
        assertEquals(1, fireSounds(level), "a steady signal does not refire without a new neighbour update");
    }

    @Test
    void fireballTrapStepAndCooldownRules() {
        ServerLevel level = newWorld();
        // Stepped on while facing UP: fires up, once while the player stands on it for the cooldown
        // (in creative mode, so that the shots don't kill the player).
        BlockPos up = new BlockPos(3, -1, 0);
        level.m_46597_(up, fireballTrap(Direction.UP));
        player().m_143403_(GameType.CREATIVE);
        // At x 3.5 the player stands on the centre of the trap at (3, -1, 0). Two ticks let the
        // step register and the shot fire.
        player().m_6021_(3.5, 0, 0.5);
        tick(2);
        assertEquals(1, fireSounds(level));
        assertTrue(fireballs(level).get(0).m_20184_().f_82480_ > 0, "fires upward");
        tick(99);
        assertEquals(1, fireSounds(level), "a triggered trap doesn't refire");
        tick(1);
        assertEquals(2, fireSounds(level), "still stood on after the 100-tick cooldown: fires again");

        // Stepped on while facing sideways: nothing.
        BlockPos side = new BlockPos(-3, -1, 0);
        level.m_46597_(side, fireballTrap(Direction.NORTH));
        player().m_6021_(-2.5, 0, 0.5);
        tick(5);
        // A sideways trap is not even flagged, so stepping on it starts no cooldown at all.
        assertFalse(level.m_8055_(side).m_61143_(HadeanFireballTrapBlock.TRIGGERED));

        // One shot in five is empowered: forty traps powered at once.
        ServerLevel many = newWorld();
        // Forty traps in a row at y 5, each powered from the block above. With one shot in five
        // empowered, the expected count is 8, and the test accepts anything from 1 to 19.
        for (int x = -20; x < 20; x++) {
            many.m_46597_(new BlockPos(x, 5, 10), fireballTrap(Direction.SOUTH));
            many.m_46597_(new BlockPos(x, 6, 10), Blocks.f_50330_.m_49966_());
        }
        long empowered = fireballs(many).stream().filter(e -> e instanceof EmpoweredHadeanFireballEntity).count();
        assertEquals(40, fireballs(many).size());
        assertTrue(empowered > 0 && empowered < 20, "about one in five: " + empowered);
    }

    @Test
    void shootingFlameTrapSpawnsFlameAboveWhenSteppedOn() {
        ServerLevel level = newWorld();
        BlockPos trap = new BlockPos(2, -1, 2);
        level.m_46597_(trap, ModBlock.SHOOTING_FLAME_TRAP.get().m_49966_());
        player().m_6021_(2.5, 0, 2.5);
        tick(2);
        // The search box is the player's box grown by 4. Exactly one flame is found, standing at
        // the centre of the top face, (2.5, 0, 2.5), of the trap at y -1.
        List<ShootingFlameEntity> flames = level.m_45976_(ShootingFlameEntity.class, player().m_20191_().m_82400_(4));
        assertEquals(1, flames.size());
        assertEquals(new Vec3(2.5, 0, 2.5), flames.get(0).m_20182_());
        assertTrue(level.m_8055_(trap).m_61143_(ShootingFlameTrapBlock.TRIGGERED));
    }

    @Test
    void trapImmuneMobsDontTriggerTraps() {
        ServerLevel level = newWorld();
        // One trap of each kind, set 4 blocks apart on x, with a flamed husk centred on top of
        // each.
        BlockState[] traps = {fireballTrap(Direction.UP), ModBlock.SHOOTING_FLAME_TRAP.get().m_49966_(),
                ModBlock.FLAME_EXPLODE_TRAP.get().m_49966_()};
        for (int i = 0; i < traps.length; i++) {
            BlockPos trap = new BlockPos(10 + 4 * i, -1, -10);
            level.m_46597_(trap, traps[i]);
            FlamedHuskEntity husk = ModEntity.FLAMED_HUSK.get().m_20615_(level);
            husk.m_6034_(trap.m_123341_() + 0.5, 0, trap.m_123343_() + 0.5);
            level.m_7967_(husk);
        }
        tick(5);
        for (int i = 0; i < traps.length; i++) {
            BlockState state = level.m_8055_(new BlockPos(10 + 4 * i, -1, -10));
            // The block kind is compared first, so a trap replaced by some other block fails here
            // rather than at the flag read.
            assertEquals(traps[i].m_60734_(), state.m_60734_());
            assertFalse(state.m_61143_(ShootingFlameTrapBlock.TRIGGERED), "a flamed husk is trap immune");
        }
    }

    @Test
    void flameExplodeTrapSpawnsExplosionAboveWhenPowered() {
        ServerLevel level = newWorld();
        BlockPos trap = new BlockPos(-4, -1, 4);
        level.m_46597_(trap, ModBlock.FLAME_EXPLODE_TRAP.get().m_49966_());
        // Power comes from a block on the trap's east side. The blast appears at the centre of the
        // trap's top face: (-3.5, 0, 4.5) for a trap at (-4, -1, 4).
        level.m_46597_(trap.m_121945_(Direction.EAST), Blocks.f_50330_.m_49966_());
        List<FlameExplodeEntity> blasts = level.m_45976_(FlameExplodeEntity.class, new net.minecraft.world.phys.AABB(trap).m_82400_(2));
        assertEquals(1, blasts.size());
        assertEquals(new Vec3(-3.5, 0, 4.5), blasts.get(0).m_20182_());
        assertTrue(level.m_8055_(trap).m_61143_(FlameExplodeTrapBlock.TRIGGERED));
    }
}
