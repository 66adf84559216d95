// Stand-in for Forge's BlockStateProvider: blockstate files (variants or multipart) and their block models; writes assets/<ns>/blockstates/<block>.json.
package net.minecraftforge.client.model.generators;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;
import standin.DataJson;

/**
 * Gathers each block's blockstate while registerStatesAndModels runs, but turns variant builders
 * into JSON only in run, and then writes every blockstate file and the block models. Unlike
 * Forge's provider, run takes no output cache and returns no future: it writes the files through
 * DataJson, and it makes no item models. Calling getVariantBuilder again for the same block
 * returns the same builder, as in Forge. A second wallBlock call for a block throws here, whereas
 * Forge reuses the existing multipart builder and adds the parts again.
 */
public abstract class BlockStateProvider implements DataProvider {
    private final PackOutput output;
    protected final String modid;
    private final BlockModelProvider blockModels;
    private final Map<Block, JsonObject> registeredBlocks = new LinkedHashMap<>();
    private final Map<Block, VariantBlockStateBuilder> variantBuilders = new LinkedHashMap<>();

    public BlockStateProvider(PackOutput output, String modid, ExistingFileHelper exFileHelper) {
        this.output = output;
        this.modid = modid;
        this.blockModels = new BlockModelProvider(output, modid, exFileHelper) {
            @Override
            protected void registerModels() {
            }
        };
    }

    protected abstract void registerStatesAndModels();

    @Override
    public void run() {
        registerStatesAndModels();
        variantBuilders.forEach((block, builder) -> registeredBlocks.put(block, builder.toJson()));
        registeredBlocks.forEach((block, json) -> {
            ResourceLocation id = key(block);
            DataJson.write(output.m_245114_().resolve("assets").resolve(id.m_135827_()).resolve("blockstates").resolve(id.m_135815_() + ".json"), json);
        });
        blockModels.writeModels();
    }

    @Override
    public String m_6055_() {
        return "Block States: " + modid;
    }

    public BlockModelProvider models() {
        return blockModels;
    }

    public ResourceLocation modLoc(String name) {
        return new ResourceLocation(modid, name);
    }

    public ResourceLocation mcLoc(String name) {
        return ResourceLocation.withDefaultNamespace(name);
    }

    private static ResourceLocation key(Block block) {
        return Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(block), "unregistered block");
    }

    private static String name(Block block) {
        return key(block).m_135815_();
    }

    /** NS:block/PATH */
    public ResourceLocation blockTexture(Block block) {
        ResourceLocation id = key(block);
        return new ResourceLocation(id.m_135827_(), "block/" + id.m_135815_());
    }

    private static ResourceLocation extend(ResourceLocation location, String suffix) {
        return new ResourceLocation(location.m_135827_(), location.m_135815_() + suffix);
    }

    public VariantBlockStateBuilder getVariantBuilder(Block block) {
        if (registeredBlocks.containsKey(block)) {
            throw new IllegalArgumentException("Block " + block + " already has a blockstate");
        }
        return variantBuilders.computeIfAbsent(block, VariantBlockStateBuilder::new);
    }

    public void simpleBlock(Block block) {
        simpleBlock(block, models().cubeAll(name(block), blockTexture(block)));
    }

    public void simpleBlock(Block block, ModelFile model) {
        getVariantBuilder(block).setModels("", new ConfiguredModel(model));
    }

    /** axis=y upright, x and z the horizontal model turned over (end texture PATH_top) */
    public void axisBlock(RotatedPillarBlock block) {
        ResourceLocation texture = blockTexture(block);
        ModelFile vertical = models().cubeColumn(name(block), texture, extend(texture, "_top"));
        ModelFile horizontal = models().cubeColumnHorizontal(name(block) + "_horizontal", texture, extend(texture, "_top"));
        getVariantBuilder(block)
                .setModels("axis=y", new ConfiguredModel(vertical))
                .setModels("axis=z", new ConfiguredModel(horizontal, 90, 0, false))
                .setModels("axis=x", new ConfiguredModel(horizontal, 90, 90, false));
    }

    public void stairsBlock(StairBlock block, ResourceLocation texture) {
        String base = name(block);
        ModelFile stairs = models().stairs(base, texture, texture, texture);
        ModelFile inner = models().stairsInner(base + "_inner", texture, texture, texture);
        ModelFile outer = models().stairsOuter(base + "_outer", texture, texture, texture);
        VariantBlockStateBuilder builder = getVariantBuilder(block);
        // Vanilla's stair states (waterlogged left out): the model is turned a quarter clockwise of the facing.
        String[] facings = {"north", "south", "west", "east"};
        int[] clockwiseYRot = {270, 90, 180, 0};
        for (int f = 0; f < facings.length; f++) {
            for (String half : List.of("top", "bottom")) {
                for (String shape : List.of("straight", "inner_left", "inner_right", "outer_left", "outer_right")) {
                    int yRot = clockwiseYRot[f];
                    if (shape.endsWith("_left")) {
                        yRot += 270;
                    }
                    if (!shape.equals("straight") && half.equals("top")) {
                        yRot += 90;
                    }
                    yRot %= 360;
                    boolean uvlock = yRot != 0 || half.equals("top");
                    ModelFile model = shape.equals("straight") ? stairs : shape.startsWith("inner") ? inner : outer;
                    builder.setModels("facing=" + facings[f] + ",half=" + half + ",shape=" + shape,
                            new ConfiguredModel(model, half.equals("bottom") ? 0 : 180, yRot, uvlock));
                }
            }
        }
    }

    public void slabBlock(SlabBlock block, ResourceLocation doubleslab, ResourceLocation texture) {
        String base = name(block);
        getVariantBuilder(block)
                .setModels("type=bottom", new ConfiguredModel(models().slab(base, texture, texture, texture)))
                .setModels("type=top", new ConfiguredModel(models().slabTop(base + "_top", texture, texture, texture)))
                .setModels("type=double", new ConfiguredModel(models().getExistingFile(doubleslab)));
    }

    /** Multipart: the post when up, a low or tall side toward each connected direction. */
    public void wallBlock(WallBlock block, ResourceLocation texture) {
        String base = name(block);
        ModelFile post = models().wallPost(base + "_post", texture);
        ModelFile side = models().wallSide(base + "_side", texture);
        ModelFile tall = models().wallSideTall(base + "_side_tall", texture);
        JsonArray parts = new JsonArray();
        parts.add(part("up", "true", new ConfiguredModel(post)));
        String[] directions = {"north", "south", "west", "east"};
        int[] yRot = {0, 180, 270, 90};
        for (int i = 0; i < directions.length; i++) {
            parts.add(part(directions[i], "low", new ConfiguredModel(side, 0, yRot[i], true)));
            parts.add(part(directions[i], "tall", new ConfiguredModel(tall, 0, yRot[i], true)));
        }
        JsonObject json = new JsonObject();
        json.add("multipart", parts);
        if (registeredBlocks.put(block, json) != null || variantBuilders.containsKey(block)) {
            throw new IllegalArgumentException("Block " + block + " already has a blockstate");
        }
    }

    private static JsonObject part(String property, String value, ConfiguredModel model) {
        JsonObject when = new JsonObject();
        when.addProperty(property, value);
        JsonObject part = new JsonObject();
        part.add("apply", model.toJSON());
        part.add("when", when);
        return part;
    }
}
