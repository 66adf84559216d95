/*
 * Registers sixteen entity types in the hadean_breathe namespace through one DeferredRegister.
 * Each lambda starts a builder from the entity constructor and a mob category, chains a pair of
 * floats, and ends with a call that takes the full id string. Eight entries use MONSTER and eight
 * use MISC. Every MONSTER entry except flamed_husk adds one extra argument-free builder call, and
 * no MISC entry does. No EntityType is built when the class loads; each lambda runs only once
 * ENTITY_TYPES is attached to the mod event bus and the registry event fires.
 */
package cybetro.hadean.breathe.init;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

import cybetro.hadean.breathe.entity.misc.EmberSpikeEntity;
import cybetro.hadean.breathe.entity.misc.FlameExplodeEntity;
import cybetro.hadean.breathe.entity.misc.GuardianLaserBeamEntity;
import cybetro.hadean.breathe.entity.misc.ShootingFlameEntity;
import cybetro.hadean.breathe.entity.mob.boss.HadeanBlasterEntity;
import cybetro.hadean.breathe.entity.mob.boss.HadeanEnforcerEntity;
import cybetro.hadean.breathe.entity.mob.boss.HadeanSmasherEntity;
import cybetro.hadean.breathe.entity.mob.monster.ArmoredBeastEntity;
import cybetro.hadean.breathe.entity.mob.monster.FlameGuardianEntity;
import cybetro.hadean.breathe.entity.mob.monster.FlamedHuskEntity;
import cybetro.hadean.breathe.entity.mob.monster.HadeanGhastEntity;
import cybetro.hadean.breathe.entity.mob.monster.MiniHadeanGhastEntity;
import cybetro.hadean.breathe.entity.projectile.EmpoweredHadeanFireballEntity;
import cybetro.hadean.breathe.entity.projectile.FlamesoulSkullEntity;
import cybetro.hadean.breathe.entity.projectile.HadeanFireballEntity;
import cybetro.hadean.breathe.entity.projectile.SoulFlashEntity;

/**
 * Fields are typed as Supplier, but each holds the RegistryObject returned by register, so get()
 * yields a value only after registration has run. Each name must be unique within ENTITY_TYPES,
 * because the register rejects a second entry under the same name.
 */
public class ModEntity {
    // Register ModEntities
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "hadean_breathe");

    //Hadean Monsters------------------------------------------------------------------------------------------------------------------------------------------

    // Create ModEntity Types
    public static final Supplier<EntityType<FlamedHuskEntity>> FLAMED_HUSK = ModEntity.ENTITY_TYPES.register("flamed_husk",
            () -> EntityType.Builder.m_20704_(FlamedHuskEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6f, 1.8f)
                    .m_20712_(ResourceLocation.fromNamespaceAndPath("hadean_breathe","flamed_husk").toString()));

    /**
     * The trailing string is built from the same namespace and path as the register name, giving
     * "hadean_breathe:flame_guardian". Nothing ties the two literals together, so renaming an
     * entry means changing both; every entry in this class follows this pattern.
     */
    public static final Supplier<EntityType<FlameGuardianEntity>> FLAME_GUARDIAN = ModEntity.ENTITY_TYPES.register("flame_guardian",
            () -> EntityType.Builder.m_20704_(FlameGuardianEntity::new, MobCategory.MONSTER)
                    .m_20699_(1.4f, 2.7f)
                    .m_20719_()
                    .m_20712_(ResourceLocation.fromNamespaceAndPath("hadean_breathe","flame_guardian").toString()));

    /**
     * ARMORED_BEAST, MINI_HADEAN_GHAST and HADEAN_GHAST are the only monsters whose two floats are
     * equal. MONSTER counts these entities toward the hostile natural-spawn cap, while the MISC
     * entries below sit outside the mob spawn categories.
     */
    public static final Supplier<EntityType<ArmoredBeastEntity>> ARMORED_BEAST = ModEntity.ENTITY_TYPES.register("armored_beast",
            () -> EntityType.Builder.m_20704_(ArmoredBeastEntity::new, MobCategory.MONSTER)
                    .m_20699_(1.8f, 1.8f)
                    .m_20719_()
                    .m_20712_(ResourceLocation.fromNamespaceAndPath("hadean_breathe","armored_beast").toString()));

    //Bosses------------------------------------------------------------------------------------------------------------------------------------------

    public static final Supplier<EntityType<HadeanEnforcerEntity>> HADEAN_ENFORCER = ModEntity.ENTITY_TYPES.register("hadean_enforcer",
            () -> EntityType.Builder.m_20704_(HadeanEnforcerEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.75f, 2.25f)
                    .m_20719_()
                    .m_20712_(ResourceLocation.fromNamespaceAndPath("hadean_breathe","hadean_enforcer").toString()));

    // Projectile & Objects------------------------------------------------------------------------------------------------------------------------------------------

    public static final Supplier<EntityType<EmberSpikeEntity>> EMBER_SPIKE = ModEntity.ENTITY_TYPES.register("ember_spike",
            () -> EntityType.Builder.m_20704_(EmberSpikeEntity::new, MobCategory.MISC)
                    .m_20699_(0.6f, 1.8f)
                    .m_20712_(ResourceLocation.fromNamespaceAndPath("hadean_breathe","ember_spike").toString()));

    /**
     * HADEAN_FIREBALL, FLAMESOUL_SKULL, SOUL_FLASH and GUARDIAN_LASER_BEAM all pass 0.5f, 0.5f.
     * Changing the pair for one of them leaves the others unchanged, because each lambda builds
     * its own type.
     */
    public static final Supplier<EntityType<HadeanFireballEntity>> HADEAN_FIREBALL = ModEntity.ENTITY_TYPES.register("hadean_fireball",
            () -> EntityType.Builder.m_20704_(HadeanFireballEntity::new, MobCategory.MISC)
                    .m_20699_(0.5f, 0.5f)
                    .m_20712_(ResourceLocation.fromNamespaceAndPath("hadean_breathe","hadean_fireball").toString()));

    /**
     * Differs from HADEAN_FIREBALL only in its class, its name and the pair 0.75f, 0.75f; it is a
     * separate type, so code that checks against HADEAN_FIREBALL.get() will not match it.
     */
    public static final Supplier<EntityType<EmpoweredHadeanFireballEntity>> EMPOWERED_HADEAN_FIREBALL = ModEntity.ENTITY_TYPES.register("empowered_hadean_fireball",
            () -> EntityType.Builder.m_20704_(EmpoweredHadeanFireballEntity::new, MobCategory.MISC)
                    .m_20699_(0.75f, 0.75f)
                    .m_20712_(ResourceLocation.fromNamespaceAndPath("hadean_breathe","empowered_hadean_fireball").toString()));

    /**
     * Uses MISC like the other projectiles, which keeps it out of the monster category. Apart from
     * its class and name, its builder chain is identical to HADEAN_FIREBALL.
     */
    public static final Supplier<EntityType<FlamesoulSkullEntity>> FLAMESOUL_SKULL = ModEntity.ENTITY_TYPES.register("flamesoul_skull",
            () -> EntityType.Builder.m_20704_(FlamesoulSkullEntity::new, MobCategory.MISC)
                    .m_20699_(0.5f, 0.5f)
                    .m_20712_(ResourceLocation.fromNamespaceAndPath("hadean_breathe","flamesoul_skull").toString()));

    //Hadean Ghast------------------------------------------------------------------------------------------------------------------------------------------

    public static final Supplier<EntityType<MiniHadeanGhastEntity>> MINI_HADEAN_GHAST = ModEntity.ENTITY_TYPES.register("mini_hadean_ghast",
            () -> EntityType.Builder.m_20704_(MiniHadeanGhastEntity::new, MobCategory.MONSTER)
                    .m_20699_(1.125f, 1.125f)
                    .m_20719_()
                    .m_20712_(ResourceLocation.fromNamespaceAndPath("hadean_breathe","mini_hadean_ghast").toString()));

    /**
     * The 6f, 6f pair is the largest in this class, over five times MINI_HADEAN_GHAST's 1.125f.
     * The two ghasts otherwise share the same chain, including the extra argument-free call.
     */
    public static final Supplier<EntityType<HadeanGhastEntity>> HADEAN_GHAST = ModEntity.ENTITY_TYPES.register("hadean_ghast",
            () -> EntityType.Builder.m_20704_(HadeanGhastEntity::new, MobCategory.MONSTER)
                    .m_20699_(6f, 6f)
                    .m_20719_()
                    .m_20712_(ResourceLocation.fromNamespaceAndPath("hadean_breathe","hadean_ghast").toString()));

    //Blaster & Smasher------------------------------------------------------------------------------------------------------------------------------------------

    public static final Supplier<EntityType<HadeanBlasterEntity>> HADEAN_BLASTER = ModEntity.ENTITY_TYPES.register("hadean_blaster",
            () -> EntityType.Builder.m_20704_(HadeanBlasterEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.75f, 2.25f)
                    .m_20719_()
                    .m_20712_(ResourceLocation.fromNamespaceAndPath("hadean_breathe","hadean_blaster").toString()));

    /**
     * HADEAN_ENFORCER, HADEAN_BLASTER and HADEAN_SMASHER share an identical chain (MONSTER, 0.75f,
     * 2.25f, the extra argument-free call) and differ only in class and name. A change meant for
     * all three must therefore be made in three places.
     */
    public static final Supplier<EntityType<HadeanSmasherEntity>> HADEAN_SMASHER = ModEntity.ENTITY_TYPES.register("hadean_smasher",
            () -> EntityType.Builder.m_20704_(HadeanSmasherEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.75f, 2.25f)
                    .m_20719_()
                    .m_20712_(ResourceLocation.fromNamespaceAndPath("hadean_breathe","hadean_smasher").toString()));

    //Shooting Flame------------------------------------------------------------------------------------------------------------------------------------------

    public static final Supplier<EntityType<ShootingFlameEntity>> SHOOTING_FLAME = ModEntity.ENTITY_TYPES.register("shooting_flame",
            () -> EntityType.Builder.m_20704_(ShootingFlameEntity::new, MobCategory.MISC)
                    .m_20699_(0.75f, 4f)
                    .m_20712_(ResourceLocation.fromNamespaceAndPath("hadean_breathe","shooting_flame").toString()));

    //Soul Flash------------------------------------------------------------------------------------------------------------------------------------------

    public static final Supplier<EntityType<SoulFlashEntity>> SOUL_FLASH = ModEntity.ENTITY_TYPES.register("soul_flash",
            () -> EntityType.Builder.m_20704_(SoulFlashEntity::new, MobCategory.MISC)
                    .m_20699_(0.5f, 0.5f)
                    .m_20712_(ResourceLocation.fromNamespaceAndPath("hadean_breathe","soul_flash").toString()));

    //Guardian------------------------------------------------------------------------------------------------------------------------------------------

    public static final Supplier<EntityType<GuardianLaserBeamEntity>> GUARDIAN_LASER_BEAM = ModEntity.ENTITY_TYPES.register("guardian_laser_beam",
            () -> EntityType.Builder.m_20704_(GuardianLaserBeamEntity::new, MobCategory.MISC)
                    .m_20699_(0.5f, 0.5f)
                    .m_20712_(ResourceLocation.fromNamespaceAndPath("hadean_breathe","guardian_laser_beam").toString()));

    //Flame Explode------------------------------------------------------------------------------------------------------------------------------------------

    public static final Supplier<EntityType<FlameExplodeEntity>> FLAME_EXPLODE = ModEntity.ENTITY_TYPES.register("flame_explode",
            () -> EntityType.Builder.m_20704_(FlameExplodeEntity::new, MobCategory.MISC)
                    .m_20699_(0.75f, 2.5f)
                    .m_20712_(ResourceLocation.fromNamespaceAndPath("hadean_breathe","flame_explode").toString()));
}
