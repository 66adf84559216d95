/*
 * Defines entity drop tables. m_246942_ registers one table per mod entity type through m_245309_:
 * two tables have item pools and six are empty. getKnownEntityTypes reports every type held in
 * ModEntity.ENTITY_TYPES.
 */
package cybetro.hadean.breathe.datagen.provider.loot;

import java.util.stream.Stream;

import net.minecraft.data.loot.EntityLootSubProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.NotNull;

import cybetro.hadean.breathe.init.ModEntity;
import cybetro.hadean.breathe.init.ModItem;

public class ModEntityLootSubProvider extends EntityLootSubProvider {
    /**
     * Protected, so only this package or a subclass can create an instance.
     */
    protected ModEntityLootSubProvider() {
        super(FeatureFlags.f_244280_.m_247355_());
    }

    @Override
    public void m_246942_() {
        // One pool of ConstantValue 1 whose FLAMED_BONE entry carries a 0.5
        // LootItemRandomChanceCondition on the entry itself, so about half of kills drop a bone
        // and the rest drop nothing from this table.
        m_245309_(ModEntity.FLAMED_HUSK.get(), LootTable.m_79147_().m_79161_(LootPool.m_79043_()
                .m_165133_(ConstantValue.m_165692_(1f)).m_79076_(LootItem
                        .m_79579_(ModItem.FLAMED_BONE.get()).m_79080_(LootItemRandomChanceCondition.m_81927_(0.5f))
                )));
        // Two independent pools: the first always yields GUARDIAN_SHARD, and the second yields
        // GUARDIAN_KEY only when its 0.5 chance passes.
        m_245309_(ModEntity.FLAME_GUARDIAN.get(), LootTable.m_79147_().m_79161_(LootPool.m_79043_()
                .m_165133_(ConstantValue.m_165692_(1f)).m_79076_(LootItem
                        .m_79579_(ModItem.GUARDIAN_SHARD.get())
                )).m_79161_(LootPool.m_79043_()
                .m_165133_(ConstantValue.m_165692_(1f)).m_79076_(LootItem
                        .m_79579_(ModItem.GUARDIAN_KEY.get()).m_79080_(LootItemRandomChanceCondition.m_81927_(0.5f))
                )));
        // These six types get tables with no pools, so they drop nothing from them, yet each still
        // has a table among the types reported by getKnownEntityTypes.
        m_245309_(ModEntity.ARMORED_BEAST.get(), LootTable.m_79147_());
        m_245309_(ModEntity.HADEAN_ENFORCER.get(), LootTable.m_79147_());
        m_245309_(ModEntity.MINI_HADEAN_GHAST.get(), LootTable.m_79147_());
        m_245309_(ModEntity.HADEAN_GHAST.get(), LootTable.m_79147_());
        m_245309_(ModEntity.HADEAN_BLASTER.get(), LootTable.m_79147_());
        m_245309_(ModEntity.HADEAN_SMASHER.get(), LootTable.m_79147_());
    }
    @NotNull
    @Override
    protected Stream<EntityType<?>> getKnownEntityTypes() {
        // get() runs on each entry while streaming, so every type must already be registered when
        // this is called.
        return ModEntity.ENTITY_TYPES.getEntries().stream().map(RegistryObject::get);
    }
}
