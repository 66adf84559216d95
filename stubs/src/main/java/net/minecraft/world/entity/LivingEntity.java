// Stand-in for Minecraft's LivingEntity: health, attributes, effects, equipment, hurt/heal/die, item use and blocking.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.CombatRules;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.ShieldBlockEvent;
import org.jetbrains.annotations.Nullable;

public abstract class LivingEntity extends Entity {
    private static final EntityDataAccessor<Float> DATA_HEALTH_ID = SynchedEntityData.m_135353_(LivingEntity.class, EntityDataSerializers.f_135029_);

    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private ItemStack useItem = ItemStack.f_41583_;
    private int useItemRemaining;
    private boolean swinging;
    private int swingTime;
    private boolean dead;
    private boolean jumping;
    @Nullable
    private Entity lastHurtMob;
    private float lastHurt;
    @Nullable
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;

    /** yBodyRot */
    public float f_20883_;
    /** yBodyRotO */
    public float f_20884_;
    /** yHeadRot */
    public float f_20885_;
    /** deathTime: ticks since death (tickDeath removes the body at 20) */
    public int f_20919_;
    /** hurtTime: 10 when a hurt lands, counting down each tick (the red flash) */
    public int f_20916_;
    /** walkAnimation: limb swing position and speed, from how far the entity moved each tick */
    public final WalkAnimationState f_267362_ = new WalkAnimationState();

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = new AttributeMap(DefaultAttributes.m_22297_(type));
        this.m_21153_(this.m_21233_());
        this.f_20883_ = (float) (this.f_19796_.m_188500_() * 360.0D);
        this.f_20885_ = this.f_20883_;
    }

    @Override
    protected void m_8097_() {
        // Minecraft's LivingEntity registers more synched values than health, such as living flags
        // and effect colour.
        this.f_19804_.m_135372_(DATA_HEALTH_ID, 1.0F);
    }

    /** createLivingAttributes */
    public static AttributeSupplier.Builder m_21183_() {
        return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_)
                .m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_);
    }

    // ---- attributes and health ----

    /** getAttribute: null when this type has no such attribute */
    @Nullable
    public AttributeInstance m_21051_(Attribute attribute) {
        return this.attributes.m_22146_(attribute);
    }

    /** getAttributeValue */
    public double m_21133_(Attribute attribute) {
        return this.attributes.m_22181_(attribute);
    }

    /** getHealth */
    public float m_21223_() {
        return this.f_19804_.m_135370_(DATA_HEALTH_ID);
    }

    /** setHealth: clamped to [0, max health] */
    public void m_21153_(float health) {
        this.f_19804_.m_135381_(DATA_HEALTH_ID, Math.max(0.0F, Math.min(health, this.m_21233_())));
    }

    /** getMaxHealth */
    public final float m_21233_() {
        return (float) this.m_21133_(Attributes.f_22276_);
    }

    /** heal */
    public void m_5634_(float amount) {
        // No LivingHealEvent is posted, unlike Forge.
        float health = this.m_21223_();
        if (health > 0.0F) {
            this.m_21153_(health + amount);
        }
    }

    /** isDeadOrDying */
    public boolean m_21224_() {
        return this.m_21223_() <= 0.0F;
    }

    @Override
    public boolean m_6084_() {
        return !this.m_213877_() && this.m_21223_() > 0.0F;
    }

    /** getMobType */
    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    /** isBaby */
    public boolean m_6162_() {
        return false;
    }

    @Override
    public boolean m_6094_() {
        return this.m_6084_();
    }

    // ---- effects ----

    /** addEffect */
    public final boolean m_7292_(MobEffectInstance instance) {
        return this.m_147207_(instance, null);
    }

    /** addEffect(instance, source): refused when canBeAffected says no; an existing effect is updated */
    public boolean m_147207_(MobEffectInstance instance, @Nullable Entity source) {
        if (!this.m_7301_(instance)) {
            return false;
        }
        MobEffectInstance existing = this.activeEffects.get(instance.m_19544_());
        if (existing == null) {
            this.activeEffects.put(instance.m_19544_(), instance);
            this.onEffectAdded(instance);
            return true;
        } else if (existing.m_19558_(instance)) {
            this.onEffectUpdated(existing);
            return true;
        }
        return false;
    }

    /** forceAddEffect: added or replaced even where canBeAffected would refuse */
    public void m_147215_(MobEffectInstance instance, @Nullable Entity source) {
        MobEffectInstance previous = this.activeEffects.put(instance.m_19544_(), instance);
        if (previous == null) {
            this.onEffectAdded(instance);
        } else {
            this.onEffectUpdated(instance);
        }
    }

    /** canBeAffected */
    public boolean m_7301_(MobEffectInstance instance) {
        // Always true here; Minecraft refuses regeneration and poison on undead mobs, and Forge
        // posts MobEffectEvent.Applicable.
        return true;
    }

    /** hasEffect */
    public boolean m_21023_(MobEffect effect) {
        return this.activeEffects.containsKey(effect);
    }

    /** getEffect */
    @Nullable
    public MobEffectInstance m_21124_(MobEffect effect) {
        return this.activeEffects.get(effect);
    }

    private void onEffectAdded(MobEffectInstance instance) {
        if (!this.m_9236_().f_46443_) {
            instance.m_19544_().m_6385_(this, this.attributes, instance.m_19564_());
        }
    }

    private void onEffectUpdated(MobEffectInstance instance) {
        if (!this.m_9236_().f_46443_) {
            MobEffect effect = instance.m_19544_();
            effect.m_6386_(this, this.attributes, instance.m_19564_());
            effect.m_6385_(this, this.attributes, instance.m_19564_());
        }
    }

    private void onEffectRemoved(MobEffectInstance instance) {
        if (!this.m_9236_().f_46443_) {
            instance.m_19544_().m_6386_(this, this.attributes, instance.m_19564_());
        }
    }

    /** tickEffects: each effect ticks (its hook runs when due) and goes when its time is up */
    protected void m_21217_() {
        Iterator<MobEffect> it = new ArrayList<>(this.activeEffects.keySet()).iterator();
        while (it.hasNext()) {
            MobEffect effect = it.next();
            MobEffectInstance instance = this.activeEffects.get(effect);
            if (instance == null) {
                continue;
            }
            // The callback is empty, so a hidden effect taking over is not re-applied; Minecraft
            // passes onEffectUpdated here.
            if (!instance.m_19552_(this, () -> { })) {
                if (!this.m_9236_().f_46443_ && this.activeEffects.get(effect) == instance) {
                    this.activeEffects.remove(effect);
                    this.onEffectRemoved(instance);
                }
            }
        }
    }

    // ---- equipment and item use ----

    /** getItemBySlot */
    public ItemStack m_6844_(EquipmentSlot slot) {
        return this.equipment.getOrDefault(slot, ItemStack.f_41583_);
    }

    /** setItemSlot: an armour piece taken off or put on in its own slot updates the wearer's armour attributes */
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        // Armour attributes change at once here; Minecraft applies equipment modifiers when its
        // tick sees the change.
        ItemStack old = this.equipment.put(slot, stack);
        wearArmor(slot, old, false);
        wearArmor(slot, stack, true);
    }

    private void wearArmor(EquipmentSlot slot, ItemStack stack, boolean worn) {
        if (stack != null && stack.m_41720_() instanceof ArmorItem armor && armor.m_40402_() == slot) {
            armor.updateWearer(this, worn);
        }
    }

    /** getItemInHand */
    public ItemStack m_21120_(InteractionHand hand) {
        return this.m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    /** setItemInHand */
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        this.m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    /** getMainHandItem */
    public ItemStack m_21205_() {
        return this.m_6844_(EquipmentSlot.MAINHAND);
    }

    /** startUsingItem: the held stack is used for its use duration (Forge: not at all when that is 0) */
    public void m_6672_(InteractionHand hand) {
        ItemStack stack = this.m_21120_(hand);
        // No LivingEntityUseItemEvent.Start is posted, unlike Forge.
        if (!stack.m_41619_() && !this.m_6117_() && stack.m_41779_() > 0) {
            this.useItem = stack;
            this.useItemRemaining = stack.m_41779_();
        }
    }

    /** isUsingItem */
    public boolean m_6117_() {
        return !this.useItem.m_41619_();
    }

    /** getUseItem */
    public ItemStack m_21211_() {
        return this.useItem;
    }

    /** stopUsingItem */
    public void m_5810_() {
        this.useItem = ItemStack.f_41583_;
        this.useItemRemaining = 0;
    }

    private void updateUsingItem() {
        if (this.m_6117_()) {
            // The stack finishUsingItem returns is discarded, where Minecraft puts it in the hand;
            // no per-tick use callback or Forge use events run.
            if (--this.useItemRemaining == 0 && !this.m_9236_().f_46443_) {
                ItemStack used = this.useItem;
                this.m_5810_();
                used.m_41671_(this.m_9236_(), this);
            }
        }
    }

    /** isBlocking (Forge): using an item that can SHIELD_BLOCK for at least 5 ticks */
    public boolean m_21254_() {
        if (this.m_6117_() && this.useItem.canPerformAction(ToolActions.SHIELD_BLOCK)) {
            return this.useItem.m_41779_() - this.useItemRemaining >= 5;
        }
        return false;
    }

    /** isDamageSourceBlocked: blocking, and the hit comes from in front */
    public boolean m_21275_(DamageSource source) {
        // Piercing arrows are not exempted here, unlike Minecraft.
        if (!source.m_269533_(DamageTypeTags.f_268413_) && this.m_21254_()) {
            Entity direct = source.m_7640_() != null ? source.m_7640_() : source.m_7639_();
            if (direct != null) {
                Vec3 view = this.m_20171_(0.0F, this.f_20885_);
                Vec3 toSource = direct.m_20182_().m_82546_(this.m_20182_());
                toSource = new Vec3(toSource.f_82479_, 0.0D, toSource.f_82481_).m_82541_();
                return toSource.m_82526_(view) > 0.0D;
            }
        }
        return false;
    }

    /** swing(hand) */
    public void m_6674_(InteractionHand hand) {
        this.m_21011_(hand, false);
    }

    /** swing(hand, updateSelf) */
    public void m_21011_(InteractionHand hand, boolean updateSelf) {
        // The swing length is fixed at 6 ticks here, with a restart allowed from tick 3; Minecraft
        // derives it from haste and mining fatigue and records the arm.
        if (!this.swinging || this.swingTime >= 3 || this.swingTime < 0) {
            this.swingTime = -1;
            this.swinging = true;
        }
    }

    // ---- damage ----

    /**
     * hurt: LivingAttackEvent first; fire is refused under fire resistance; a blocking entity hit from the front fires ShieldBlockEvent; within
     * invulnerability frames only the part above the last hit lands; the rest goes through actuallyHurt
     * (LivingHurtEvent, armour); at 0 health the entity dies.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) {
            return false;
        }
        if (this.m_6673_(source) || this.m_9236_().f_46443_ || this.m_21224_()) {
            return false;
        }
        if (source.m_269533_(DamageTypeTags.f_268745_) && this.m_21023_(MobEffects.f_19607_)) {
            return false;
        }
        boolean blocked = false;
        if (amount > 0.0F && this.m_21275_(source)) {
            ShieldBlockEvent event = new ShieldBlockEvent(this, source, amount);
            if (!MinecraftForge.EVENT_BUS.post(event)) {
                // Uses the original blocked amount, so setBlockedDamage has no effect, and the
                // shield loses no durability, unlike Forge.
                amount -= event.getOriginalBlockedDamage();
                if (!source.m_269533_(DamageTypeTags.f_268524_) && source.m_7640_() instanceof LivingEntity attacker) {
                    attacker.m_147240_(0.5D, this.m_20185_() - attacker.m_20185_(), this.m_20189_() - attacker.m_20189_());
                }
                blocked = amount <= 0.0F;
            }
        }
        boolean fresh = true;
        if (this.f_19802_ > 10 && !source.m_269533_(DamageTypeTags.f_268738_)) {
            if (amount <= this.lastHurt) {
                return false;
            }
            this.m_6475_(source, amount - this.lastHurt);
            this.lastHurt = amount;
            fresh = false;
        } else {
            this.lastHurt = amount;
            this.f_19802_ = 20;
            this.f_20916_ = 10;
            this.m_6475_(source, amount);
        }
        Entity attacker = source.m_7639_();
        if (attacker instanceof LivingEntity living) {
            this.m_6703_(living);
        }
        if (fresh) {
            if (!blocked || amount > 0.0F) {
                this.f_19864_ = true;
            }
            if (attacker != null) {
                double dx = attacker.m_20185_() - this.m_20185_();
                double dz = attacker.m_20189_() - this.m_20189_();
                while (dx * dx + dz * dz < 1.0E-4D) {
                    dx = (this.f_19796_.m_188500_() - this.f_19796_.m_188500_()) * 0.01D;
                    dz = (this.f_19796_.m_188500_() - this.f_19796_.m_188500_()) * 0.01D;
                }
                this.m_147240_(0.4D, dx, dz);
            }
        }
        // No totem of undying check or death sound, unlike Minecraft.
        if (this.m_21224_()) {
            this.m_6667_(source);
        } else if (fresh) {
            this.m_6677_(source);
        }
        return !blocked || amount > 0.0F;
    }

    /** actuallyHurt: LivingHurtEvent may change or cancel the amount, then armour reduces it */
    protected void m_6475_(DamageSource source, float amount) {
        if (this.m_6673_(source)) {
            return;
        }
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return;
        }
        amount = event.getAmount();
        if (amount <= 0.0F) {
            return;
        }
        if (!source.m_269533_(DamageTypeTags.f_268490_)) {
            AttributeInstance armorInstance = this.m_21051_(Attributes.f_22284_);
            AttributeInstance toughnessInstance = this.m_21051_(Attributes.f_22285_);
            float armor = armorInstance == null ? 0.0F : (float) armorInstance.m_22135_();
            float toughness = toughnessInstance == null ? 0.0F : (float) toughnessInstance.m_22135_();
            // Only armour applies; Minecraft also applies resistance, protection enchantments and
            // absorption and wears down armour, and Forge posts LivingDamageEvent.
            amount = CombatRules.m_19272_(amount, armor, toughness);
        }
        if (amount != 0.0F) {
            this.m_21153_(this.m_21223_() - amount);
        }
    }

    /** knockback: pushed away from (x, z) relative to this entity, less by knockback resistance */
    public void m_147240_(double strength, double x, double z) {
        AttributeInstance resistance = this.m_21051_(Attributes.f_22278_);
        // No LivingKnockBackEvent is posted, unlike Forge.
        strength *= 1.0D - (resistance == null ? 0.0D : resistance.m_22135_());
        if (strength > 0.0D) {
            this.f_19812_ = true;
            Vec3 motion = this.m_20184_();
            Vec3 push = new Vec3(x, 0.0D, z).m_82541_().m_82490_(strength);
            this.m_20334_(motion.f_82479_ / 2.0D - push.f_82479_,
                    this.m_20096_() ? Math.min(0.4D, motion.f_82480_ / 2.0D + strength) : motion.f_82480_,
                    motion.f_82481_ / 2.0D - push.f_82481_);
        }
    }

    /** setLastHurtByMob */
    public void m_6703_(@Nullable LivingEntity mob) {
        this.lastHurtByMob = mob;
        this.lastHurtByMobTimestamp = this.f_19797_;
    }

    /** getLastHurtByMob */
    @Nullable
    public LivingEntity m_21188_() {
        return this.lastHurtByMob;
    }

    /** getLastHurtByMobTimestamp */
    public int m_21213_() {
        return this.lastHurtByMobTimestamp;
    }

    /** setLastHurtMob: the entity this one last hit */
    public void m_21335_(Entity entity) {
        this.lastHurtMob = entity instanceof LivingEntity ? entity : null;
    }

    /** canAttack: the target can be seen as an enemy (alive and not invulnerable) */
    public boolean m_6779_(LivingEntity target) {
        // Minecraft also refuses players on peaceful and spectators.
        return target.m_6084_() && !target.m_20147_();
    }

    /** die: LivingDropsEvent with the drops (none without loot tables), which the level then spawns */
    public void m_6667_(DamageSource source) {
        if (this.m_213877_() || this.dead) {
            return;
        }
        this.dead = true;
        if (!this.m_9236_().f_46443_) {
            List<ItemEntity> drops = new ArrayList<>();
            // No LivingDeathEvent or loot table; looting is 0 and recentlyHit means any last
            // attacking mob, where Forge uses a recent player hit.
            if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, source, drops, 0, this.lastHurtByMob != null))) {
                drops.forEach(this.m_9236_()::m_7967_);
            }
            this.m_9236_().m_7605_(this, (byte) 3);
        }
    }

    /** tickDeath: the body stays 20 ticks, then goes */
    protected void m_6153_() {
        ++this.f_20919_;
        if (this.f_20919_ >= 20 && !this.m_9236_().f_46443_ && !this.m_213877_()) {
            this.m_9236_().m_7605_(this, (byte) 60);
            this.m_142687_(RemovalReason.KILLED);
        }
    }

    // ---- sounds ----

    /** getHurtSound */
    @Nullable
    protected SoundEvent m_7975_(DamageSource source) {
        // Null here; Minecraft defaults to the generic hurt sound.
        return null;
    }

    /** getDeathSound */
    @Nullable
    protected SoundEvent m_5592_() {
        // Null here; Minecraft defaults to the generic death sound.
        return null;
    }

    /** playHurtSound */
    protected void m_6677_(DamageSource source) {
        SoundEvent sound = this.m_7975_(source);
        if (sound != null) {
            this.m_5496_(sound, this.m_6121_(), this.m_6100_());
        }
    }

    /** getSoundVolume */
    protected float m_6121_() {
        return 1.0F;
    }

    /** getVoicePitch */
    public float m_6100_() {
        float spread = (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F;
        return this.m_6162_() ? spread + 1.5F : spread + 1.0F;
    }

    // ---- sight ----

    /** getStandingEyeHeight */
    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        return dimensions.f_20378_ * 0.85F;
    }

    /**
     * No sleeping case; Minecraft uses 0.2 for the sleeping pose.
     */
    @Override
    protected float m_6380_(Pose pose, EntityDimensions dimensions) {
        return this.m_6431_(pose, dimensions);
    }

    /** hasLineOfSight: within 128 blocks and no non-air block between the eyes */
    public boolean m_142582_(Entity other) {
        if (other.m_9236_() != this.m_9236_()) {
            return false;
        }
        Vec3 from = this.m_146892_();
        Vec3 to = other.m_146892_();
        double distance = to.m_82554_(from);
        if (distance > 128.0D) {
            return false;
        }
        // Any non-air block blocks sight here, unlike Minecraft's ray cast against collision
        // shapes, which lets tall grass through.
        int steps = (int) Math.ceil(distance * 4.0D);
        BlockPos own = BlockPos.m_274561_(from.f_82479_, from.f_82480_, from.f_82481_);
        BlockPos target = BlockPos.m_274561_(to.f_82479_, to.f_82480_, to.f_82481_);
        for (int i = 1; i < steps; i++) {
            Vec3 p = from.m_165921_(to, (double) i / steps);
            BlockPos pos = BlockPos.m_274561_(p.f_82479_, p.f_82480_, p.f_82481_);
            if (!pos.equals(own) && !pos.equals(target) && !this.m_9236_().m_8055_(pos).m_60795_()) {
                return false;
            }
        }
        return true;
    }

    // ---- ticking ----

    @Override
    public void m_6075_() {
        super.m_6075_();
        if (this.f_19802_ > 0) {
            --this.f_19802_;
        }
        if (this.f_20916_ > 0) {
            --this.f_20916_;
        }
        if (this.m_21224_()) {
            this.m_6153_();
        }
        this.m_21217_();
        this.f_20884_ = this.f_20883_;
    }

    @Override
    public void m_8119_() {
        // No Forge LivingTickEvent is posted, unlike Forge.
        super.m_8119_();
        this.updateUsingItem();
        if (this.swinging && ++this.swingTime >= 6) {
            this.swingTime = 0;
            this.swinging = false;
        }
        if (!this.m_213877_()) {
            this.m_8107_();
        }
        Vec3 old = this.m_20318_(0.0F);
        this.f_267362_.m_267566_((float) Math.min(Math.sqrt(Math.pow(this.m_20185_() - old.f_82479_, 2) + Math.pow(this.m_20189_() - old.f_82481_, 2)) * 4.0D, 1.0D), 0.4F);
    }

    /** setJumping */
    public void m_6862_(boolean jumping) {
        this.jumping = jumping;
    }

    /** jumpFromGround */
    protected void m_6135_() {
        Vec3 motion = this.m_20184_();
        // Fixed at 0.42; Minecraft applies block jump factor, jump boost and sprint boost, and
        // Forge posts LivingJumpEvent.
        this.m_20334_(motion.f_82479_, 0.42D, motion.f_82481_);
        this.f_19812_ = true;
    }

    /** aiStep: the server-side AI (while alive), a jump if asked for on the ground, then travel */
    public void m_8107_() {
        if (!this.m_21224_() && !this.m_9236_().f_46443_) {
            this.m_6140_();
        }
        if (this.jumping && this.m_20096_()) {
            this.m_6135_();
        }
        this.m_7023_(Vec3.f_82478_);
    }

    /** serverAiStep */
    protected void m_6140_() {
    }

    /** travel: moves by the motion; gravity pulls it down and friction slows it */
    public void m_7023_(Vec3 input) {
        this.m_6478_(MoverType.SELF, this.m_20184_());
        Vec3 motion = this.m_20184_();
        // Input is ignored and the ground factor is fixed at 0.546 (0.6 × 0.91), not read from the
        // block below as in Minecraft.
        double friction = this.m_20096_() ? 0.546D : 0.91D;
        double dy = this.m_20068_() ? motion.f_82480_ * 0.98D : (motion.f_82480_ - 0.08D) * 0.98D;
        this.m_20334_(motion.f_82479_ * friction, dy, motion.f_82481_ * friction);
    }

    // ---- saving ----

    @Override
    protected void m_7380_(CompoundTag tag) {
        // Minecraft also saves hurt time, absorption and active effects, among others.
        tag.m_128365_("Attributes", this.attributes.saveBaseValues());
        tag.m_128350_("Health", this.m_21223_());
        tag.m_128376_("DeathTime", (short) this.f_20919_);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128441_("Attributes")) {
            this.attributes.loadBaseValues(tag.m_128469_("Attributes"));
        }
        if (tag.m_128441_("Health")) {
            this.m_21153_(tag.m_128457_("Health"));
        }
        this.f_20919_ = tag.m_128448_("DeathTime");
    }
}
