// Stand-in for Minecraft's SoundEvents: the vanilla sounds the mod plays, each a SoundEvent of its vanilla id.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/**
 * Each constant is a SoundEvent of the vanilla id its SRG name stands for, as worked out here (the
 * mod's use of each matches it). The few whose vanilla id could not be told are named
 * "unknown/<srg name>" rather than guessed.
 */
public class SoundEvents {
    /** ANVIL_PLACE */
    public static final SoundEvent f_11669_ = register("block.anvil.place");
    /** ARMOR_EQUIP_IRON */
    public static final SoundEvent f_11677_ = register("item.armor.equip_iron");
    /** ARMOR_EQUIP_NETHERITE */
    public static final SoundEvent f_11679_ = register("item.armor.equip_netherite");
    /** BLAZE_SHOOT */
    public static final SoundEvent f_11705_ = register("entity.blaze.shoot");
    /** BAT_TAKEOFF */
    public static final SoundEvent f_11735_ = register("entity.bat.takeoff");
    /** BEACON_ACTIVATE */
    public static final SoundEvent f_11736_ = register("block.beacon.activate");
    /** ENDERMAN_TELEPORT */
    public static final SoundEvent f_11852_ = register("entity.enderman.teleport");
    /** END_PORTAL_SPAWN */
    public static final SoundEvent f_11860_ = register("block.end_portal.spawn");
    /** ELDER_GUARDIAN_CURSE */
    public static final SoundEvent f_11880_ = register("entity.elder_guardian.curse");
    /** ENDER_EYE_DEATH */
    public static final SoundEvent f_11897_ = register("entity.ender_eye.death");
    /** ENDER_EYE_LAUNCH */
    public static final SoundEvent f_11898_ = register("entity.ender_eye.launch");
    /** GENERIC_EAT */
    public static final SoundEvent f_11912_ = register("entity.generic.eat");
    /** GENERIC_EXPLODE */
    public static final SoundEvent f_11913_ = register("entity.generic.explode");
    /** GENERIC_EXTINGUISH_FIRE */
    public static final SoundEvent f_11914_ = register("entity.generic.extinguish_fire");
    /** GHAST_AMBIENT */
    public static final SoundEvent f_11919_ = register("entity.ghast.ambient");
    /** GHAST_DEATH */
    public static final SoundEvent f_11920_ = register("entity.ghast.death");
    /** GHAST_HURT */
    public static final SoundEvent f_11921_ = register("entity.ghast.hurt");
    /** GHAST_SHOOT */
    public static final SoundEvent f_11923_ = register("entity.ghast.shoot");
    /** GHAST_WARN */
    public static final SoundEvent f_11924_ = register("entity.ghast.warn");
    /** HUSK_HURT */
    public static final SoundEvent f_12008_ = register("entity.husk.hurt");
    /** HUSK_STEP */
    public static final SoundEvent f_12009_ = register("entity.husk.step");
    /** IRON_DOOR_OPEN */
    public static final SoundEvent f_12018_ = register("block.iron_door.open");
    /** HUSK_DEATH */
    public static final SoundEvent f_12059_ = register("entity.husk.death");
    /** (vanilla id not known here) */
    public static final SoundEvent f_12231_ = register("unknown/f_12231_");
    /** PLAYER_ATTACK_CRIT */
    public static final SoundEvent f_12313_ = register("entity.player.attack.crit");
    /** PLAYER_ATTACK_SWEEP */
    public static final SoundEvent f_12317_ = register("entity.player.attack.sweep");
    /** PLAYER_BURP */
    public static final SoundEvent f_12321_ = register("entity.player.burp");
    /** SHIELD_BLOCK */
    public static final SoundEvent f_12346_ = register("item.shield.block");
    /** RAVAGER_AMBIENT */
    public static final SoundEvent f_12356_ = register("entity.ravager.ambient");
    /** RAVAGER_DEATH */
    public static final SoundEvent f_12359_ = register("entity.ravager.death");
    /** RAVAGER_HURT */
    public static final SoundEvent f_12360_ = register("entity.ravager.hurt");
    /** RAVAGER_STEP */
    public static final SoundEvent f_12361_ = register("entity.ravager.step");
    /** RESPAWN_ANCHOR_CHARGE */
    public static final SoundEvent f_12376_ = register("block.respawn_anchor.charge");
    /** TOTEM_USE */
    public static final SoundEvent f_12513_ = register("item.totem.use");
    /** TRIDENT_THROW */
    public static final SoundEvent f_12520_ = register("item.trident.throw");
    /** TRIPWIRE_CLICK_OFF */
    public static final SoundEvent f_12523_ = register("block.tripwire.click_off");
    /** TRIPWIRE_CLICK_ON */
    public static final SoundEvent f_12524_ = register("block.tripwire.click_on");
    /** WITHER_AMBIENT */
    public static final SoundEvent f_12554_ = register("entity.wither.ambient");
    /** WITHER_DEATH */
    public static final SoundEvent f_12556_ = register("entity.wither.death");
    /** WITHER_HURT */
    public static final SoundEvent f_12557_ = register("entity.wither.hurt");
    /** WITHER_SHOOT */
    public static final SoundEvent f_12558_ = register("entity.wither.shoot");
    /** WITHER_SPAWN */
    public static final SoundEvent f_12563_ = register("entity.wither.spawn");
    /** ZOMBIE_BREAK_WOODEN_DOOR */
    public static final SoundEvent f_12601_ = register("entity.zombie.break_wooden_door");
    /** (vanilla id not known here) */
    public static final SoundEvent f_215769_ = register("unknown/f_215769_");
    /** (vanilla id not known here) */
    public static final SoundEvent f_215771_ = register("unknown/f_215771_");
    /** (vanilla id not known here) */
    public static final SoundEvent f_215772_ = register("unknown/f_215772_");
    /** (vanilla id not known here) */
    public static final SoundEvent f_271165_ = register("unknown/f_271165_");

    private static SoundEvent register(String path) {
        return SoundEvent.m_262824_(ResourceLocation.withDefaultNamespace(path));
    }
}
