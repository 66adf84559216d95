/*
 * Generates item model JSON for the hadean_breathe items during data generation. registerModels
 * gives each item one of four shapes. basicItem is a flat model with the texture item/<name>.
 * handheldItem uses the vanilla item/handheld parent. blockItem is a child of the block model with
 * the same name. wallItem uses the vanilla wall_inventory parent. Four handheld models are built
 * from bare ids rather than registered items. The key and name helpers turn registry entries into
 * the ids and paths these builders use.
 */
package cybetro.hadean.breathe.datagen.provider.model;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.model.generators.ItemModelProvider;
import net.minecraftforge.client.model.generators.ModelFile;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;

import cybetro.hadean.breathe.init.ModBlock;
import cybetro.hadean.breathe.init.ModItem;

public class ModItemModelProvider extends ItemModelProvider {
    public ModItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        // Same mod id as the block state provider, so modLoc resolves into the namespace where
        // that provider writes its block models.
        super(output, "hadean_breathe", existingFileHelper);
    }

    @Override
    protected void registerModels() {

        basicItem(ModItem.FLAMED_BONE.get());
        basicItem(ModItem.GUARDIAN_SHARD.get());
        basicItem(ModItem.GUARDIAN_KEY.get());
        basicItem(ModItem.ENFORCER_KEY.get());
        basicItem(ModItem.RAW_FLAME_COPPER.get());
        basicItem(ModItem.RAW_PLATINUM.get());
        basicItem(ModItem.FLAME_COPPER_NUGGET.get());
        basicItem(ModItem.HADERITE_NUGGET.get());
        basicItem(ModItem.PLATINUM_NUGGET.get());
        basicItem(ModItem.FLAME_COPPER_INGOT.get());
        basicItem(ModItem.HADERITE_INGOT.get());
        basicItem(ModItem.PLATINUM_INGOT.get());
        basicItem(ModItem.HADEAN_BULLET.get());
        basicItem(ModItem.BRUTALITY_EYE.get());
        basicItem(ModItem.HADEAN_ECHO.get());
        basicItem(ModItem.FLAMED_UPGRADE_SMITHING_TEMPLATE.get());

        handheldItem(ModItem.FLAME_COPPER_SWORD.get());
        handheldItem(ModItem.FLAME_COPPER_SHOVEL.get());
        handheldItem(ModItem.FLAME_COPPER_PICKAXE.get());
        handheldItem(ModItem.FLAME_COPPER_AXE.get());
        handheldItem(ModItem.FLAME_COPPER_HOE.get());

        handheldItem(ModItem.PLATINUM_SWORD.get());
        handheldItem(ModItem.PLATINUM_SHOVEL.get());
        handheldItem(ModItem.PLATINUM_PICKAXE.get());
        handheldItem(ModItem.PLATINUM_AXE.get());
        handheldItem(ModItem.PLATINUM_HOE.get());

        // These four models are named after the id, and each has a matching texture. For example,
        // ember_inventory gives the model ember_inventory with layer0 set to
        // hadean_breathe:item/ember_inventory.
        handheldItem(modLoc("guardian_greatsword_inventory"));
        handheldItem(modLoc("ember_inventory"));
        handheldItem(modLoc("fury_inventory"));
        handheldItem(modLoc("ash_hammer_inventory"));

        basicItem(ModItem.FLAME_COPPER_HELMET.get());
        basicItem(ModItem.FLAME_COPPER_CHESTPLATE.get());
        basicItem(ModItem.PLATINUM_HELMET.get());
        basicItem(ModItem.PLATINUM_CHESTPLATE.get());
        basicItem(ModItem.PLATINUM_LEGGINGS.get());
        basicItem(ModItem.PLATINUM_BOOTS.get());
        basicItem(ModItem.ENFORCER_HOOD.get());
        basicItem(ModItem.ENFORCER_CHESTPLATE.get());
        basicItem(ModItem.ENFORCER_LEGGINGS.get());
        basicItem(ModItem.ENFORCER_BOOTS.get());

        // Each block item's parent is block/<item path>, so the item path must equal the path of a
        // block model. For enforcer_altar, that is the non-activated model.
        blockItem(ModItem.NETHER_FLAME_COPPER_ORE.get());
        blockItem(ModItem.NETHER_PLATINUM_ORE.get());
        blockItem(ModItem.FLAME_COPPER_BLOCK.get());
        blockItem(ModItem.HADERITE_BLOCK.get());
        blockItem(ModItem.PLATINUM_BLOCK.get());
        blockItem(ModItem.ENFORCER_ALTAR.get());

        blockItem(ModItem.SOUL_BLACKSTONE.get());
        // The stairs and slab helpers name their straight-stairs and bottom-slab models after the
        // block, so blockItem finds them.
        blockItem(ModItem.SOUL_BLACKSTONE_STAIRS.get());
        // wallBlock writes only _post and _side style models and none under the wall's own name,
        // so walls take wall_inventory textured with the base block instead.
        wallItem(ModItem.SOUL_BLACKSTONE_WALL.get(), ModBlock.SOUL_BLACKSTONE.get());
        blockItem(ModItem.SOUL_BLACKSTONE_SLAB.get());

        blockItem(ModItem.POLISHED_SOUL_BLACKSTONE.get());
        blockItem(ModItem.POLISHED_SOUL_BLACKSTONE_STAIRS.get());
        wallItem(ModItem.POLISHED_SOUL_BLACKSTONE_WALL.get(), ModBlock.POLISHED_SOUL_BLACKSTONE.get());
        blockItem(ModItem.POLISHED_SOUL_BLACKSTONE_SLAB.get());

        blockItem(ModItem.SOUL_BLACKSTONE_TILES.get());
        blockItem(ModItem.SOUL_BLACKSTONE_TILE_STAIRS.get());
        wallItem(ModItem.SOUL_BLACKSTONE_TILE_WALL.get(), ModBlock.SOUL_BLACKSTONE_TILES.get());
        blockItem(ModItem.SOUL_BLACKSTONE_TILE_SLAB.get());

        blockItem(ModItem.SOUL_BLACKSTONE_BRICKS.get());
        blockItem(ModItem.SOUL_BLACKSTONE_BRICK_STAIRS.get());
        wallItem(ModItem.SOUL_BLACKSTONE_BRICK_WALL.get(), ModBlock.SOUL_BLACKSTONE_BRICKS.get());
        blockItem(ModItem.SOUL_BLACKSTONE_BRICK_SLAB.get());

        blockItem(ModItem.POLISHED_SOUL_BLACKSTONE_BRICKS.get());
        blockItem(ModItem.POLISHED_SOUL_BLACKSTONE_BRICK_STAIRS.get());
        wallItem(ModItem.POLISHED_SOUL_BLACKSTONE_BRICK_WALL.get(),
                ModBlock.POLISHED_SOUL_BLACKSTONE_BRICKS.get());
        blockItem(ModItem.POLISHED_SOUL_BLACKSTONE_BRICK_SLAB.get());
        blockItem(ModItem.CHISELED_SOUL_BLACKSTONE.get());
        blockItem(ModItem.CRACKED_SOUL_BLACKSTONE_BRICKS.get());
        blockItem(ModItem.CRACKED_SOUL_BLACKSTONE_TILES.get());
        blockItem(ModItem.SOUL_BLACKSTONE_PILLAR.get());

        // For the traps, block/<name> is the untriggered model, because those models are named
        // with name(block).
        blockItem(ModItem.SHOOTING_FLAME_TRAP.get());
        blockItem(ModItem.FLAME_EXPLODE_TRAP.get());
        blockItem(ModItem.HADEAN_FIREBALL_TRAP.get());
        blockItem(ModItem.SOUL_BLACKSTONE_DOOR.get());
        blockItem(ModItem.SOLID_SOUL_BLACKSTONE_BRICKS.get());

        // basicItem gives each egg a flat model, so each egg needs its own item/<name> texture.
        basicItem(ModItem.FLAMED_HUSK_SPAWN_EGG.get());
        basicItem(ModItem.FLAME_GUARDIAN_SPAWN_EGG.get());
        basicItem(ModItem.MINI_HADEAN_GHAST_SPAWN_EGG.get());
        basicItem(ModItem.ARMORED_BEAST_SPAWN_EGG.get());
        basicItem(ModItem.HADEAN_ENFORCER_SPAWN_EGG.get());
        basicItem(ModItem.HADEAN_BLASTER_SPAWN_EGG.get());
        basicItem(ModItem.HADEAN_SMASHER_SPAWN_EGG.get());
    }

    /**
     * Resolves the registry id and delegates, so the item and the bare-id forms build identical
     * models.
     */
    private void handheldItem(Item item) {
        handheldItem(key(item));
    }

    /**
     * item/handheld has no namespace, so it resolves to minecraft. UncheckedModelFile skips any
     * existence check on it.
     */
    public void handheldItem(final ResourceLocation item) {
        final String handheldParent = "item/handheld";
        final String itemName = item.m_135815_();

        // The layer0 texture keeps the id's namespace and prefixes item/, so
        // hadean_breathe:platinum_sword uses hadean_breathe:item/platinum_sword.
        getBuilder(item.toString())
                .parent(new ModelFile.UncheckedModelFile(handheldParent))
                .texture("layer0", ResourceLocation.fromNamespaceAndPath(
                        item.m_135827_(),
                        "item/" + itemName));
    }

    /**
     * withExistingParent checks through ExistingFileHelper that block/<name> exists, so the
     * matching block model must be present or generated.
     */
    private void blockItem(Item item) {
        this.withExistingParent(name(item), modLoc("block/" + name(item)));
    }

    /**
     * wall is the base block whose texture the inventory model shows, not the wall block itself.
     */
    private void wallItem(Item item, Block wall) {
        this.wallItem(key(item), key(wall));
    }

    private void wallItem(ResourceLocation item, ResourceLocation wall) {
        final String wallName = wall.m_135815_();

        // getExistingFile checks the vanilla parent through ExistingFileHelper. Traced: wall id
        // hadean_breathe:soul_blackstone sets the wall texture to
        // hadean_breathe:block/soul_blackstone.
        getBuilder(item.toString()).parent(getExistingFile(mcLoc("block/wall_inventory")))
                .texture("wall", ResourceLocation.fromNamespaceAndPath(
                        wall.m_135827_(),
                        "block/" + wallName));
    }

    private void spawnEggItem(Item item) {
        spawnEggItem(key(item));
    }

    public void spawnEggItem(ResourceLocation spawnEgg) {
        final String spawnEggParent = "item/template_spawn_egg";
        getBuilder(spawnEgg.toString()).parent(new ModelFile.UncheckedModelFile(spawnEggParent));
    }

    /**
     * Looks up the item's id in the Forge item registry.
     */
    private ResourceLocation key(Item item) {
        return ForgeRegistries.ITEMS.getKey(item);
    }

    /**
     * Keeps only the path, for example platinum_sword, which blockItem uses as both the model name
     * and the parent's path.
     */
    private String name(Item item) {
        return key(item).m_135815_();
    }

    /**
     * Block forms of the helpers, used by wallItem to reach the base block's id.
     */
    private ResourceLocation key(Block block) {
        return ForgeRegistries.BLOCKS.getKey(block);
    }

    /**
     * Keeps only the path of the block's id, dropping the namespace.
     */
    private String name(Block block) {
        return key(block).m_135815_();
    }
}
