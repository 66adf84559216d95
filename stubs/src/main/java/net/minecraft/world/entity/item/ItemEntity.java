// Stand-in for Minecraft's ItemEntity: a dropped item stack lying in the world, with a pickup delay and a despawn age.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Unlike Minecraft's item entity, stacks here never merge, nor get picked up on touch.
 */
public class ItemEntity extends Entity {
    private static final int LIFETIME = 6000;
    private static final int INFINITE_PICKUP_DELAY = 32767;

    private ItemStack item = ItemStack.f_41583_;
    private int age;
    private int pickupDelay;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
        super(type, level);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.f_20461_, level);
        this.m_6034_(x, y, z);
        this.item = stack;
    }

    @Override
    protected void m_8097_() {
    }

    /** getItem */
    public ItemStack m_32055_() {
        return item;
    }

    /** setDefaultPickUpDelay: 10 ticks */
    public void m_32060_() {
        this.pickupDelay = 10;
    }

    /** setNeverPickUp */
    public void m_32062_() {
        this.pickupDelay = INFINITE_PICKUP_DELAY;
    }

    /** tick: falls under gravity with drag, counts the pickup delay down and despawns when old */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (pickupDelay > 0 && pickupDelay != INFINITE_PICKUP_DELAY) {
            --pickupDelay;
        }
        Vec3 motion = this.m_20184_();
        if (!this.m_20068_()) {
            motion = motion.m_82520_(0.0, -0.04, 0.0);
        }
        this.m_6478_(MoverType.SELF, motion);
        // Minecraft uses the block below's friction; this stub always uses 0.6.
        float friction = this.m_20096_() ? 0.6F * 0.98F : 0.98F;
        this.m_20256_(new Vec3(motion.f_82479_ * friction, motion.f_82480_ * 0.98, motion.f_82481_ * friction));
        // Age counts only on the server and has no never-despawn value, unlike Minecraft.
        if (!this.m_9236_().f_46443_ && ++age >= LIFETIME) {
            this.m_146870_();
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128376_("Age", (short) age);
        tag.m_128376_("PickupDelay", (short) pickupDelay);
        if (!item.m_41619_()) {
            tag.m_128365_("Item", item.m_41739_(new CompoundTag()));
        }
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        age = tag.m_128448_("Age");
        if (tag.m_128441_("PickupDelay")) {
            pickupDelay = tag.m_128448_("PickupDelay");
        }
        item = ItemStack.m_41712_(tag.m_128469_("Item"));
        if (item.m_41619_()) {
            this.m_146870_();
        }
    }
}
