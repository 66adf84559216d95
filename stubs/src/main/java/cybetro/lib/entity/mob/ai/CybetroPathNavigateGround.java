// Replacement for cybetro.lib's CybetroPathNavigateGround: the ground navigation its mobs use.
package cybetro.lib.entity.mob.ai;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.level.Level;

public class CybetroPathNavigateGround extends GroundPathNavigation {
    public CybetroPathNavigateGround(Mob mob, Level level) {
        super(mob, level);
    }
}
