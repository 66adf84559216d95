/*
 * Generates the blockstate and block model JSON for the hadean_breathe blocks during data
 * generation. The Forge base class calls registerStatesAndModels, which goes through a fixed list
 * of blocks. Plain cubes, stairs, walls, slabs and the pillar go to inherited helpers. The other
 * blocks go to private methods that pick a model file for each block state with ConfiguredModel,
 * and most of those add a rotation read from the state. The key and name helpers turn a block's
 * registry id into the model names these methods build.
 */
package cybetro.hadean.breathe.datagen.provider.model;

import net.minecraft.core.Direction;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.model.generators.BlockStateProvider;
import net.minecraftforge.client.model.generators.ConfiguredModel;
import net.minecraftforge.client.model.generators.ModelFile;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;

import cybetro.hadean.breathe.block.EnforcerAltarBlock;
import cybetro.hadean.breathe.block.FlameExplodeTrapBlock;
import cybetro.hadean.breathe.block.HadeanFireballTrapBlock;
import cybetro.hadean.breathe.block.LavaChickenBlock;
import cybetro.hadean.breathe.block.ShootingFlameTrapBlock;
import cybetro.hadean.breathe.block.SoulBlackstoneDoorBlock;
import cybetro.hadean.breathe.init.ModBlock;

public class ModBlockStateProvider extends BlockStateProvider {

    private static final ResourceLocation CUTOUT =
            ResourceLocation.withDefaultNamespace("cutout");

    /**
     * The mod id passed to super is the namespace that modLoc and blockTexture use for every
     * location below.
     */
    public ModBlockStateProvider(PackOutput output, ExistingFileHelper exFileHelper) {
        super(output, "hadean_breathe", exFileHelper);
    }

    @Override
    protected void registerStatesAndModels() {

        simpleBlock(ModBlock.NETHER_FLAME_COPPER_ORE.get());
        simpleBlock(ModBlock.NETHER_PLATINUM_ORE.get());
        simpleBlock(ModBlock.FLAME_COPPER_BLOCK.get());
        simpleBlock(ModBlock.HADERITE_BLOCK.get());
        simpleBlock(ModBlock.PLATINUM_BLOCK.get());

        lavaChicken(ModBlock.LAVA_CHICKEN.get());
        // The generated model has no parent or elements, only a particle texture, borrowed here
        // from the platinum block.
        particleOnly(ModBlock.BROKEN_GIANT_SWORD.get(),
                blockTexture(ModBlock.PLATINUM_BLOCK.get()));
        enforcerAltar(ModBlock.ENFORCER_ALTAR.get());
        // The particle texture comes from the vanilla block Blocks.f_50085_, so this block needs
        // no texture of its own.
        particleOnly(ModBlock.ENFORCER_TREASURE_CHEST.get(),
                blockTexture(Blocks.f_50085_));

        // cubeColumn puts soul_blackstone on the sides and soul_blackstone_top on both ends. The
        // stairs, wall and slab below use blockTexture, which is the side texture, on every face.
        simpleBlock(ModBlock.SOUL_BLACKSTONE.get(), models()
                .cubeColumn(name(ModBlock.SOUL_BLACKSTONE.get()),
                        modLoc("block/soul_blackstone"),
                        modLoc("block/soul_blackstone_top")));
        stairsBlock(ModBlock.SOUL_BLACKSTONE_STAIRS.get(),
                blockTexture(ModBlock.SOUL_BLACKSTONE.get()));
        wallBlock(ModBlock.SOUL_BLACKSTONE_WALL.get(),
                blockTexture(ModBlock.SOUL_BLACKSTONE.get()));
        // The first location is the double-slab model. blockTexture yields
        // hadean_breathe:block/soul_blackstone, which is also the path of the full block's model,
        // so a double slab reuses that model. The same pattern holds for each slab below.
        slabBlock(ModBlock.SOUL_BLACKSTONE_SLAB.get(),
                blockTexture(ModBlock.SOUL_BLACKSTONE.get()),
                blockTexture(ModBlock.SOUL_BLACKSTONE.get()));

        simpleBlock(ModBlock.POLISHED_SOUL_BLACKSTONE.get());
        stairsBlock(ModBlock.POLISHED_SOUL_BLACKSTONE_STAIRS.get(),
                blockTexture(ModBlock.POLISHED_SOUL_BLACKSTONE.get()));
        wallBlock(ModBlock.POLISHED_SOUL_BLACKSTONE_WALL.get(),
                blockTexture(ModBlock.POLISHED_SOUL_BLACKSTONE.get()));
        slabBlock(ModBlock.POLISHED_SOUL_BLACKSTONE_SLAB.get(),
                blockTexture(ModBlock.POLISHED_SOUL_BLACKSTONE.get()),
                blockTexture(ModBlock.POLISHED_SOUL_BLACKSTONE.get()));

        simpleBlock(ModBlock.SOUL_BLACKSTONE_TILES.get());
        stairsBlock(ModBlock.SOUL_BLACKSTONE_TILE_STAIRS.get(),
                blockTexture(ModBlock.SOUL_BLACKSTONE_TILES.get()));
        wallBlock(ModBlock.SOUL_BLACKSTONE_TILE_WALL.get(),
                blockTexture(ModBlock.SOUL_BLACKSTONE_TILES.get()));
        slabBlock(ModBlock.SOUL_BLACKSTONE_TILE_SLAB.get(),
                blockTexture(ModBlock.SOUL_BLACKSTONE_TILES.get()),
                blockTexture(ModBlock.SOUL_BLACKSTONE_TILES.get()));

        simpleBlock(ModBlock.SOUL_BLACKSTONE_BRICKS.get());
        stairsBlock(ModBlock.SOUL_BLACKSTONE_BRICK_STAIRS.get(),
                blockTexture(ModBlock.SOUL_BLACKSTONE_BRICKS.get()));
        wallBlock(ModBlock.SOUL_BLACKSTONE_BRICK_WALL.get(),
                blockTexture(ModBlock.SOUL_BLACKSTONE_BRICKS.get()));
        slabBlock(ModBlock.SOUL_BLACKSTONE_BRICK_SLAB.get(),
                blockTexture(ModBlock.SOUL_BLACKSTONE_BRICKS.get()),
                blockTexture(ModBlock.SOUL_BLACKSTONE_BRICKS.get()));

        simpleBlock(ModBlock.POLISHED_SOUL_BLACKSTONE_BRICKS.get());
        stairsBlock(ModBlock.POLISHED_SOUL_BLACKSTONE_BRICK_STAIRS.get(),
                blockTexture(ModBlock.POLISHED_SOUL_BLACKSTONE_BRICKS.get()));
        wallBlock(ModBlock.POLISHED_SOUL_BLACKSTONE_BRICK_WALL.get(),
                blockTexture(ModBlock.POLISHED_SOUL_BLACKSTONE_BRICKS.get()));
        slabBlock(ModBlock.POLISHED_SOUL_BLACKSTONE_BRICK_SLAB.get(),
                blockTexture(ModBlock.POLISHED_SOUL_BLACKSTONE_BRICKS.get()),
                blockTexture(ModBlock.POLISHED_SOUL_BLACKSTONE_BRICKS.get()));

        simpleBlock(ModBlock.CHISELED_SOUL_BLACKSTONE.get());
        simpleBlock(ModBlock.CRACKED_SOUL_BLACKSTONE_BRICKS.get());
        simpleBlock(ModBlock.CRACKED_SOUL_BLACKSTONE_TILES.get());
        // With no texture arguments, axisBlock expects block/soul_blackstone_pillar for the sides
        // and block/soul_blackstone_pillar_top for the ends.
        axisBlock(ModBlock.SOUL_BLACKSTONE_PILLAR.get());

        shootingFlameTrap(ModBlock.SHOOTING_FLAME_TRAP.get());
        flameExplodeTrap(ModBlock.FLAME_EXPLODE_TRAP.get());
        hadeanFireballTrap(ModBlock.HADEAN_FIREBALL_TRAP.get());
        soulBlackstoneDoor(ModBlock.SOUL_BLACKSTONE_DOOR.get());
        simpleBlock(ModBlock.SOLID_SOUL_BLACKSTONE_BRICKS.get());
    }

    /**
     * Each state maps to a model file that must already exist, because getExistingFile checks for
     * it through ExistingFileHelper and generation fails without it. When m_61143_ gives 0 for
     * BITES, the path is block/lava_chicken. Any other value n adds "_eaten_n", so 3 gives
     * block/lava_chicken_eaten_3.
     */
    private void lavaChicken(Block block) {
        getVariantBuilder(block).forAllStates(state -> ConfiguredModel.builder()
                .modelFile(models().getExistingFile(modLoc("block/lava_chicken" +
                        (state.m_61143_(LavaChickenBlock.BITES) == 0 ? "" : "_eaten_" + state.m_61143_(LavaChickenBlock.BITES)))))
                .build());
    }

    /**
     * ACTIVATED picks between two existing models. No rotation is set, so every state faces the
     * same way.
     */
    private void enforcerAltar(Block block) {
        getVariantBuilder(block).forAllStates(state -> ConfiguredModel.builder()
                .modelFile(state.m_61143_(EnforcerAltarBlock.ACTIVATED)
                        ? models().getExistingFile(modLoc("block/enforcer_altar_activated"))
                        : models().getExistingFile(modLoc("block/enforcer_altar")))
                .build());
    }

    /**
     * Both branches use cubeBottomTop with soul blackstone bricks on the bottom and top. Only the
     * side texture changes: the activate texture when TRIGGERED, the block's own texture
     * otherwise. The lambda runs once per state, and asking for a model name again returns the
     * same builder, so the models are not duplicated. rotationY comes from m_122435_ of the
     * f_54117_ value, cast to int.
     */
    private void shootingFlameTrap(Block block) {
        getVariantBuilder(block).forAllStates(state -> ConfiguredModel.builder()
                .modelFile(state.m_61143_(ShootingFlameTrapBlock.TRIGGERED)
                        ? models().cubeBottomTop("shooting_flame_trap_activate",
                        blockTexture(ModBlock.SOUL_BLACKSTONE_BRICKS.get()),
                        blockTexture(ModBlock.SOUL_BLACKSTONE_BRICKS.get()),
                        modLoc("block/shooting_flame_trap_activate"))
                        : models().cubeBottomTop(name(block),
                        blockTexture(ModBlock.SOUL_BLACKSTONE_BRICKS.get()),
                        blockTexture(ModBlock.SOUL_BLACKSTONE_BRICKS.get()),
                        blockTexture(block)))
                .rotationY((int) state.m_61143_(ShootingFlameTrapBlock.f_54117_).m_122435_())
                .build());
    }

    /**
     * Same scheme as shootingFlameTrap, with the flame_explode_trap textures and its own TRIGGERED
     * and f_54117_ properties.
     */
    private void flameExplodeTrap(Block block) {
        getVariantBuilder(block).forAllStates(state -> ConfiguredModel.builder()
                .modelFile(state.m_61143_(FlameExplodeTrapBlock.TRIGGERED)
                        ? models().cubeBottomTop("flame_explode_trap_activate",
                        blockTexture(ModBlock.SOUL_BLACKSTONE_BRICKS.get()),
                        blockTexture(ModBlock.SOUL_BLACKSTONE_BRICKS.get()),
                        modLoc("block/flame_explode_trap_activate"))
                        : models().cubeBottomTop(name(block),
                        blockTexture(ModBlock.SOUL_BLACKSTONE_BRICKS.get()),
                        blockTexture(ModBlock.SOUL_BLACKSTONE_BRICKS.get()),
                        blockTexture(block)))
                .rotationY((int) state.m_61143_(FlameExplodeTrapBlock.f_54117_).m_122435_())
                .build());
    }

    /**
     * The orientable model puts the trap texture on the front and bricks on the sides and top.
     * DOWN maps to rotationX 90 and UP maps to 270. A horizontal f gets its int value plus 180,
     * modulo 360, so 90 becomes 270 and 270 becomes 90. A vertical f gets rotationY 0.
     */
    private void hadeanFireballTrap(Block block) {
        getVariantBuilder(block).forAllStates(state -> {
            // f drives both rotations, so each state gets one rotation pair.
            Direction f = state.m_61143_(HadeanFireballTrapBlock.f_52588_);
            return ConfiguredModel.builder()
                    .modelFile(state.m_61143_(HadeanFireballTrapBlock.TRIGGERED)
                            ? models().orientable("hadean_fireball_trap_activate",
                            blockTexture(ModBlock.SOUL_BLACKSTONE_BRICKS.get()),
                            modLoc("block/hadean_fireball_trap_activate"),
                            blockTexture(ModBlock.SOUL_BLACKSTONE_BRICKS.get()))
                            : models().orientable(name(block),
                            blockTexture(ModBlock.SOUL_BLACKSTONE_BRICKS.get()),
                            blockTexture(block),
                            blockTexture(ModBlock.SOUL_BLACKSTONE_BRICKS.get())))
                    .rotationX(f == Direction.DOWN ? 90 : (f == Direction.UP ? 270 : 0))
                    .rotationY(f.m_122434_().m_122479_() ? ((int) f.m_122435_() + 180) % 360 : 0)
                    .build();
        });
    }

    /**
     * Every state points at one model. UncheckedModelFile skips the existence check, so the file
     * needs no generation here. Only FACING changes the variant, through rotationY, and no other
     * property of the door alters the chosen model.
     */
    private void soulBlackstoneDoor(Block block) {
        getVariantBuilder(block).forAllStates(state ->
                ConfiguredModel.builder()
                        .modelFile(new ModelFile.UncheckedModelFile(
                                ResourceLocation.fromNamespaceAndPath("hadean_breathe", "block/soul_blackstone_door")))
                        .rotationY((int) state.m_61143_(SoulBlackstoneDoorBlock.FACING).m_122435_())
                        .build());
    }

    /**
     * getBuilder creates the model block/<name>, and simpleBlock points every state of the block
     * at it.
     */
    private void particleOnly(Block block, ResourceLocation particleTex) {
        simpleBlock(block, models().getBuilder(name(block))
                .texture("particle", particleTex));
    }

    /**
     * Looks up the block's id in the Forge block registry.
     */
    private ResourceLocation key(Block block) {
        return ForgeRegistries.BLOCKS.getKey(block);
    }

    /**
     * Keeps only the path of the id, so hadean_breathe:soul_blackstone becomes soul_blackstone.
     */
    private String name(Block block) {
        return key(block).m_135815_();
    }
}
