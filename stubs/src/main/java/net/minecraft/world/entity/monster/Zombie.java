// Stand-in for Minecraft's Zombie: a monster that converts into another zombie type after a long time under water.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Zombie extends Monster {
    private int inWaterTime;
    private int conversionTime = -1;

    public Zombie(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
    }

    /** createAttributes */
    public static AttributeSupplier.Builder m_34328_() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22277_, 35.0D)
                .m_22268_(Attributes.f_22279_, 0.23F)
                .m_22268_(Attributes.f_22281_, 3.0D)
                .m_22268_(Attributes.f_22284_, 2.0D);
    }

    /**
     * registerGoals: look at players, melee the target (vanilla's ZombieAttackGoal only adds the
     * raised arms), target whoever hurt it, then the nearest player it can see.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0D, false));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    /** tick: 600 ticks in water start a 300-tick conversion, which then runs m_7595_ */
    @Override
    public void m_8119_() {
        if (!this.m_9236_().f_46443_ && this.m_6084_() && !this.m_21525_()) {
            if (conversionTime >= 0) {
                if (--conversionTime < 0) {
                    this.m_7595_();
                }
            } else if (this.m_20069_()) {
                if (++inWaterTime >= 600) {
                    conversionTime = 300;
                }
            } else {
                inWaterTime = -1;
            }
        }
        super.m_8119_();
    }

    /** doUnderWaterConversion: vanilla turns a zombie into a drowned; the stand-in has no drowned type, so a plain zombie stays */
    protected void m_7595_() {
    }

    /** convertToZombieType: replaces this zombie by a new one of the type at the same place and facing */
    protected void m_34310_(EntityType<? extends Zombie> type) {
        Zombie converted = type.m_20615_(this.m_9236_());
        if (converted != null) {
            converted.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146908_(), this.m_146909_());
            this.m_9236_().m_7967_(converted);
            this.m_146870_();
        }
    }
}
