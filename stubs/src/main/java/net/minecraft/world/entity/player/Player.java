// Stand-in for Minecraft's Player: abilities, food data, item cooldowns, game-mode checks, melee attack, the inventory tick; its tick fires Forge's PlayerTickEvent.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.stats.Stat;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public abstract class Player extends LivingEntity {
    static {
        DefaultAttributes.FORGE_ATTRIBUTES.putIfAbsent(EntityType.f_20532_, m_36340_().m_22265_());
    }

    private final Abilities abilities = new Abilities();
    /** foodData */
    protected FoodData f_36097_ = new FoodData();
    private final ItemCooldowns cooldowns = new ItemCooldowns();

    protected Player(Level level) {
        super(EntityType.f_20532_, level);
    }

    /** createAttributes */
    public static AttributeSupplier.Builder m_36340_() {
        return LivingEntity.m_21183_()
                .m_22268_(Attributes.f_22281_, 1.0D)
                .m_22268_(Attributes.f_22279_, 0.1F)
                .m_22266_(Attributes.f_22283_);
    }

    /** isCreative */
    public abstract boolean m_7500_();

    /** isSpectator */
    @Override
    public abstract boolean m_5833_();

    /** getAbilities */
    public Abilities m_150110_() {
        return abilities;
    }

    /** getFoodData */
    public FoodData m_36324_() {
        return f_36097_;
    }

    /** The container whose menu this player has open, or null. */
    private net.minecraft.world.Container openContainer;

    /** The host's openMenu for a container: the player counts as its viewer until closeContainer. */
    public void openContainer(net.minecraft.world.Container container) {
        m_6915_();
        openContainer = container;
        container.m_5856_(this);
    }

    /** closeContainer */
    public void m_6915_() {
        if (openContainer != null) {
            openContainer.m_5785_(this);
            openContainer = null;
        }
    }

    /** getCooldowns */
    public ItemCooldowns m_36335_() {
        return cooldowns;
    }

    /** hurt: a player with invulnerable abilities (creative, spectator) takes only damage that bypasses invulnerability */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (abilities.f_35934_ && !source.m_269533_(DamageTypeTags.f_268738_)) {
            return false;
        }
        return super.m_6469_(source, amount);
    }

    /** awardStat: statistics (the stats screen) are not kept by the stand-in */
    public void m_36246_(Stat<?> stat) {
    }

    /** displayClientMessage: chat or action bar text for this player; shown by the player's own side */
    public void m_5661_(Component message, boolean actionBar) {
    }

    /**
     * attack: a melee hit with the main hand as a playerAttack, dealing the attack damage plus what
     * the held sword or tool adds (its attribute modifier in vanilla); when the hit lands, the held
     * stack reacts (hurtEnemy).
     */
    public void m_5706_(Entity target) {
        ItemStack weapon = this.m_21205_();
        float damage = (float) this.m_21133_(Attributes.f_22281_);
        if (weapon.m_41720_() instanceof SwordItem sword) {
            damage += sword.m_43299_();
        } else if (weapon.m_41720_() instanceof DiggerItem digger) {
            damage += digger.m_41008_();
        }
        if (target.m_6469_(this.m_269291_().m_269075_(this), damage)) {
            this.m_21335_(target);
            if (target instanceof LivingEntity living && !this.m_9236_().f_46443_) {
                weapon.m_41640_(living, this);
            }
        }
    }

    /** aiStep: the inventory's tick first (each held or worn stack gets inventoryTick; armour by its slot index, the main hand as the selected slot), then the living step */
    @Override
    public void m_8107_() {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            int index = slot.ordinal() >= EquipmentSlot.FEET.ordinal() ? slot.ordinal() - EquipmentSlot.FEET.ordinal() : 0;
            this.m_6844_(slot).m_41666_(this.m_9236_(), this, index, slot == EquipmentSlot.MAINHAND);
        }
        super.m_8107_();
    }

    /** tick: PlayerTickEvent START, the living tick, cooldowns, PlayerTickEvent END */
    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        cooldowns.m_41518_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
}
