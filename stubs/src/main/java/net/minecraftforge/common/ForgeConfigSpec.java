// Stand-in for Forge's ForgeConfigSpec: a builder of typed values that hold their defaults (no config file is read).
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraftforge.fml.config.IConfigSpec;

public class ForgeConfigSpec implements IConfigSpec<ForgeConfigSpec> {
    private final Map<String, ConfigValue<?>> values;

    private ForgeConfigSpec(Map<String, ConfigValue<?>> values) {
        this.values = values;
    }

    /** The values by their dotted path, in definition order. */
    public Map<String, ConfigValue<?>> getValues() {
        return values;
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final Map<String, ConfigValue<?>> values = new LinkedHashMap<>();

        public Builder comment(String... comment) {
            // Forge attaches these lines as the comment of the next value defined, but this stub
            // drops them.
            return this;
        }

        public Builder push(String name) {
            path.add(name);
            return this;
        }

        public Builder pop() {
            // Forge checks that there is a level to pop and throws IllegalArgumentException if
            // not, but this stub fails only through the list's own index error.
            path.remove(path.size() - 1);
            return this;
        }

        private String key(String name) {
            return path.isEmpty() ? name : String.join(".", path) + "." + name;
        }

        private <V extends ConfigValue<?>> V add(String name, V value) {
            values.put(key(name), value);
            return value;
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            checkRange(name, defaultValue, min, max);
            return add(name, new IntValue(defaultValue));
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            checkRange(name, defaultValue, min, max);
            return add(name, new DoubleValue(defaultValue));
        }

        private static void checkRange(String name, double value, double min, double max) {
            if (value < min || value > max) {
                throw new IllegalArgumentException("Default of " + name + " is out of range");
            }
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(new LinkedHashMap<>(values));
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private T value;

        ConfigValue(T defaultValue) {
            this.value = defaultValue;
        }

        @Override
        public T get() {
            // Forge reads the loaded config file here and throws before the config is loaded, but
            // this stub always gives the default or whatever set stored.
            return value;
        }

        public void set(T value) {
            this.value = value;
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(int defaultValue) {
            super(defaultValue);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(double defaultValue) {
            super(defaultValue);
        }
    }
}
