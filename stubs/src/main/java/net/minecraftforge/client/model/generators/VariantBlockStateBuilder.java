// Stand-in for Forge's VariantBlockStateBuilder: the models of each block state, keyed "prop=value,..." (properties by name).
package net.minecraftforge.client.model.generators;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class VariantBlockStateBuilder {
    private final Block owner;
    private final Map<String, ConfiguredModel[]> models = new LinkedHashMap<>();

    VariantBlockStateBuilder(Block owner) {
        this.owner = owner;
    }

    /** Gives every state of the block its models. */
    public VariantBlockStateBuilder forAllStates(Function<BlockState, ConfiguredModel[]> mapper) {
        for (BlockState state : owner.m_49965_().m_61056_()) {
            setModels(key(state), mapper.apply(state));
        }
        return this;
    }

    /**
     * Takes the state's text as key, where Forge's public setModels takes a PartialBlockstate.
     */
    VariantBlockStateBuilder setModels(String key, ConfiguredModel... configured) {
        if (models.containsKey(key)) {
            throw new IllegalArgumentException("Models already set for state " + key + " of " + owner);
        }
        models.put(key, configured);
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static String key(BlockState state) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<Property<?>, Comparable<?>> e : state.m_61148_().entrySet()) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(e.getKey().m_61708_()).append('=').append(((Property) e.getKey()).m_6940_((Comparable) e.getValue()));
        }
        return sb.toString();
    }

    JsonObject toJson() {
        JsonObject variants = new JsonObject();
        models.forEach((key, configured) -> {
            JsonElement value;
            if (configured.length == 1) {
                value = configured[0].toJSON();
            } else {
                JsonArray array = new JsonArray();
                for (ConfiguredModel model : configured) {
                    array.add(model.toJSON());
                }
                value = array;
            }
            variants.add(key, value);
        });
        JsonObject json = new JsonObject();
        json.add("variants", variants);
        return json;
    }
}
