// Stand-in for Minecraft's AnimationState: whether a keyframe animation runs and since when (in milliseconds of game time).
package net.minecraft.world.entity;

public class AnimationState {
    private static final long STOPPED = Long.MAX_VALUE;
    private long lastTime = STOPPED;
    private long accumulatedTime;

    /** startIfStopped */
    public void m_216982_(int tickCount) {
        if (!this.m_216984_()) {
            this.m_216977_(tickCount);
        }
    }

    /** start: from the given tick, with no time run yet */
    public void m_216977_(int tickCount) {
        this.lastTime = tickCount * 1000L / 20L;
        this.accumulatedTime = 0L;
    }

    /** stop */
    public void m_216973_() {
        this.lastTime = STOPPED;
    }

    /** updateTime: while started, adds the time since the last update (scaled by speed) */
    public void m_216974_(float ageInTicks, float speed) {
        if (this.m_216984_()) {
            long now = (long) Math.floor(ageInTicks * 1000.0F / 20.0F);
            this.accumulatedTime += (long) ((now - this.lastTime) * speed);
            this.lastTime = now;
        }
    }

    /** getAccumulatedTime: milliseconds the animation has run */
    public long m_216981_() {
        return this.accumulatedTime;
    }

    /** isStarted */
    public boolean m_216984_() {
        return this.lastTime != STOPPED;
    }
}
