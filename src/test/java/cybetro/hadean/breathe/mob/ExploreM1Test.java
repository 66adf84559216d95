package cybetro.hadean.breathe.mob;

import org.junit.jupiter.api.Test;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import cybetro.hadean.breathe.entity.mob.boss.HadeanBlasterEntity;
import cybetro.hadean.breathe.init.ModEntity;
import cybetro.lib.entity.BulletEntity;

class ExploreM1Test extends MobTestBase {
    @Test void blaster() {
        ServerLevel level = newWorld();
        for (int x = 10; x < 24; x++) for (int z = -3; z <= 3; z++) level.m_7731_(new BlockPos(x, 2, z), Blocks.f_50730_.m_49966_(), 2);
        HadeanBlasterEntity mob = spawn(ModEntity.HADEAN_BLASTER.get(), 18.5, 3, 0.5);
        System.out.println("eye " + mob.m_20188_() + " player eye " + player().m_20188_());
        for (int i = 0; i < 30; i++) {
            tick(1);
            System.out.println(i + " pos " + mob.m_20182_() + " xrot " + mob.m_146909_() + " body " + mob.f_20883_ + " t " + mob.getSkillTick() + " ph " + player().m_21223_());
            for (Entity e : level.getAllEntities()) if (e instanceof BulletEntity b) System.out.println("   bullet " + b.m_20182_() + " v " + b.m_20184_());
        }
    }
}
