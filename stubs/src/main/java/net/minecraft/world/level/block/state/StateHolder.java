// Stand-in for Minecraft's StateHolder: one combination of property values of an owner; states are shared so == works.
package net.minecraft.world.level.block.state;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.level.block.state.properties.Property;

public abstract class StateHolder<O, S> {
    protected final O f_61112_;
    private final Map<Property<?>, Comparable<?>> values;
    /** Every state of the owner by its values, shared by all of them. */
    private Map<Map<Property<?>, Comparable<?>>, S> table;

    protected StateHolder(O owner, Map<Property<?>, Comparable<?>> values) {
        this.f_61112_ = owner;
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    void setTable(Map<Map<Property<?>, Comparable<?>>, S> table) {
        this.table = table;
    }

    /** getValues: the property values of this state */
    public Map<Property<?>, Comparable<?>> m_61148_() {
        return values;
    }

    /** getValue: throws when the owner has no such property */
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        Comparable<?> v = values.get(property);
        if (v == null) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + f_61112_);
        }
        return property.m_61709_().cast(v);
    }

    /** setValue: the state of the same owner with that value */
    public <T extends Comparable<T>, V extends T> S m_61124_(Property<T> property, V value) {
        Comparable<?> old = values.get(property);
        if (old == null) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + f_61112_);
        }
        if (!property.m_6908_().contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + f_61112_);
        }
        Map<Property<?>, Comparable<?>> key = new LinkedHashMap<>(values);
        key.put(property, value);
        return table.get(key);
    }

    @Override
    public String toString() {
        if (values.isEmpty()) {
            return String.valueOf(f_61112_);
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<Property<?>, Comparable<?>> e : values.entrySet()) {
            sb.append(sb.length() == 0 ? "[" : ",").append(e.getKey().m_61708_()).append('=').append(e.getValue());
        }
        return f_61112_ + sb.append(']').toString();
    }
}
