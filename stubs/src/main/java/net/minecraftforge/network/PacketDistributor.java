// Stand-in for Forge's PacketDistributor: picks which players a server-to-client message goes to.
package net.minecraftforge.network;

import java.util.function.BiPredicate;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class PacketDistributor<T> {
    /** One player. */
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>((player, target) -> player == target);
    /** Players in the entity's level (the stand-in tracks every loaded entity), not the entity itself. */
    public static final PacketDistributor<Entity> TRACKING_ENTITY = new PacketDistributor<>(
            (player, entity) -> player != entity && player.m_9236_() == entity.m_9236_());

    private final BiPredicate<ServerPlayer, T> includes;

    private PacketDistributor(BiPredicate<ServerPlayer, T> includes) {
        this.includes = includes;
    }

    public PacketTarget with(Supplier<T> input) {
        T value = input.get();
        return new PacketTarget(player -> player != null && includes.test(player, value));
    }

    public static class PacketTarget {
        private final Predicate<ServerPlayer> includes;

        PacketTarget(Predicate<ServerPlayer> includes) {
            this.includes = includes;
        }

        /** Whether the message goes to this player. */
        public boolean includes(ServerPlayer player) {
            return includes.test(player);
        }
    }
}
