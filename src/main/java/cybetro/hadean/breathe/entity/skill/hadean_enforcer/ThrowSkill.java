/*
 * Throws an ember: at tick 15 of effect it plays a sound, sets the main hand to
 * ItemStack.f_41583_, and spawns an EmberEntity given the user. At tick 100 the main hand receives
 * a new EMBER item stack. tick is empty, so all the work happens in effect whether or not there is
 * a target.
 */
package cybetro.hadean.breathe.entity.skill.hadean_enforcer;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

import cybetro.hadean.breathe.entity.EmberEntity;
import cybetro.hadean.breathe.entity.HadeanEnforcerEntity;
import cybetro.hadean.breathe.init.HBEntity;
import cybetro.hadean.breathe.init.HBItem;
import cybetro.lib.entity.skill.BaseSkill;

public class ThrowSkill extends BaseSkill<HadeanEnforcerEntity> {
    public static final int ID = 9;

    public ThrowSkill() {
        super(ID, 125, 512, 0);
    }

    @Override
    public void tick(HadeanEnforcerEntity user) {

    }

    @Override
    public void effect(HadeanEnforcerEntity user) {
        if (user.getSkillTick() == 15) {
            user.m_216990_(SoundEvents.f_12520_);
            user.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
            EmberEntity emberEntity = new EmberEntity(HBEntity.EMBER.get(), user.m_9236_(), user);
            user.m_9236_().m_7967_(emberEntity);
        }
        if (user.getSkillTick() == 100) {
            user.m_21008_(InteractionHand.MAIN_HAND, HBItem.EMBER.get().m_7968_());
        }
    }
}
