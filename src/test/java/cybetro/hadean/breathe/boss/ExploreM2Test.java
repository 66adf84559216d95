package cybetro.hadean.breathe.boss;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Entity;
import org.junit.jupiter.api.Test;

import cybetro.hadean.breathe.BootedModTest;
import cybetro.hadean.breathe.entity.mob.boss.HadeanEnforcerEntity;
import cybetro.hadean.breathe.entity.mob.boss.HadeanSmasherEntity;
import cybetro.hadean.breathe.init.ModEntity;

class ExploreM2Test extends BootedModTest {
    @Test
    void smasher() {
        ServerLevel level = newWorld();
        HadeanSmasherEntity e = ModEntity.HADEAN_SMASHER.get().m_20615_(level);
        e.m_6034_(4.5, 0, 0.5);
        e.m_6518_(level, level.m_6436_(e.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
        level.m_7967_(e);
        for (int i = 0; i < 1200; i++) {
            player().m_21153_(20);
            tick(1);
            if (i % 50 == 0 || e.isUsingSkill() && e.getSkillTick()%5==0) System.out.println(i + " spawned=" + e.isSpawned() + " st=" + e.getSpawnTick() + " hp=" + e.m_21223_() + " skill=" + e.getSkillType() + "/" + e.isUsingSkill() + "@" + e.getSkillTick() + " blocking=" + e.m_21254_() + " pos=" + e.m_20182_() + " ppos=" + player().m_20182_() + " n=" + level.getAllEntities().size());
        }
        for (Entity x : level.getAllEntities()) System.out.println(x);
    }
}
