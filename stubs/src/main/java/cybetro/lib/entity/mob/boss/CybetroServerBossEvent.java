// Replacement for cybetro.lib's CybetroServerBossEvent: a server boss bar whose id is its boss's UUID (clients find the boss by bar id).
package cybetro.lib.entity.mob.boss;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.world.BossEvent;
import net.minecraft.world.entity.LivingEntity;

public class CybetroServerBossEvent extends ServerBossEvent {
    private UUID id;

    public CybetroServerBossEvent(LivingEntity owner, Component name, BossEvent.BossBarColor color, BossEvent.BossBarOverlay overlay) {
        super(name, color, overlay);
        this.id = owner.m_20148_();
    }

    /** getId */
    @Override
    public UUID m_18860_() {
        return id;
    }

    /** Follows the boss after its UUID changed (loading). */
    public void setId(UUID id) {
        this.id = id;
    }
}
