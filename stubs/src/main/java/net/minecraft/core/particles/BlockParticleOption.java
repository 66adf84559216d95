// Stand-in for Minecraft's BlockParticleOption: a particle showing a block state (block breaking, dust).
package net.minecraft.core.particles;

import java.util.ArrayList;
import java.util.List;

import com.mojang.brigadier.StringReader;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.block.state.BlockState;

public class BlockParticleOption implements ParticleOptions {
    /** The states written to the network so far; a state travels as its index here (vanilla's block state ids). */
    private static final List<BlockState> STATE_IDS = new ArrayList<>();

    public static final ParticleOptions.Deserializer<BlockParticleOption> DESERIALIZER = new ParticleOptions.Deserializer<>() {
        @Override
        public BlockParticleOption m_5739_(ParticleType<BlockParticleOption> type, StringReader reader) {
            // Command text always throws here, unlike vanilla, which parses a block state from it.
            throw new UnsupportedOperationException("block particles are not read from command text here");
        }

        @Override
        public BlockParticleOption m_6507_(ParticleType<BlockParticleOption> type, FriendlyByteBuf buffer) {
            synchronized (STATE_IDS) {
                return new BlockParticleOption(type, STATE_IDS.get(buffer.readInt()));
            }
        }
    };

    private final ParticleType<BlockParticleOption> type;
    private final BlockState state;

    public BlockParticleOption(ParticleType<BlockParticleOption> type, BlockState state) {
        this.type = type;
        this.state = state;
    }

    /** The codec of block particle options of one type (the state is kept as an id, as on the network). */
    static Codec<BlockParticleOption> codec(ParticleType<BlockParticleOption> type) {
        return new Codec<>() {
            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, BlockParticleOption input) {
                // Encodes the state's index in this stub's list, unlike vanilla's BlockState
                // codec, which writes the block name and properties.
                return DataResult.success(ops.createInt(idOf(input.state)));
            }

            @Override
            public <T> DataResult<BlockParticleOption> parse(DynamicOps<T> ops, T input) {
                return ops.getNumberValue(input).map(n -> {
                    synchronized (STATE_IDS) {
                        return new BlockParticleOption(type, STATE_IDS.get(n.intValue()));
                    }
                });
            }
        };
    }

    private static int idOf(BlockState state) {
        synchronized (STATE_IDS) {
            for (int i = 0; i < STATE_IDS.size(); i++) {
                if (STATE_IDS.get(i) == state) {
                    return i;
                }
            }
            STATE_IDS.add(state);
            return STATE_IDS.size() - 1;
        }
    }

    @Override
    public ParticleType<BlockParticleOption> m_6012_() {
        return type;
    }

    @Override
    public void m_7711_(FriendlyByteBuf buffer) {
        // Writes a fixed-size int of a process-local index, unlike vanilla, which writes a varint
        // of the global block state id.
        buffer.writeInt(idOf(state));
    }

    @Override
    public String m_5942_() {
        // Uses the state's toString rather than vanilla's block-state command syntax.
        return BuiltInRegistries.f_257034_.m_7981_(type) + " " + state;
    }

}
