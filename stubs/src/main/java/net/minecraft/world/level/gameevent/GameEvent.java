// Stand-in for Minecraft's GameEvent: a named happening in the world that listeners (sculk) can hear.
package net.minecraft.world.level.gameevent;

public class GameEvent {
    /** BLOCK_DESTROY */
    public static final GameEvent f_157794_ = new GameEvent("block_destroy", 16);
    /** BLOCK_PLACE */
    public static final GameEvent f_157797_ = new GameEvent("block_place", 16);
    /** EAT */
    public static final GameEvent f_157806_ = new GameEvent("eat", 16);

    private final String name;
    private final int notificationRadius;

    public GameEvent(String name, int notificationRadius) {
        this.name = name;
        this.notificationRadius = notificationRadius;
    }

    @Override
    public String toString() {
        return "GameEvent{" + name + "}";
    }
}
