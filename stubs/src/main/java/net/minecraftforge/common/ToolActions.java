// Stand-in for Forge's ToolActions: the vanilla tool actions and the default sets of swords and shields.
package net.minecraftforge.common;

import java.util.Set;

public class ToolActions {
    public static final ToolAction SWORD_DIG = ToolAction.get("sword_dig");
    public static final ToolAction SWORD_SWEEP = ToolAction.get("sword_sweep");
    public static final ToolAction SHIELD_BLOCK = ToolAction.get("shield_block");

    public static final Set<ToolAction> DEFAULT_SWORD_ACTIONS = Set.of(SWORD_DIG, SWORD_SWEEP);
    public static final Set<ToolAction> DEFAULT_SHIELD_ACTIONS = Set.of(SHIELD_BLOCK);
}
