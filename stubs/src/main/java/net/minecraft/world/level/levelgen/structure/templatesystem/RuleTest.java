// Stand-in for Minecraft's RuleTest: a test on a block state, written with its predicate_type.
package net.minecraft.world.level.levelgen.structure.templatesystem;

public abstract class RuleTest {
    private final String predicateType;

    protected RuleTest(String predicateType) {
        this.predicateType = predicateType;
    }
}
