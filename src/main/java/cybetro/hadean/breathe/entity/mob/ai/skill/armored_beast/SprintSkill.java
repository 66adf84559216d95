/*
 * Skill 3 for ArmoredBeastEntity is a straight charge. At skill tick 1 it turns toward its target,
 * and at tick 22 it stores its body rotation in sprintDir, which it holds from then on. During
 * ticks 22 to 49 it moves along sprintDir, hurts, dazes and knocks back entities it touches, and
 * grants advancement criteria to players who survive a hit. In that window it also breaks weak
 * blocks when mob griefing allows, and sends particles, sounds and camera shakes. sprintDir is a
 * field of the skill object, so owners sharing one instance share it.
 */
package cybetro.hadean.breathe.entity.mob.ai.skill.armored_beast;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

import cybetro.hadean.breathe.entity.mob.monster.ArmoredBeastEntity;
import cybetro.lib.animation.CybetroAnimation;
import cybetro.lib.entity.mob.ai.skill.BaseSkill;
import cybetro.lib.init.VLMobEffect;
import cybetro.lib.particle.VerticalRippleParticleOptions;
import cybetro.lib.util.CameraUtil;
import cybetro.lib.util.EntityUtil;

public class SprintSkill extends BaseSkill<ArmoredBeastEntity> {
    public static final int ID = 3;
    /**
     * Body rotation captured at skill tick 22. It is passed to m_146922_ on every later tick, so
     * the owner's heading is locked for the rest of the skill.
     */
    private float sprintDir;
    
    public SprintSkill() {
        super(ID, 65, 16F, 100);
    }
    
    @Override
    public void tick(ArmoredBeastEntity owner) {
        
    }
    
    @Override
    public void effect(ArmoredBeastEntity owner) {
        owner.m_21573_().m_26573_();
        var target = owner.m_5448_();
        // Aims only at skill tick 1 and only with a target; a target that moves afterwards is not
        // followed.
        if(target != null && owner.getSkillTick() == 1) {
            owner.m_21391_(target, 360, 360);
        }
        if(owner.getSkillTick() == 22) {
            sprintDir = owner.f_20883_;
        }
        // No upper bound, unlike the movement window below, which stops after tick 49.
        if(owner.getSkillTick() >= 22) {
            owner.m_146922_(sprintDir);
        }
        // The charge window covers 28 ticks, from 22 through 49.
        if(owner.getSkillTick() >= 22 && owner.getSkillTick() < 50) {
            owner.f_19812_ = true;
            // Velocity is overwritten, not added to, each tick with a vector from rotation 0 and
            // sprintDir, scaled by 0.75.
            owner.m_20256_(Vec3.m_82498_(0, sprintDir).m_82490_(0.75));
            // The owner's box is widened by 1.5 on x and z only. An entity touched on several
            // ticks can be hit again each time m_6469_ accepts.
            for(var entity : owner.m_9236_().m_45976_(LivingEntity.class, owner.m_20191_().m_82377_(1.5, 0, 1.5))) {
                if(entity != owner && !owner.m_7307_(entity)) {
                    // Deals 10 damage from a source built for the owner. Everything after it runs
                    // only when m_6469_ returns true.
                    if(entity.m_6469_(owner.m_269291_().m_269333_(owner), 10)) {
                        // The owner's m_5634_ is called with 1 per accepted hit.
                        owner.m_5634_(1);
                        entity.m_7292_(new MobEffectInstance(VLMobEffect.VERTIGO.get(), 40, 0, false, false));
                        // Knockback strength is 1.5, along the vector from the entity toward the
                        // owner as passed to EntityUtil.knockback.
                        EntityUtil.knockback(entity, 1.5, owner.m_20185_() - entity.m_20185_(), owner.m_20189_() - entity.m_20189_());
                        // Math.max keeps a larger existing value, so the result is never below
                        // 100.
                        entity.m_7311_(Math.max(entity.m_20094_(), 100));
                        if(entity instanceof ServerPlayer player && entity.m_6084_()) {
                            // grant every remaining criterion of the advancement to a player who survives the hit
                            var advancement = player.f_8924_.m_129889_().m_136041_(ResourceLocation.fromNamespaceAndPath("hadean_breathe", "ccb"));
                            // If the id is not found, the result is null and no criteria are
                            // granted.
                            if(advancement != null) {
                                var progress = player.m_8960_().m_135996_(advancement);
                                for(var s : progress.m_8219_()) {
                                    player.m_8960_().m_135988_(advancement, s);
                                }
                            }
                        }
                    }
                }
            }
            // Block breaking depends on the Forge mob griefing event for this owner, so the game
            // rule or an event handler can switch it off.
            if(ForgeEventFactory.getMobGriefingEvent(owner.m_9236_(), owner)) {
                // break weak blocks around the charging beast
                for(var blockpos : BlockPos.m_121940_(owner.m_20183_().m_7918_(-2, 0, -2), owner.m_20183_().m_7918_(2, 1, 2))) {
                    var blockstate = owner.m_9236_().m_8055_(blockpos);
                    // Skips states for which m_60795_ is true. It breaks only states whose
                    // m_60800_ value is between 0 and 3 inclusive; a negative value such as -1
                    // fails the lower bound.
                    if(!blockstate.m_60795_() && blockstate.m_60800_(owner.m_9236_(), blockpos) >= 0 && blockstate.m_60800_(owner.m_9236_(), blockpos) <= 3) {
                        owner.m_9236_().m_46953_(blockpos, false, owner);
                    }
                }
            }
            if(owner.m_9236_() instanceof ServerLevel serverLevel) {
                // A random point around the owner's mid-height, spread by its m_20205_ value, so
                // the particle lands somewhere across the body.
                var eyePos = owner.m_20182_().m_82520_(0, owner.m_20206_() / 2, 0).m_272010_(owner.m_217043_(), owner.m_20205_());
                serverLevel.m_8767_(ParticleTypes.f_123744_, eyePos.m_7096_(), eyePos.m_7098_(), eyePos.m_7094_(), 0, 0, 0, 0, 0);
            }
            // Paced by f_19797_, as in RoarSkill, which gives 5 or 6 pulses over the 28-tick
            // window.
            if(owner.f_19797_ % 5 == 0) {
                if(owner.m_9236_() instanceof ServerLevel serverLevel) {
                    serverLevel.m_8767_(new VerticalRippleParticleOptions(0, -owner.f_20883_, 0, 2, 10), owner.m_20185_(), owner.m_20186_() + 0.9, owner.m_20189_(), 0, 0, 0, 0, 0);
                }
                owner.m_216990_(SoundEvents.f_12361_);
                CameraUtil.sendCameraShakePacket(owner.m_9236_(), owner.m_20185_(), owner.m_20186_(), owner.m_20189_(), 32, 0.75F, 5);
            }
        }
    }
    
    @Override
    public CybetroAnimation getAnimation(ArmoredBeastEntity owner) {
        return owner.sprint;
    }
}
