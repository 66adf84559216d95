// Stand-in for Minecraft's Level: a world's blocks, block entities, entities, scheduled ticks and what it was asked to show.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * The world state lives in a {@link Level.Storage}; a client level may be built over the server
 * level's storage so both see the same blocks and entities (single player in one JVM). Calls that
 * only show something (sounds, level events, game events, entity events, explosions) are recorded
 * in the public lists below, in order.
 */
public abstract class Level implements LevelAccessor {
    /** OVERWORLD */
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("minecraft", "overworld"));
    /** NETHER */
    public static final ResourceKey<Level> f_46429_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("minecraft", "the_nether"));
    private static final Direction[] NEIGHBOUR_UPDATE_ORDER = {Direction.WEST, Direction.EAST, Direction.DOWN, Direction.UP,
            Direction.NORTH, Direction.SOUTH};
    private static final Direction[] UPDATE_SHAPE_ORDER = {Direction.WEST, Direction.EAST, Direction.NORTH, Direction.SOUTH,
            Direction.DOWN, Direction.UP};
    /**
     * Fixed to the overworld's build range for every dimension; vanilla takes the range from the
     * dimension type, so the nether builds from 0 to 255 there.
     */
    private static final int MIN_Y = -64;
    private static final int HEIGHT = 384;

    /** isClientSide */
    public final boolean f_46443_;
    /** random */
    public final RandomSource f_46441_;
    private final ResourceKey<Level> dimension;
    protected final Level.Storage storage;

    public final List<Level.SoundCall> sounds = new ArrayList<>();
    public final List<Level.LevelEventCall> levelEvents = new ArrayList<>();
    public final List<Level.GameEventCall> gameEvents = new ArrayList<>();
    public final List<Level.EntityEventCall> entityEvents = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();

    protected Level(ResourceKey<Level> dimension, boolean clientSide, RandomSource random, Level.Storage storage) {
        this.dimension = dimension;
        this.f_46443_ = clientSide;
        this.f_46441_ = random;
        this.storage = storage;
    }

    /** A level over another level's world (a client level showing the server's blocks and entities). */
    protected Level(ResourceKey<Level> dimension, boolean clientSide, RandomSource random, Level sharedWith) {
        this(dimension, clientSide, random, sharedWith.storage);
    }

    // ---- side, random, time, dimension ----

    @Override
    public boolean m_5776_() {
        return f_46443_;
    }

    @Override
    public RandomSource m_213780_() {
        return f_46441_;
    }

    /** damageSources: the level's damage source factory (Entity.damageSources reads it) */
    public net.minecraft.world.damagesource.DamageSources m_269111_() {
        return damageSources;
    }

    private final net.minecraft.world.damagesource.DamageSources damageSources = new net.minecraft.world.damagesource.DamageSources();

    /** getGameTime */
    public long m_46467_() {
        return storage.gameTime;
    }

    /** dimension */
    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    /** getGameRules */
    public GameRules m_46469_() {
        return storage.gameRules;
    }

    @Override
    public WorldBorder m_6857_() {
        return storage.border;
    }

    @Override
    public DifficultyInstance m_6436_(BlockPos pos) {
        // The same fixed values for every position and time; vanilla reads the world's difficulty,
        // the chunk's inhabited time and the moon phase.
        return new DifficultyInstance(2, storage.gameTime, 0L, 1.0F);
    }

    /** isOutsideBuildHeight */
    public boolean m_151570_(BlockPos pos) {
        return pos.m_123342_() < MIN_Y || pos.m_123342_() >= MIN_Y + HEIGHT;
    }

    /** isLoaded: every position inside the build height is loaded here */
    public boolean m_46749_(BlockPos pos) {
        return !m_151570_(pos);
    }

    /** hasChunkAt: every position inside the build height is loaded here */
    public boolean m_46805_(BlockPos pos) {
        return !m_151570_(pos);
    }

    // ---- blocks ----

    @Override
    public BlockState m_8055_(BlockPos pos) {
        BlockState state = storage.blocks.get(pos);
        return state != null ? state : Blocks.f_50016_.m_49966_();
    }

    /** Every block entity in the level (the host draws them each frame). */
    public List<BlockEntity> getAllBlockEntities() {
        return storage.blockEntities.values().stream().map(entry -> entry.blockEntity).toList();
    }

    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        Level.TickingBlockEntity entry = storage.blockEntities.get(pos);
        return entry != null ? entry.blockEntity : null;
    }

    /** setBlockEntity: puts the block entity at its position in this level */
    public void m_151523_(BlockEntity blockEntity) {
        // Stored even when the block there has no block entity; vanilla skips the call unless the
        // state at that position has one.
        BlockPos pos = blockEntity.m_58899_();
        Level.TickingBlockEntity old = storage.blockEntities.remove(pos);
        if (old != null && old.blockEntity != blockEntity) {
            old.blockEntity.m_7651_();
        }
        blockEntity.m_142339_(this);
        Level.TickingBlockEntity entry = new Level.TickingBlockEntity(blockEntity);
        storage.blockEntities.put(pos, entry);
        entry.rebind(this, m_8055_(pos));
        blockEntity.onLoad();
    }

    /** removeBlockEntity */
    public void m_46747_(BlockPos pos) {
        Level.TickingBlockEntity entry = storage.blockEntities.remove(pos);
        if (entry != null) {
            entry.blockEntity.m_7651_();
        }
    }

    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        return setBlock(pos, state, flags, 512);
    }

    /** setBlockAndUpdate */
    public boolean m_46597_(BlockPos pos, BlockState state) {
        return m_7731_(pos, state, 3);
    }

    private boolean setBlock(BlockPos pos, BlockState state, int flags, int recursionLeft) {
        if (m_151570_(pos)) {
            return false;
        }
        pos = pos.m_7949_();
        BlockState old = m_8055_(pos);
        if (old == state) {
            return false;
        }
        if (state.m_60795_()) {
            storage.blocks.remove(pos);
        } else {
            storage.blocks.put(pos, state);
        }
        boolean moved = (flags & 64) != 0;
        if (!f_46443_) {
            old.m_60753_(this, pos, state, moved);
        }
        Level.TickingBlockEntity entry = storage.blockEntities.get(pos);
        if (f_46443_ && entry != null && !state.m_60713_(old.m_60734_())) {
            m_46747_(pos);
        }
        if (!f_46443_) {
            state.m_60696_(this, pos, old, moved);
        }
        entry = storage.blockEntities.get(pos);
        if (state.m_155947_()) {
            if (entry == null) {
                BlockEntity created = ((EntityBlock) state.m_60734_()).m_142194_(pos, state);
                if (created != null) {
                    m_151523_(created);
                }
            } else {
                entry.blockEntity.m_155250_(state);
                entry.rebind(this, state);
            }
        } else if (entry != null) {
            m_46747_(pos);
        }
        // Neighbour updates only; with flag 1 vanilla also updates comparators when the new block
        // has an analog output, and with flag 2 it sends the change to clients.
        if ((flags & 1) != 0) {
            for (Direction d : NEIGHBOUR_UPDATE_ORDER) {
                BlockPos neighbor = pos.m_121945_(d);
                m_8055_(neighbor).m_60690_(this, neighbor, state.m_60734_(), pos, moved);
            }
        }
        // Only the neighbours' direct shape updates run; vanilla also runs indirect shape updates,
        // as redstone wire uses, for the old and the new state.
        if ((flags & 16) == 0 && recursionLeft > 0) {
            int neighborFlags = flags & ~(1 | 32);
            for (Direction d : UPDATE_SHAPE_ORDER) {
                BlockPos neighbor = pos.m_121945_(d);
                BlockState neighborState = m_8055_(neighbor);
                BlockState updated = neighborState.m_60728_(d.m_122424_(), state, this, neighbor, pos);
                if (updated != neighborState) {
                    if (updated.m_60795_() && !neighborState.m_60795_()) {
                        destroyBlock(neighbor, (neighborFlags & 32) == 0, null, recursionLeft - 1);
                    } else {
                        setBlock(neighbor, updated, neighborFlags, recursionLeft - 1);
                    }
                }
            }
        }
        return true;
    }

    @Override
    public boolean m_7471_(BlockPos pos, boolean movedByPiston) {
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3 | (movedByPiston ? 64 : 0));
    }

    /** destroyBlock(pos, drop) */
    public boolean m_46961_(BlockPos pos, boolean drop) {
        return m_46953_(pos, drop, null);
    }

    /** destroyBlock(pos, drop, breaker): level event 2001 with the state id, then air (no loot tables here, so nothing drops) */
    public boolean m_46953_(BlockPos pos, boolean drop, Entity breaker) {
        return destroyBlock(pos, drop, breaker, 512);
    }

    private boolean destroyBlock(BlockPos pos, boolean drop, Entity breaker, int recursionLeft) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) {
            return false;
        }
        if (!(state.m_60734_() instanceof BaseFireBlock)) {
            m_5898_(null, 2001, pos, Block.m_49956_(state));
        }
        // Always air; vanilla puts the removed block's fluid in its place, so a waterlogged block
        // leaves water behind.
        boolean changed = setBlock(pos, Blocks.f_50016_.m_49966_(), 3, recursionLeft);
        if (changed) {
            m_142346_(breaker, GameEvent.f_157794_, pos);
        }
        return changed;
    }

    /** getSignal: the power the block at pos gives toward the direction */
    public int m_277075_(BlockPos pos, Direction direction) {
        // Only the block's own signal; vanilla also treats a conducting solid block as giving the
        // strongest direct signal it receives.
        return m_8055_(pos).m_60746_(this, pos, direction);
    }

    /** hasNeighborSignal: whether any neighbour gives power toward this position */
    public boolean m_276867_(BlockPos pos) {
        for (Direction d : Direction.values()) {
            if (m_277075_(pos.m_121945_(d), d) > 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void m_186460_(BlockPos pos, Block block, int delay) {
        // Each call adds a tick, even when the same block already waits at that position; vanilla
        // drops such a duplicate.
        storage.scheduledTicks.add(new Level.ScheduledTick(pos.m_7949_(), block, storage.gameTime + delay, storage.tickSequence++));
    }

    // ---- entities ----

    /** addFreshEntity */
    public boolean m_7967_(Entity entity) {
        if (entity.m_213877_() || storage.entitiesByUuid.containsKey(entity.m_20148_())) {
            return false;
        }
        storage.entities.put(entity.m_19879_(), entity);
        storage.entitiesByUuid.put(entity.m_20148_(), entity);
        return true;
    }

    /** getEntity(id) */
    public Entity m_6815_(int id) {
        return storage.entities.get(id);
    }

    /** The entity with that UUID, or null (ServerLevel.getEntity(UUID) reads this). */
    protected Entity entityByUuid(UUID uuid) {
        return storage.entitiesByUuid.get(uuid);
    }

    /** Every entity in the level, in the order added. */
    public List<Entity> getAllEntities() {
        return new ArrayList<>(storage.entities.values());
    }

    /** players */
    public List<? extends Player> m_6907_() {
        List<Player> players = new ArrayList<>();
        for (Entity e : storage.entities.values()) {
            if (e instanceof Player p && !p.m_213877_()) {
                players.add(p);
            }
        }
        return players;
    }

    /** getEntitiesOfClass(class, box, filter): entities whose box touches the box */
    public <T extends Entity> List<T> m_6443_(Class<T> clazz, AABB box, Predicate<? super T> filter) {
        List<T> list = new ArrayList<>();
        for (Entity e : new ArrayList<>(storage.entities.values())) {
            if (!e.m_213877_() && clazz.isInstance(e) && e.m_20191_().m_82381_(box)) {
                T t = clazz.cast(e);
                if (filter.test(t)) {
                    list.add(t);
                }
            }
        }
        return list;
    }

    /** getEntitiesOfClass(class, box): without spectators */
    public <T extends Entity> List<T> m_45976_(Class<T> clazz, AABB box) {
        return m_6443_(clazz, box, e -> !e.m_5833_());
    }

    /** getEntities(except, box, filter) */
    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter) {
        return m_6443_(Entity.class, box, e -> e != except && filter.test(e));
    }

    /** isUnobstructed: no living entity but the given one stands in the shape */
    public boolean m_5450_(Entity except, VoxelShape shape) {
        if (shape.m_83281_()) {
            return true;
        }
        for (Entity e : storage.entities.values()) {
            // Only living entities block; vanilla checks each entity's blocksBuilding flag, which
            // boats and minecarts set too.
            if (e == except || e.m_213877_() || !(e instanceof LivingEntity)) {
                continue;
            }
            for (AABB box : shape.m_83299_()) {
                if (box.m_82381_(e.m_20191_())) {
                    return false;
                }
            }
        }
        return true;
    }

    /** noCollision: no block's collision shape touches the box */
    public boolean m_45756_(Entity entity, AABB box) {
        // Only block shapes inside the box count; vanilla also looks one block beyond it for
        // shapes taller than a block, such as fences, and checks entity collision boxes and the
        // world border.
        int x0 = (int) Math.floor(box.f_82288_), y0 = (int) Math.floor(box.f_82289_), z0 = (int) Math.floor(box.f_82290_);
        int x1 = (int) Math.floor(box.f_82291_), y1 = (int) Math.floor(box.f_82292_), z1 = (int) Math.floor(box.f_82293_);
        for (BlockPos pos : BlockPos.m_121976_(x0, y0, z0, x1, y1, z1)) {
            BlockState state = m_8055_(pos);
            if (state.m_60795_()) {
                continue;
            }
            VoxelShape shape = state.m_60812_(this, pos).m_83216_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
            for (AABB part : shape.m_83299_()) {
                if (part.m_82381_(box)) {
                    return false;
                }
            }
        }
        return true;
    }

    /** broadcastEntityEvent: recorded, and handled by the entity as the client would */
    public void m_7605_(Entity entity, byte event) {
        entityEvents.add(new Level.EntityEventCall(entity, event));
        entity.m_7822_(event);
    }

    // ---- ticking ----

    /** One game tick: due block ticks, entities, then block entities with tickers. */
    protected void tickWorld() {
        // No random block ticks, fluid ticks or weather run here; a vanilla server tick does them
        // too.
        storage.gameTime++;
        List<Level.ScheduledTick> due = new ArrayList<>();
        storage.scheduledTicks.removeIf(t -> {
            if (t.triggerTick() <= storage.gameTime) {
                due.add(t);
                return true;
            }
            return false;
        });
        // Due ticks run in the order they were scheduled; vanilla sorts them by trigger time, then
        // priority.
        for (Level.ScheduledTick t : due) {
            BlockState state = m_8055_(t.pos());
            if (state.m_60713_(t.block()) && this instanceof net.minecraft.server.level.ServerLevel server) {
                state.m_222963_(server, t.pos(), f_46441_);
            }
        }
        for (Entity e : new ArrayList<>(storage.entities.values())) {
            if (!e.m_213877_()) {
                e.f_19797_++;
                e.m_8119_();
            }
        }
        storage.entities.values().removeIf(Entity::m_213877_);
        storage.entitiesByUuid.values().removeIf(Entity::m_213877_);
        for (Level.TickingBlockEntity entry : new ArrayList<>(storage.blockEntities.values())) {
            entry.tick(this);
        }
    }

    // ---- what is shown: particles, sounds, events, explosions ----

    /** addParticle: drawn only on a client level (a server level ignores it, like vanilla) */
    public void m_7106_(ParticleOptions options, double x, double y, double z, double xd, double yd, double zd) {
    }

    /** playSound(except, x, y, z, sound, source, volume, pitch) */
    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new Level.SoundCall(except, new Vec3(x, y, z), sound, source, volume, pitch));
    }

    @Override
    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(except, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, sound, source, volume, pitch);
    }

    @Override
    public void m_5898_(Player except, int type, BlockPos pos, int data) {
        levelEvents.add(new Level.LevelEventCall(except, type, pos.m_7949_(), data));
    }

    @Override
    public void m_142346_(Entity entity, GameEvent event, BlockPos pos) {
        // Recorded only; vanilla also hands the event to listeners in range, such as sculk
        // sensors.
        gameEvents.add(new Level.GameEventCall(entity, event, pos.m_7949_()));
    }

    /** explode: recorded, then hurts and pushes entities in reach and breaks weak blocks (per interaction) */
    public Explosion m_254849_(Entity source, double x, double y, double z, float radius, Level.ExplosionInteraction interaction) {
        Explosion explosion = new Explosion(this, source, x, y, z, radius, interaction);
        explosions.add(explosion);
        if (!f_46443_) {
            explosion.explode();
        }
        return explosion;
    }

    public enum ExplosionInteraction {
        NONE,
        BLOCK,
        MOB,
        TNT;
    }

    // ---- storage and records ----

    /** The blocks, block entities, entities, ticks and clock of one world. */
    public static class Storage {
        final Map<BlockPos, BlockState> blocks = new HashMap<>();
        final Map<BlockPos, Level.TickingBlockEntity> blockEntities = new LinkedHashMap<>();
        final Map<Integer, Entity> entities = new LinkedHashMap<>();
        final Map<UUID, Entity> entitiesByUuid = new HashMap<>();
        final List<Level.ScheduledTick> scheduledTicks = new ArrayList<>();
        final WorldBorder border = new WorldBorder();
        final GameRules gameRules = new GameRules();
        long gameTime;
        long tickSequence;
    }

    static final class TickingBlockEntity {
        final BlockEntity blockEntity;
        BlockEntityTicker<BlockEntity> ticker;

        TickingBlockEntity(BlockEntity blockEntity) {
            this.blockEntity = blockEntity;
        }

        @SuppressWarnings("unchecked")
        void rebind(Level level, BlockState state) {
            this.ticker = state.m_60734_() instanceof EntityBlock entityBlock
                    ? (BlockEntityTicker<BlockEntity>) entityBlock.m_142354_(level, state, blockEntity.m_58903_())
                    : null;
        }

        void tick(Level level) {
            if (ticker != null && !blockEntity.m_58901_()) {
                BlockPos pos = blockEntity.m_58899_();
                ticker.m_155252_(level, pos, level.m_8055_(pos), blockEntity);
            }
        }
    }

    public record ScheduledTick(BlockPos pos, Block block, long triggerTick, long sequence) {
    }

    public record SoundCall(Player except, Vec3 position, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public record LevelEventCall(Player except, int type, BlockPos pos, int data) {
    }

    public record GameEventCall(Entity entity, GameEvent event, BlockPos pos) {
    }

    public record EntityEventCall(Entity entity, byte event) {
    }
}
