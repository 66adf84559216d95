// Stand-in for Minecraft's ItemCooldowns: per-item cooldowns in ticks, counted down by tick().
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ItemCooldowns {
    private final Map<Item, int[]> cooldowns = new HashMap<>();
    private int tickCount;

    /** isOnCooldown */
    public boolean m_41519_(Item item) {
        return m_41521_(item, 0.0F) > 0.0F;
    }

    /** getCooldownPercent: the share of the cooldown still to run (1 just started, 0 none) */
    public float m_41521_(Item item, float partialTicks) {
        int[] cooldown = cooldowns.get(item);
        if (cooldown == null) {
            return 0.0F;
        }
        float total = cooldown[1] - cooldown[0];
        float left = cooldown[1] - (tickCount + partialTicks);
        return Math.max(0.0F, Math.min(1.0F, left / total));
    }

    /** tick: a tick passes; finished cooldowns end */
    public void m_41518_() {
        tickCount++;
        for (Iterator<int[]> it = cooldowns.values().iterator(); it.hasNext(); ) {
            if (it.next()[1] <= tickCount) {
                it.remove();
            }
        }
    }

    /** addCooldown: the item can't be used for the given ticks */
    public void m_41524_(Item item, int ticks) {
        cooldowns.put(item, new int[]{tickCount, tickCount + ticks});
    }
}
