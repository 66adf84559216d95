// Stand-in for Forge's BlockModelProvider: block models under models/block, from vanilla's block model templates.
package net.minecraftforge.client.model.generators;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;

/**
 * Builds each block model as a child of a vanilla template under models/block, filling that
 * template's texture slots. In Forge these helpers belong to the shared ModelProvider base, not to
 * this class, and that base offers many more templates than the ones here.
 */
public abstract class BlockModelProvider extends ModelProvider<BlockModelBuilder> {
    public BlockModelProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
        super(output, modid, "block", BlockModelBuilder::new, existingFileHelper);
    }

    private BlockModelBuilder template(String name, String parent) {
        return withExistingParent(name, mcLoc("block/" + parent));
    }

    public BlockModelBuilder cubeAll(String name, ResourceLocation texture) {
        return template(name, "cube_all").texture("all", texture);
    }

    public BlockModelBuilder cubeColumn(String name, ResourceLocation side, ResourceLocation end) {
        return template(name, "cube_column").texture("side", side).texture("end", end);
    }

    public BlockModelBuilder cubeColumnHorizontal(String name, ResourceLocation side, ResourceLocation end) {
        return template(name, "cube_column_horizontal").texture("side", side).texture("end", end);
    }

    public BlockModelBuilder cubeBottomTop(String name, ResourceLocation side, ResourceLocation bottom, ResourceLocation top) {
        return template(name, "cube_bottom_top").texture("side", side).texture("bottom", bottom).texture("top", top);
    }

    public BlockModelBuilder orientable(String name, ResourceLocation side, ResourceLocation front, ResourceLocation top) {
        return template(name, "orientable").texture("side", side).texture("front", front).texture("top", top);
    }

    private BlockModelBuilder sideBottomTop(String name, String parent, ResourceLocation side, ResourceLocation bottom, ResourceLocation top) {
        return template(name, parent).texture("side", side).texture("bottom", bottom).texture("top", top);
    }

    public BlockModelBuilder stairs(String name, ResourceLocation side, ResourceLocation bottom, ResourceLocation top) {
        return sideBottomTop(name, "stairs", side, bottom, top);
    }

    public BlockModelBuilder stairsInner(String name, ResourceLocation side, ResourceLocation bottom, ResourceLocation top) {
        return sideBottomTop(name, "inner_stairs", side, bottom, top);
    }

    public BlockModelBuilder stairsOuter(String name, ResourceLocation side, ResourceLocation bottom, ResourceLocation top) {
        return sideBottomTop(name, "outer_stairs", side, bottom, top);
    }

    public BlockModelBuilder slab(String name, ResourceLocation side, ResourceLocation bottom, ResourceLocation top) {
        return sideBottomTop(name, "slab", side, bottom, top);
    }

    public BlockModelBuilder slabTop(String name, ResourceLocation side, ResourceLocation bottom, ResourceLocation top) {
        return sideBottomTop(name, "slab_top", side, bottom, top);
    }

    public BlockModelBuilder wallPost(String name, ResourceLocation wall) {
        return template(name, "template_wall_post").texture("wall", wall);
    }

    public BlockModelBuilder wallSide(String name, ResourceLocation wall) {
        return template(name, "template_wall_side").texture("wall", wall);
    }

    public BlockModelBuilder wallSideTall(String name, ResourceLocation wall) {
        return template(name, "template_wall_side_tall").texture("wall", wall);
    }

    @Override
    public String m_6055_() {
        return "Block Models: " + modid;
    }
}
