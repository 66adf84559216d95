// Stand-in for Minecraft's BlockBehaviour: a block's settings and the per-state hooks blocks override.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    /** properties */
    protected final BlockBehaviour.Properties f_60439_;

    public BlockBehaviour(BlockBehaviour.Properties properties) {
        this.f_60439_ = properties;
    }

    BlockBehaviour.Properties properties() {
        return f_60439_;
    }

    /** getLootTable: NS:blocks/PATH, or minecraft:empty for a block made with noLootTable */
    public final net.minecraft.resources.ResourceLocation m_60589_() {
        if (f_60439_.noLootTable) {
            return net.minecraft.resources.ResourceLocation.withDefaultNamespace("empty");
        }
        net.minecraft.resources.ResourceLocation id = net.minecraftforge.registries.ForgeRegistries.BLOCKS.getKey((Block) this);
        return new net.minecraft.resources.ResourceLocation(id.m_135827_(), "blocks/" + id.m_135815_());
    }

    /** The sound set from the settings. */
    protected SoundType soundType() {
        return f_60439_.soundType;
    }

    /** The explosion resistance from the settings. */
    protected float explosionResistance() {
        return f_60439_.explosionResistance;
    }

    /** getShape */
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.m_83144_();
    }

    /** getCollisionShape: the shape, or nothing for blocks without collision */
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return f_60439_.hasCollision ? state.m_60651_(level, pos, context) : Shapes.m_83040_();
    }

    /** canBeReplaced */
    public boolean m_6864_(BlockState state, BlockPlaceContext context) {
        // Returns only the replaceable flag. Minecraft also refuses when the item in hand is this
        // block's own item.
        return f_60439_.replaceable;
    }

    /** canSurvive */
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        return true;
    }

    /** rotate */
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state;
    }

    /** mirror */
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state;
    }

    /** getRenderShape */
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    /** getSignal: redstone power given toward the direction */
    public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        return 0;
    }

    /** onPlace */
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
    }

    /** onRemove: drops the block entity when the block itself changes */
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        if (state.m_155947_() && !state.m_60713_(newState.m_60734_())) {
            level.m_46747_(pos);
        }
    }

    /** neighborChanged */
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean movedByPiston) {
    }

    /** updateShape */
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos,
                              BlockPos neighborPos) {
        return state;
    }

    /** tick: a scheduled block tick */
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    /** use */
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    /** isPathfindable: open to walk or fly through unless its collision fills the block */
    public boolean m_7357_(BlockState state, BlockGetter level, BlockPos pos, PathComputationType type) {
        // The path type is ignored here. Minecraft answers WATER by the fluid at the position, and
        // answers the other types by whether the collision shape is a full block, not by its
        // height alone.
        VoxelShape shape = state.m_60812_(level, pos);
        return shape.m_83281_() || shape.m_83215_().m_82309_() < 1.0D;
    }

    /** hasAnalogOutputSignal */
    public boolean m_7278_(BlockState state) {
        return false;
    }

    /** getAnalogOutputSignal */
    public int m_6782_(BlockState state, Level level, BlockPos pos) {
        return 0;
    }

    public static class Properties {
        boolean hasCollision = true;
        boolean replaceable;
        boolean air;
        boolean canOcclude = true;
        boolean requiresCorrectToolForDrops;
        boolean noLootTable;
        float destroyTime;
        float explosionResistance;
        SoundType soundType = SoundType.f_56742_;
        /**
         * Null by default in this stub. In Minecraft the map colour defaults to MapColor.NONE.
         */
        MapColor mapColor;
        NoteBlockInstrument instrument = NoteBlockInstrument.HARP;
        ToIntFunction<BlockState> lightEmission = state -> 0;

        private Properties() {
        }

        /** of: fresh default settings */
        public static BlockBehaviour.Properties m_284310_() {
            return new Properties();
        }

        /** copy: the settings of another block */
        public static BlockBehaviour.Properties m_60926_(BlockBehaviour block) {
            Properties from = block.f_60439_;
            Properties p = new Properties();
            p.hasCollision = from.hasCollision;
            p.replaceable = from.replaceable;
            p.air = from.air;
            p.canOcclude = from.canOcclude;
            p.requiresCorrectToolForDrops = from.requiresCorrectToolForDrops;
            p.noLootTable = from.noLootTable;
            p.destroyTime = from.destroyTime;
            p.explosionResistance = from.explosionResistance;
            p.soundType = from.soundType;
            p.mapColor = from.mapColor;
            p.instrument = from.instrument;
            p.lightEmission = from.lightEmission;
            return p;
        }

        /** mapColor */
        public BlockBehaviour.Properties m_284180_(MapColor color) {
            this.mapColor = color;
            return this;
        }

        /** instrument */
        public BlockBehaviour.Properties m_280658_(NoteBlockInstrument instrument) {
            this.instrument = instrument;
            return this;
        }

        /** requiresCorrectToolForDrops */
        public BlockBehaviour.Properties m_60999_() {
            this.requiresCorrectToolForDrops = true;
            return this;
        }

        /** strength(destroyTime, explosionResistance) */
        public BlockBehaviour.Properties m_60913_(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            this.explosionResistance = Math.max(0.0F, explosionResistance);
            return this;
        }

        /** strength(both) */
        public BlockBehaviour.Properties m_60978_(float strength) {
            return m_60913_(strength, strength);
        }

        /** sound */
        public BlockBehaviour.Properties m_60918_(SoundType soundType) {
            this.soundType = soundType;
            return this;
        }

        /** noOcclusion */
        public BlockBehaviour.Properties m_60955_() {
            this.canOcclude = false;
            return this;
        }

        /** noCollission */
        public BlockBehaviour.Properties m_60910_() {
            this.hasCollision = false;
            this.canOcclude = false;
            return this;
        }

        /** lightLevel */
        public BlockBehaviour.Properties m_60953_(ToIntFunction<BlockState> lightEmission) {
            this.lightEmission = lightEmission;
            return this;
        }

        /** noLootTable */
        public BlockBehaviour.Properties m_222994_() {
            this.noLootTable = true;
            return this;
        }

        /** replaceable */
        public BlockBehaviour.Properties m_280170_() {
            this.replaceable = true;
            return this;
        }

        /** air */
        public BlockBehaviour.Properties m_280227_() {
            this.air = true;
            return this;
        }

        boolean isAir() {
            return air;
        }

        int lightEmission(BlockState state) {
            return lightEmission.applyAsInt(state);
        }

        float destroyTime() {
            return destroyTime;
        }
    }
}
