// Stand-in for Forge's NetworkEvent: the Context a message handler gets; work it enqueues runs on the next server tick.
package net.minecraftforge.network;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.Event;

public class NetworkEvent extends Event {
    private static final List<Runnable> QUEUED_WORK = new ArrayList<>();

    /** Runs the work handlers enqueued since the last call; the host calls it at the start of each server tick. */
    public static void runQueuedWork() {
        List<Runnable> work;
        synchronized (QUEUED_WORK) {
            work = new ArrayList<>(QUEUED_WORK);
            QUEUED_WORK.clear();
        }
        work.forEach(Runnable::run);
    }

    public static class Context {
        private final NetworkDirection direction;
        private final ServerPlayer sender;
        private boolean packetHandled;

        public Context(NetworkDirection direction, ServerPlayer sender) {
            this.direction = direction;
            this.sender = sender;
        }

        public NetworkDirection getDirection() {
            return direction;
        }

        /** The player who sent a client-to-server message; null for messages to the client. */
        public ServerPlayer getSender() {
            return sender;
        }

        public CompletableFuture<Void> enqueueWork(Runnable runnable) {
            CompletableFuture<Void> done = new CompletableFuture<>();
            synchronized (QUEUED_WORK) {
                QUEUED_WORK.add(() -> {
                    runnable.run();
                    done.complete(null);
                });
            }
            return done;
        }

        /** Marks the message handled (nothing reads it back in this host). */
        public void setPacketHandled(boolean packetHandled) {
            this.packetHandled = packetHandled;
        }
    }
}
