// Stand-in for Forge's IEventBus: register handler objects/classes, add listeners, post events.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** A Class registers its static @SubscribeEvent methods; an object its instance ones. */
    void register(Object target);

    /** The event type is found when an event is posted: a listener only receives events it accepts. */
    <T extends Event> void addListener(Consumer<T> consumer);

    <T extends Event> void addListener(Class<T> type, Consumer<T> consumer);

    /** Returns true when the event was canceled. */
    boolean post(Event event);
}
