/*
 * Tests ModCommonEvent's handlers through the host's real hurt and tick paths, not by calling the
 * handlers directly. The helpers build each situation: blockingPlayer raises a held item until it
 * blocks, huskInFront places an attacker with a chosen attack value, and wear or wearEnforcerSet
 * equip armour. damageTaken measures the health lost to one hurt, and afterArmour predicts the
 * host's own armour reduction, so each expected value separates the mod's multiplier from vanilla
 * armour. The two random rules, Ash Shield vertigo and lava chicken drops, are checked over many
 * trials against wide binomial bounds.
 */
package cybetro.hadean.breathe.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.CombatRules;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.ShieldBlockEvent;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

import cybetro.hadean.breathe.BootedModTest;
import cybetro.hadean.breathe.init.ModArmorMaterial;
import cybetro.hadean.breathe.init.ModEntity;
import cybetro.hadean.breathe.init.ModItem;
import cybetro.hadean.breathe.init.ModMobEffect;
import cybetro.lib.init.VLMobEffect;

/** ModCommonEvent's shield, fire-immunity, hurt-scaling and regeneration handlers, driven by the host's hurt and tick. */
class ModCommonEventTest extends BootedModTest {

    /** A player at (0.5, 0, 0.5) facing +z raises the item in its main hand for 5 ticks, so it blocks. */
    private static ServerPlayer blockingPlayer(RegistryObject<Item> item) {
        // The world is recreated here, so every test that uses this helper starts from a fresh
        // level and player.
        newWorld();
        ServerPlayer player = player();
        player.m_146922_(0.0F);
        // Body yaw and head yaw are both zeroed so the player faces +z whichever rotation the
        // blocking check reads, putting the husk at z 2.5 in front of it.
        player.f_20885_ = 0.0F;
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item.get()));
        // Starts using the held item the same way a right click does. Blocking only begins after
        // some ticks of use, so the helper ticks five times; emberGreatswordAndAshShieldBlock
        // shows that four ticks are not enough.
        player.m_21205_().m_41682_(player.m_9236_(), player, InteractionHand.MAIN_HAND);
        tick(5);
        assertTrue(player.m_21254_());
        return player;
    }

    /** A husk two blocks in front of the player whose melee hit deals the given damage. */
    private static Husk huskInFront(ServerLevel level, double attack) {
        Husk husk = EntityType.f_20458_.m_20615_(level);
        husk.m_6034_(0.5D, 0.0D, 2.5D);
        // Replacing the attack attribute's base value makes one melee hit from the husk deal
        // exactly the given amount.
        husk.m_21051_(Attributes.f_22281_).m_22100_(attack);
        level.m_7967_(husk);
        return husk;
    }

    private static void wear(LivingEntity entity, RegistryObject<?>... pieces) {
        // Pieces fill the slots in the order head, chest, legs, feet, so at most four can be
        // passed. Slots past the last piece keep whatever they already held.
        EquipmentSlot[] slots = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};
        for (int i = 0; i < pieces.length; i++) {
            // The cast is needed because the varargs are typed RegistryObject<?>.
            entity.m_8061_(slots[i], new ItemStack((Item) pieces[i].get()));
        }
    }

    private static void wearEnforcerSet(LivingEntity entity) {
        wear(entity, ModItem.ENFORCER_HOOD, ModItem.ENFORCER_CHESTPLATE, ModItem.ENFORCER_LEGGINGS, ModItem.ENFORCER_BOOTS);
    }

    /** Health lost by the entity, starting at the given health outside invulnerability frames, from one hurt. */
    private static float damageTaken(LivingEntity entity, float health, DamageSource source, float amount) {
        entity.m_21153_(health);
        // The hurt-invulnerability timer is cleared so that back-to-back hurts within one test are
        // not cut down or ignored by the cooldown left from the previous hit.
        entity.f_19802_ = 0;
        entity.m_6469_(source, amount);
        // The result is health lost, so a cancelled hurt gives 0 and any scaling or armour shows
        // up as a smaller number.
        return health - entity.m_21223_();
    }

    /** What the host's armour rule leaves of the amount, with the armour and toughness the entity has now. */
    private static float afterArmour(LivingEntity entity, float amount) {
        // Uses the host's armour formula. For example, 2 damage against 2 armour and 0 toughness
        // gives max(2 - 2/2, 2/5) = 1 effective point, so 2 * (1 - 1/25) = 1.92.
        return CombatRules.m_19272_(amount, (float) entity.m_21133_(Attributes.f_22284_), (float) entity.m_21133_(Attributes.f_22285_));
    }

    @Test
    void emberBlockHitsBackAQuarterAndHealsTheBlocker() {
        ServerPlayer player = blockingPlayer(ModItem.EMBER);
        player.m_21153_(10.0F);
        Husk husk = huskInFront((ServerLevel) player.m_9236_(), 8.0D);
        // The husk's hit is blocked, so the player loses nothing to it. Ember reflects 8 * 0.25
        // back at the husk and heals the player by 3 (10 to 13), then puts itself on cooldown and
        // ends the block.
        husk.m_7327_(player);
        // 8 * 0.25 = 2, less the husk's 2 armour points: 2 * (1 - 1/25).
        assertEquals(20.0F - 1.92F, husk.m_21223_(), 1.0E-4F);
        assertEquals(13.0F, player.m_21223_());
        assertTrue(player.m_36335_().m_41519_(ModItem.EMBER.get()));
        assertFalse(player.m_6117_());
        // The husk is removed so that it cannot hit the player again during the twenty ticks of
        // waiting, which shows the cooldown is over by then.
        husk.m_146870_();
        tick(20);
        assertFalse(player.m_36335_().m_41519_(ModItem.EMBER.get()));
    }

    @Test
    void emberBlockOfAHitWithNoLivingCauseChangesNothing() {
        ServerPlayer player = blockingPlayer(ModItem.EMBER);
        player.m_21153_(10.0F);
        var fireball = ModEntity.HADEAN_FIREBALL.get().m_20615_(player.m_9236_());
        fireball.m_6034_(0.5D, 1.0D, 2.5D);
        // The fireball is the direct cause and has no owner. Health stays at 10 and the player
        // keeps blocking with no cooldown, so Ember's reflect and heal need a living attacker.
        player.m_6469_(player.m_269291_().m_269299_(fireball, null), 8.0F);
        assertEquals(10.0F, player.m_21223_());
        assertTrue(player.m_21254_());
        assertFalse(player.m_36335_().m_41519_(ModItem.EMBER.get()));
    }

    @Test
    void ashShieldBlockSetsTheAttackerOnHadeanFire() {
        ServerPlayer player = blockingPlayer(ModItem.ASH_SHIELD);
        Husk husk = huskInFront((ServerLevel) player.m_9236_(), 8.0D);
        husk.m_7327_(player);
        // The Ash Shield blocks the full 8. Its reaction is Hadean Fire on the attacker for 40
        // ticks at amplifier 0.
        assertEquals(20.0F, player.m_21223_());
        MobEffectInstance fire = husk.m_21124_(ModMobEffect.HADEAN_FIRE.get());
        assertEquals(40, fire.m_19557_());
        assertEquals(0, fire.m_19564_());
    }

    @Test
    void ashShieldGivesVertigoAboutThreeTimesInTen() {
        ServerPlayer player = blockingPlayer(ModItem.ASH_SHIELD);
        int vertigo = 0;
        for (int i = 0; i < 200; i++) {
            Husk husk = EntityType.f_20458_.m_20615_(player.m_9236_());
            // The shield event is posted directly for a fresh husk that is never added to the
            // level, so 200 trials run without ticks, movement or attacks.
            MinecraftForge.EVENT_BUS.post(new ShieldBlockEvent(player, husk.m_269291_().m_269333_(husk), 4.0F));
            assertTrue(husk.m_21023_(ModMobEffect.HADEAN_FIRE.get()));
            if (husk.m_21023_(VLMobEffect.VERTIGO.get())) {
                assertEquals(20, husk.m_21124_(VLMobEffect.VERTIGO.get()).m_19557_());
                vertigo++;
            }
        }
        // Binomial(200, 0.3): mean 60, deviation 6.5.
        assertTrue(vertigo >= 30 && vertigo <= 95, "vertigo " + vertigo + " of 200");
    }

    @Test
    void fullEnforcerSetCancelsFireDamageButThreePiecesDoNot() {
        newWorld();
        ServerPlayer player = player();
        wearEnforcerSet(player);
        // The Enforcer set's material gives its armour, toughness and knockback resistance (capped at 1) while worn.
        assertEquals(Arrays.stream(ArmorItem.Type.values()).mapToInt(ModArmorMaterial.HADERITE::m_7366_).sum(), player.m_21133_(Attributes.f_22284_));
        assertEquals(4 * ModArmorMaterial.HADERITE.m_6651_(), player.m_21133_(Attributes.f_22285_), 1e-5);
        assertEquals(Math.min(1.0, 4 * ModArmorMaterial.HADERITE.m_6649_()), player.m_21133_(Attributes.f_22278_), 1e-5);
        // With the full set a fire hurt returns false, and being set on fire for a tick also costs
        // no health.
        assertFalse(player.m_6469_(player.m_269291_().m_269387_(), 5.0F));
        player.m_7311_(20);
        tick(1);
        assertEquals(20.0F, player.m_21223_());
        // Emptying the feet slot leaves three pieces, and the same fire hurt is then reduced only
        // by armour, so the cancel needs all four pieces.
        player.m_8061_(EquipmentSlot.FEET, ItemStack.f_41583_);
        assertEquals(afterArmour(player, 5.0F), damageTaken(player, 20.0F, player.m_269291_().m_269387_(), 5.0F), 1.0E-5F);
    }

    @Test
    void hurtRulesScaleTheAmount() {
        ServerLevel level = newWorld();
        ServerPlayer player = player();
        var sources = player.m_269291_();
        DamageSource magic = sources.m_269079_(DamageTypes.f_268515_);

        // +2 for a direct melee hit by a full Enforcer set holding Ember; none without Ember or
        // through a projectile.
        Husk husk = huskInFront(level, 5.0D);
        wearEnforcerSet(husk);
        // The player wears no armour here, so the raw amount is the health lost. A full Enforcer
        // set without Ember adds nothing.
        assertEquals(5.0F, damageTaken(player, 20.0F, sources.m_269333_(husk), 5.0F));
        husk.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItem.EMBER.get()));
        assertEquals(7.0F, damageTaken(player, 20.0F, sources.m_269333_(husk), 5.0F));
        var fireball = ModEntity.HADEAN_FIREBALL.get().m_20615_(level);
        // The fireball is the direct entity and the husk only its owner, so the +2 applies only
        // when the husk itself strikes.
        assertEquals(5.0F, damageTaken(player, 20.0F, sources.m_269299_(fireball, husk), 5.0F));
        husk.m_146870_();

        // x2 fire damage under Hadean Fire; other damage unchanged.
        player.m_7292_(new MobEffectInstance(ModMobEffect.HADEAN_FIRE.get(), 100));
        // Under Hadean Fire, fire damage doubles (3 to 6) while magic damage of 3 stays 3.
        assertEquals(6.0F, damageTaken(player, 20.0F, sources.m_269387_(), 3.0F));
        assertEquals(3.0F, damageTaken(player, 20.0F, magic, 3.0F));
    }

    @Test
    void armourSetsScaleTheAmount() {
        newWorld();
        ServerPlayer player = player();
        var sources = player.m_269291_();
        DamageSource magic = sources.m_269079_(DamageTypes.f_268515_);

        // Flame copper helmet and chestplate: x0.4 fire (burning here); the helmet alone does nothing.
        wear(player, ModItem.FLAME_COPPER_HELMET);
        assertEquals(10.0F, damageTaken(player, 20.0F, sources.m_269549_(), 10.0F));
        wear(player, ModItem.FLAME_COPPER_HELMET, ModItem.FLAME_COPPER_CHESTPLATE);
        // Two pieces give 10 * 0.4 = 4; the exact match with the tolerance shows armour takes
        // nothing further off this fire source.
        assertEquals(4.0F, damageTaken(player, 20.0F, sources.m_269549_(), 10.0F), 1.0E-5F);

        // Full platinum: x0.35 magic, indirect magic and wither; three pieces do nothing.
        wear(player, ModItem.PLATINUM_HELMET, ModItem.PLATINUM_CHESTPLATE, ModItem.PLATINUM_LEGGINGS);
        // Magic ignores armour in the host, so these numbers show only the set multiplier: three
        // pieces leave 10, four give 10 * 0.35 = 3.5.
        assertEquals(10.0F, damageTaken(player, 20.0F, magic, 10.0F));
        wear(player, ModItem.PLATINUM_HELMET, ModItem.PLATINUM_CHESTPLATE, ModItem.PLATINUM_LEGGINGS, ModItem.PLATINUM_BOOTS);
        assertEquals(3.5F, damageTaken(player, 20.0F, magic, 10.0F), 1.0E-5F);
        // Fire damage gets no platinum multiplier, only the armour reduction.
        assertEquals(afterArmour(player, 10.0F), damageTaken(player, 20.0F, sources.m_269387_(), 10.0F), 1.0E-5F);

        // Full Enforcer set: x0.75 at or below half health, x0.25 against magic; both stack.
        wearEnforcerSet(player);
        Husk husk = EntityType.f_20458_.m_20615_(player.m_9236_());
        // At 20 health a melee 4 is reduced by armour alone. At 10 health (half of 20) it is first
        // scaled to 4 * 0.75 = 3 and then reduced by armour, so the scaling runs before armour.
        assertEquals(afterArmour(player, 4.0F), damageTaken(player, 20.0F, sources.m_269333_(husk), 4.0F), 1.0E-5F);
        assertEquals(afterArmour(player, 3.0F), damageTaken(player, 10.0F, sources.m_269333_(husk), 4.0F), 1.0E-5F);
        // Against magic, 8 * 0.25 = 2 at full health, and 8 * 0.25 * 0.75 = 1.5 at half health,
        // showing that the two multipliers stack.
        assertEquals(2.0F, damageTaken(player, 20.0F, magic, 8.0F));
        assertEquals(1.5F, damageTaken(player, 10.0F, magic, 8.0F));
    }

    @Test
    void fullEnforcerSetRegeneratesAtOrBelowHalfHealth() {
        newWorld();
        ServerPlayer player = player();
        wearEnforcerSet(player);
        player.m_21153_(8.0F);
        // From 8 health nothing happens for 59 ticks, and the sixtieth tick heals 1. At 10.5, just
        // above half, sixty ticks heal nothing.
        tick(59);
        assertEquals(8.0F, player.m_21223_());
        tick(1);
        assertEquals(9.0F, player.m_21223_());
        player.m_21153_(10.5F);
        tick(60);
        assertEquals(10.5F, player.m_21223_());
    }

    @Test
    void adultChickensBurntToDeathByHadeanFireDropLavaChickenHalfTheTime() {
        ServerLevel level = newWorld();
        for (int i = 0; i < 130; i++) {
            Chicken chicken = EntityType.f_20555_.m_20615_(level);
            // Ten chickens per row from x 8.5, with rows stepping z from 8.5. The 100 adults fill
            // rows up to z 17.5, and the 30 babies sit at z 18.5 to 20.5, which the final check
            // relies on.
            chicken.m_6034_(8.5D + i % 10, 0.0D, 8.5D + i / 10);
            // The last 30 are babies, which never drop it.
            chicken.m_146762_(i < 100 ? 0 : -24000);
            level.m_7967_(chicken);
            chicken.m_7292_(new MobEffectInstance(ModMobEffect.HADEAN_FIRE.get(), 40));
        }
        // Twenty-five ticks are enough for the fire to kill every chicken, which the first
        // assertion checks.
        tick(25);
        assertEquals(0, level.getAllEntities().stream().filter(e -> e instanceof Chicken c && c.m_6084_()).count());
        long lavaChickens = level.getAllEntities().stream()
                .filter(e -> e instanceof ItemEntity item && item.m_32055_().m_150930_(ModItem.LAVA_CHICKEN.get())).count();
        // Binomial(100, 0.5): mean 50, deviation 5.
        assertTrue(lavaChickens >= 25 && lavaChickens <= 75, lavaChickens + " lava chickens from 100 adults");
        // Any item at z 18 or beyond could only have come from a baby's row.
        assertEquals(0, level.getAllEntities().stream()
                .filter(e -> e instanceof ItemEntity item && item.m_20189_() >= 18.0D).count(), "a baby dropped one");
    }
}
