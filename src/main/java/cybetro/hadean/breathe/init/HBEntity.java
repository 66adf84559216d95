/*
 * Registers twelve entity types under hadean_breathe: seven MONSTER mobs and five MISC entities.
 * Each supplier builds its type from a constructor reference and a category, passes a float pair
 * to m_20699_, and for six mobs also calls m_20719_. It finishes with m_20712_, given the full id
 * string. The fields are typed as Supplier, so callers such as HECommonSetupEvent only call get(),
 * which works only after Forge has fired entity type registration.
 */
package cybetro.hadean.breathe.init;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

import cybetro.hadean.breathe.entity.ArmoredBeastEntity;
import cybetro.hadean.breathe.entity.EmberEntity;
import cybetro.hadean.breathe.entity.EmberSpikeEntity;
import cybetro.hadean.breathe.entity.FlameGuardianEntity;
import cybetro.hadean.breathe.entity.FlamedHuskEntity;
import cybetro.hadean.breathe.entity.HadeanBlasterEntity;
import cybetro.hadean.breathe.entity.HadeanEnforcerEntity;
import cybetro.hadean.breathe.entity.HadeanFireballEntity;
import cybetro.hadean.breathe.entity.HadeanGhastEntity;
import cybetro.hadean.breathe.entity.HadeanSmasherEntity;
import cybetro.hadean.breathe.entity.ShootingFlameEntity;
import cybetro.hadean.breathe.entity.SoulFlashEntity;

public class HBEntity {
    /**
     * Every entry uses this namespace, matching the one in each ResourceLocation below. A mismatch
     * would make the string passed to m_20712_ differ from the registry id.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "hadean_breathe");

    /**
     * The id string is namespace:path, here hadean_breathe:flamed_husk. This is the only MONSTER
     * entry without m_20719_, and its pair 0.6F, 1.8F recurs for the ember spike.
     */
    public static final Supplier<EntityType<FlamedHuskEntity>> FLAMED_HUSK = ENTITY_TYPES.register("flamed_husk", () -> EntityType.Builder.m_20704_(FlamedHuskEntity::new, MobCategory.MONSTER).m_20699_(0.6F, 1.8F).m_20712_(ResourceLocation.fromNamespaceAndPath("hadean_breathe", "flamed_husk").toString()));
    public static final Supplier<EntityType<FlameGuardianEntity>> FLAME_GUARDIAN = ENTITY_TYPES.register("flame_guardian", () -> EntityType.Builder.m_20704_(FlameGuardianEntity::new, MobCategory.MONSTER).m_20699_(1.4F, 2.7F).m_20719_().m_20712_(ResourceLocation.fromNamespaceAndPath("hadean_breathe", "flame_guardian").toString()));
    public static final Supplier<EntityType<ArmoredBeastEntity>> ARMORED_BEAST = ENTITY_TYPES.register("armored_beast", () -> EntityType.Builder.m_20704_(ArmoredBeastEntity::new, MobCategory.MONSTER).m_20699_(1.8F, 1.8F).m_20719_().m_20712_(ResourceLocation.fromNamespaceAndPath("hadean_breathe", "armored_beast").toString()));
    /**
     * The enforcer, blaster and smasher share the pair 0.75F, 2.25F and the same builder chain,
     * differing only in class and id.
     */
    public static final Supplier<EntityType<HadeanEnforcerEntity>> HADEAN_ENFORCER = ENTITY_TYPES.register("hadean_enforcer", () -> EntityType.Builder.m_20704_(HadeanEnforcerEntity::new, MobCategory.MONSTER).m_20699_(0.75F, 2.25F).m_20719_().m_20712_(ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_enforcer").toString()));
    /**
     * MISC entries get no attributes in HECommonSetupEvent, while all seven MONSTER entries do.
     */
    public static final Supplier<EntityType<EmberEntity>> EMBER = ENTITY_TYPES.register("ember", () -> EntityType.Builder.m_20704_(EmberEntity::new, MobCategory.MISC).m_20699_(1.0F, 1.0F).m_20712_(ResourceLocation.fromNamespaceAndPath("hadean_breathe", "ember").toString()));
    public static final Supplier<EntityType<EmberSpikeEntity>> EMBER_SPIKE = ENTITY_TYPES.register("ember_spike", () -> EntityType.Builder.m_20704_(EmberSpikeEntity::new, MobCategory.MISC).m_20699_(0.6F, 1.8F).m_20712_(ResourceLocation.fromNamespaceAndPath("hadean_breathe", "ember_spike").toString()));
    public static final Supplier<EntityType<HadeanFireballEntity>> HADEAN_FIREBALL = ENTITY_TYPES.register("hadean_fireball", () -> EntityType.Builder.m_20704_(HadeanFireballEntity::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_(ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_fireball").toString()));
    /**
     * The ghast has the largest pair here, 6.0F by 6.0F, and like the other MONSTER entries after
     * the husk it calls m_20719_.
     */
    public static final Supplier<EntityType<HadeanGhastEntity>> HADEAN_GHAST = ENTITY_TYPES.register("hadean_ghast", () -> EntityType.Builder.m_20704_(HadeanGhastEntity::new, MobCategory.MONSTER).m_20699_(6.0F, 6.0F).m_20719_().m_20712_(ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_ghast").toString()));
    public static final Supplier<EntityType<HadeanBlasterEntity>> HADEAN_BLASTER = ENTITY_TYPES.register("hadean_blaster", () -> EntityType.Builder.m_20704_(HadeanBlasterEntity::new, MobCategory.MONSTER).m_20699_(0.75F, 2.25F).m_20719_().m_20712_(ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_blaster").toString()));
    public static final Supplier<EntityType<HadeanSmasherEntity>> HADEAN_SMASHER = ENTITY_TYPES.register("hadean_smasher", () -> EntityType.Builder.m_20704_(HadeanSmasherEntity::new, MobCategory.MONSTER).m_20699_(0.75F, 2.25F).m_20719_().m_20712_(ResourceLocation.fromNamespaceAndPath("hadean_breathe", "hadean_smasher").toString()));
    public static final Supplier<EntityType<ShootingFlameEntity>> SHOOTING_FLAME = ENTITY_TYPES.register("shooting_flame", () -> EntityType.Builder.m_20704_(ShootingFlameEntity::new, MobCategory.MISC).m_20699_(0.75F, 4.0F).m_20712_(ResourceLocation.fromNamespaceAndPath("hadean_breathe", "shooting_flame").toString()));
    /**
     * The soul flash shares the 0.5F, 0.5F pair with the hadean fireball.
     */
    public static final Supplier<EntityType<SoulFlashEntity>> SOUL_FLASH = ENTITY_TYPES.register("soul_flash", () -> EntityType.Builder.m_20704_(SoulFlashEntity::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_(ResourceLocation.fromNamespaceAndPath("hadean_breathe", "soul_flash").toString()));
}
