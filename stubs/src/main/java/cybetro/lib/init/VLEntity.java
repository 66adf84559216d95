// Replacement for cybetro.lib's entity types: the bullet.
package cybetro.lib.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import cybetro.lib.entity.BulletEntity;

public class VLEntity {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "cybetrolib");

    public static final RegistryObject<EntityType<BulletEntity>> BULLET = ENTITY_TYPES.register("bullet",
            () -> EntityType.Builder.<BulletEntity>m_20704_(BulletEntity::new, MobCategory.MISC)
                    .m_20699_(0.25F, 0.25F)
                    .m_20712_(ResourceLocation.fromNamespaceAndPath("cybetrolib", "bullet").toString()));
}
