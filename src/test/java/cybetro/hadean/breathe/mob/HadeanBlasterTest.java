/*
 * Checks the Hadean Blaster in a fresh world. Standing on a raised block ledge, it fires a bullet
 * that it owns and that takes 1 health from the player below it. It refuses fall, fire, projectile
 * and explosion damage, yet is still hurt by the player's attack.
 */
package cybetro.hadean.breathe.mob;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

import cybetro.hadean.breathe.entity.mob.boss.HadeanBlasterEntity;
import cybetro.hadean.breathe.init.ModEntity;
import cybetro.lib.entity.BulletEntity;

/** The Hadean Blaster. */
class HadeanBlasterTest extends MobTestBase {
    @Test
    void shootsABulletThatHitsATargetBelowIt() {
        ServerLevel level = newWorld();
        // Fills x 10 to 23 and z -3 to 3 at height 2, a 14 by 7 ledge; the blaster is spawned on
        // top of it at y 3.
        for (int x = 10; x < 24; x++) {
            for (int z = -3; z <= 3; z++) {
                level.m_7731_(new BlockPos(x, 2, z), Blocks.f_50730_.m_49966_(), 2);
            }
        }
        HadeanBlasterEntity blaster = spawn(ModEntity.HADEAN_BLASTER.get(), 18.5, 3, 0.5);
        // Waits up to 60 ticks for the first bullet; the ledge check after it confirms that the
        // blaster fired from where it stood rather than by dropping down.
        tickUntil(() -> level.getAllEntities().stream().anyMatch(e -> e instanceof BulletEntity), 60);
        BulletEntity bullet = (BulletEntity) level.getAllEntities().stream().filter(e -> e instanceof BulletEntity).findFirst().orElseThrow();
        assertSame(blaster, bullet.m_19749_());
        assertEquals(3.0, blaster.m_20186_(), 1e-6, "still up on the ledge");
        // Only 10 more ticks are allowed for the bullet to land, and the expected 19 means that
        // exactly one bullet of damage 1 reached the player.
        tickUntil(() -> player().m_21223_() < 20, 10);
        assertEquals(19.0F, player().m_21223_(), 1e-4, "one bullet, damage 1");
    }

    @Test
    void refusesFallFireExplosionAndProjectileDamage() {
        ServerLevel level = newWorld();
        HadeanBlasterEntity blaster = spawn(ModEntity.HADEAN_BLASTER.get(), 20.5, 0, 0.5);
        tick(1);
        assertFalse(blaster.m_6469_(level.m_269111_().m_268998_(vanilla("fall"), null, null), 5));
        assertFalse(blaster.m_6469_(level.m_269111_().m_269387_(), 5));
        // A bullet owned by the player serves as the projectile source; it is never added to the
        // level.
        assertFalse(blaster.m_6469_(level.m_269111_().m_269299_(new BulletEntity(level, player(), 1), player()), 5));
        Husk bystander = spawn(EntityType.f_20458_, 21.5, 0, 0.5);
        // A power 3.0 blast at the blaster's own position, with ExplosionInteraction.NONE leaving
        // the blocks intact; the hurt bystander one block away proves the blast reached that spot,
        // so the unchanged 250 health means the blaster refused it.
        level.m_254849_(null, 20.5, 0.5, 0.5, 3.0F, Level.ExplosionInteraction.NONE);
        assertTrue(bystander.m_21223_() < bystander.m_21233_(), "the blast hurt the husk beside it");
        assertEquals(250.0F, blaster.m_21223_());
        assertTrue(blaster.m_6469_(level.m_269111_().m_269075_(player()), 5));
        assertTrue(blaster.m_21223_() < 250.0F);
    }

    /**
     * Builds the key of a damage type in the default namespace from its name, such as "fall".
     */
    private static ResourceKey<net.minecraft.world.damagesource.DamageType> vanilla(String name) {
        return ResourceKey.m_135785_(Registries.f_268580_, ResourceLocation.withDefaultNamespace(name));
    }
}
