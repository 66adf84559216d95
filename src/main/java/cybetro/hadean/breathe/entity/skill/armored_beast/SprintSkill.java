/*
 * Makes ArmoredBeastEntity charge while m_5448_ returns a target; if it returns null, nothing
 * after the first line runs. At skill tick 1 the owner is turned toward the target. On ticks 22 to
 * 49 it sets its motion along f_20883_, hurts and knocks back nearby entities, may break weak
 * blocks and sends particles, sound and camera shake. The whole window needs the target to stay
 * non-null; if it becomes null partway, the remaining ticks do nothing.
 */
package cybetro.hadean.breathe.entity.skill.armored_beast;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

import cybetro.hadean.breathe.entity.ArmoredBeastEntity;
import cybetro.lib.entity.skill.BaseSkill;
import cybetro.lib.init.MobEffectInit;
import cybetro.lib.util.CameraUtil;
import cybetro.lib.util.EntityUtil;
import cybetro.lib.util.ParticleUtil;

public class SprintSkill extends BaseSkill<ArmoredBeastEntity> {
    public static final int ID = 3;

    public SprintSkill() {
        super(ID, 65, 512, 100);
    }

    @Override
    public void tick(ArmoredBeastEntity owner) {}

    @Override
    public void effect(ArmoredBeastEntity owner) {
        owner.m_21573_().m_26573_();
        LivingEntity target = owner.m_5448_();
        if(target != null) {
            // m_21391_ is called only at tick 1, so on later ticks the charge direction is
            // whatever f_20883_ holds.
            if(owner.getSkillTick() == 1) {
                owner.m_21391_(target, 360.0F, 360.0F);
            }

            if (22 <= owner.getSkillTick() && owner.getSkillTick() < 50) {
                // Motion is set again on every tick of the window with a fixed 0.75 scale, not
                // built up over time.
                owner.m_20256_(Vec3.m_82498_(0.0F, owner.f_20883_).m_82490_(0.75D));
                owner.f_19864_ = true;
                // The owner's m_20191_ box is grown 1.5 on x and z but 0 on y, so entities above
                // or below the box are not found.
                for (LivingEntity nearEntity : owner.m_9236_().m_45976_(LivingEntity.class, owner.m_20191_().m_82377_(1.5D, 0.0D, 1.5D))) {
                    // The damage arguments 1.5F and 1.0F differ from ClapSkill's 1.0F and 3.0F;
                    // the effect, knockback and advancement below run only when doForceHurtTarget
                    // returns true.
                    if (nearEntity != owner && !owner.m_7307_(nearEntity) && EntityUtil.doForceHurtTarget(owner, nearEntity, true, 1.5F, 1.0F)) {
                        EntityUtil.forceAddEffect(nearEntity, new MobEffectInstance(MobEffectInit.VERTIGO.get(), 40, 0, false, false));
                        // The knockback strength is 1.5 and its x and z come from the owner's
                        // position minus the target's.
                        EntityUtil.forceKnockback(nearEntity, 1.5D,owner.m_20185_() - nearEntity.m_20185_(), owner.m_20189_() - nearEntity.m_20189_());
                        // The value is at least 100 and is read from the entity that was hit.
                        nearEntity.m_7311_(Math.max(nearEntity.m_20094_(), 100));

                        // A player who survives the charge gets the "ccb" advancement
                        if (nearEntity instanceof ServerPlayer serverPlayer && nearEntity.m_6084_()) {
                            // The advancement is looked up by id on each player hit; if the lookup
                            // gives null, nothing is awarded.
                            Advancement advancement = ((ServerPlayer) serverPlayer)
                                    .f_8924_.m_129889_()
                                    .m_136041_(ResourceLocation.fromNamespaceAndPath("hadean_breathe", "ccb"));
                            if (advancement != null) {
                                AdvancementProgress advancementProgress = serverPlayer.m_8960_().m_135996_(advancement);
                                // Each criterion m_8219_ lists is passed to m_135988_, so one
                                // qualifying hit handles them all in a single pass.
                                for (String criterion : advancementProgress.m_8219_()) {
                                    serverPlayer.m_8960_().m_135988_(advancement, criterion);
                                }
                            }
                        }

                    }
                }

                // Breaking blocks depends on Forge's mob-griefing event, so the mobGriefing game
                // rule and any handlers of that event decide whether the beast may do it.
                if (ForgeEventFactory.getMobGriefingEvent(owner.m_9236_(), owner)) {
                    // The range goes from −2 to 2 on x and z and from 0 to 1 on y around m_20183_,
                    // so 5 × 2 × 5 = 50 positions are checked each tick.
                    for (BlockPos blockPos : BlockPos.m_121940_(owner.m_20183_().m_7918_(-2, 0, -2), owner.m_20183_().m_7918_(2, 1, 2))) {
                        BlockState blockState = owner.m_9236_().m_8055_(blockPos);
                        // A state is broken only when m_60795_ is false and m_60800_ is between
                        // 0.0 and 3.0 inclusive; negative values fail the first bound.
                        if (!blockState.m_60795_() && blockState.m_60800_(owner.m_9236_(), blockPos) >= 0.0F && (blockState.m_60800_(owner.m_9236_(), blockPos) <= 3.0F)) {
                            owner.m_9236_().m_46953_(blockPos, false, owner);
                        }
                    }
                }

                if (owner.m_9236_() instanceof ServerLevel serverLevel) {
                    // One particle per tick at half of m_20206_, scattered by m_20205_ through
                    // m_272010_.
                    Vec3 vec = owner.m_20182_().m_82520_(0.0F, owner.m_20206_() / 2.0F, 0.0F).m_272010_(owner.m_217043_(), owner.m_20205_());
                    serverLevel.m_8767_(ParticleTypes.f_123744_, vec.m_7096_(), vec.m_7098_(), vec.m_7094_(), 0, 0.0F, 0.0F, 0.0F, 0.0F);
                }
                // This gates the ripple, sound and shake to every fifth f_19797_; the 28 ticks of
                // the window contain five or six such ticks.
                if (owner.f_19797_ % 5 == 0) {
                    if (owner.m_9236_() instanceof ServerLevel serverLevel) {
                        ParticleOptions particleOptions = ParticleUtil.createVerticalRippleData(0.0F, -owner.f_20883_, 0.0F, 2.0F);
                        serverLevel.m_8767_(particleOptions, owner.m_20185_(), owner.m_20186_() + 0.9D, owner.m_20189_(), 0, 0.0F, 0.0F, 0.0F, 0.0F);
                    }
                    owner.m_216990_(SoundEvents.f_12361_);

                    CameraUtil.sendCameraShakePacket(owner.m_9236_(), owner.m_20185_(), owner.m_20186_(), owner.m_20189_(), 32.0D, 0.75F, 5);
                }
            }
        }
    }

}
