package cybetro.hadean.breathe.mob;

import java.util.function.BooleanSupplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

import cybetro.hadean.breathe.BootedModTest;
import standin.Launcher;

/** Mob jobs: put a mob into the ticking level, as a spawn or a structure's entity data would. */
abstract class MobTestBase extends BootedModTest {
    static <T extends Entity> T spawn(EntityType<T> type, double x, double y, double z) {
        T entity = type.m_20615_(Launcher.level());
        entity.m_6034_(x, y, z);
        Launcher.level().m_7967_(entity);
        return entity;
    }

    /** Loads one flag into the entity's saved data, the way a structure's entity NBT arrives. */
    static void loadFlag(Entity entity, String key, boolean value) {
        CompoundTag tag = entity.m_20240_(new CompoundTag());
        tag.m_128379_(key, value);
        entity.m_20258_(tag);
    }

    /** Ticks until the condition holds (at most max ticks); returns the ticks run. */
    static int tickUntil(BooleanSupplier condition, int max) {
        int n = 0;
        while (!condition.getAsBoolean() && n < max) {
            tick(1);
            n++;
        }
        return n;
    }
}
