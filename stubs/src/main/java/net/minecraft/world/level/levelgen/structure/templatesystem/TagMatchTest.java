// Stand-in for Minecraft's TagMatchTest: matches block states in a block tag.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class TagMatchTest extends RuleTest {
    private final TagKey<Block> tag;

    public TagMatchTest(TagKey<Block> tag) {
        super("minecraft:tag_match");
        this.tag = tag;
    }
}
