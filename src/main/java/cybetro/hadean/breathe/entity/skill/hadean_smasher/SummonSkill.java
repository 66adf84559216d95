/*
 * Summons helpers on skill tick 20 in effect, while tick is empty. When the level is a
 * ServerLevel, it makes a count of FlamedHuskEntity from m_216271_ with bounds 2 and 4. Each husk
 * is placed at a random X/Z offset around the caster, at the caster's Y and rotation, then run
 * through m_6518_ with MOB_SUMMONED, added to the world and surrounded by 25 particles. The sound
 * and camera shake come after the ServerLevel check.
 */
package cybetro.hadean.breathe.entity.skill.hadean_smasher;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.MobSpawnType;

import cybetro.hadean.breathe.entity.FlamedHuskEntity;
import cybetro.hadean.breathe.entity.HadeanSmasherEntity;
import cybetro.lib.entity.skill.BaseSkill;
import cybetro.lib.util.CameraUtil;

public class SummonSkill extends BaseSkill<HadeanSmasherEntity> {
    public static final int ID = 4;
    public SummonSkill() {
        super(ID, 40, 256, 80);
    }

    @Override
    public void tick(HadeanSmasherEntity entity) {

    }

    @Override
    public void effect(HadeanSmasherEntity entity) {
        if (entity.getSkillTick() == 20) {
            if (entity.m_9236_() instanceof ServerLevel level) {
                int count = Mth.m_216271_(entity.m_217043_(), 2, 4);
                for (int i = 0; i < count; i++) {

                    FlamedHuskEntity husk = new FlamedHuskEntity(entity.m_9236_(), entity);
                    // The X and Z offsets are m_188500_ times 12 minus 6, so a draw of 0.25 lands
                    // 3 below the caster's coordinate.
                    husk.m_7678_(entity.m_20185_() + (entity.m_217043_().m_188500_() * 12 - 6), entity.m_20186_(), entity.m_20189_() + (entity.m_217043_().m_188500_() * 12 - 6), entity.m_146908_(), entity.m_146909_());

                    // The husk is already positioned here, so m_6436_ is read at its new block
                    // position before m_7967_ adds it.
                    husk.m_6518_(level, level.m_6436_(husk.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);

                    entity.m_9236_().m_7967_(husk);

                    for (int i1 = 0; i1 < 25; i1++) {
                        // The offsets are m_188500_ times 1.2 minus 0.6 on X and Z and times 3.6
                        // minus 1.8 on Y, so a draw of 0.5 on each axis lands exactly on the husk.
                        level.m_8767_(ParticleTypes.f_123744_, husk.m_20185_() + (entity.m_217043_().m_188500_() * 1.2 - 0.6), husk.m_20186_() + (entity.m_217043_().m_188500_() * 3.6 - 1.8), husk.m_20189_() + (entity.m_217043_().m_188500_() * 1.2 - 0.6), 0, 0, 0, 0, 0);
                    }
                }
            }
            // Runs on tick 20 even when the ServerLevel check fails and no husks are spawned.
            entity.m_216990_(SoundEvents.f_11880_);

            CameraUtil.sendCameraShakePacket(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 32, 1.5f, 10);
        }
    }


}
