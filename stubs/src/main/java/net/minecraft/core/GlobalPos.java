// Stand-in for Minecraft's GlobalPos: a block position in a named dimension.
package net.minecraft.core;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public final class GlobalPos {
    private static final Codec<ResourceKey<Level>> DIMENSION_CODEC = Codec.STRING.xmap(
            s -> ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(s)),
            key -> key.m_135782_().toString());
    /**
     * Positions are encoded as an object with x, y and z fields in this stub, unlike vanilla's
     * BlockPos codec, which writes a list of three ints, so data written here does not match
     * vanilla's format.
     */
    private static final Codec<BlockPos> POS_CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.INT.fieldOf("x").forGetter(BlockPos::m_123341_),
            Codec.INT.fieldOf("y").forGetter(BlockPos::m_123342_),
            Codec.INT.fieldOf("z").forGetter(BlockPos::m_123343_)).apply(instance, BlockPos::new));
    /** CODEC: {dimension, pos} */
    public static final Codec<GlobalPos> f_122633_ = RecordCodecBuilder.create(instance -> instance.group(
            DIMENSION_CODEC.fieldOf("dimension").forGetter(GlobalPos::m_122640_),
            POS_CODEC.fieldOf("pos").forGetter(GlobalPos::m_122646_)).apply(instance, GlobalPos::m_122643_));

    private final ResourceKey<Level> dimension;
    private final BlockPos pos;

    private GlobalPos(ResourceKey<Level> dimension, BlockPos pos) {
        this.dimension = dimension;
        this.pos = pos;
    }

    /** of */
    public static GlobalPos m_122643_(ResourceKey<Level> dimension, BlockPos pos) {
        return new GlobalPos(dimension, pos.m_7949_());
    }

    /** dimension */
    public ResourceKey<Level> m_122640_() {
        return dimension;
    }

    /** pos */
    public BlockPos m_122646_() {
        return pos;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlobalPos g && g.dimension.equals(dimension) && g.pos.equals(pos);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(dimension, pos);
    }

    @Override
    public String toString() {
        return dimension + " " + pos;
    }
}
