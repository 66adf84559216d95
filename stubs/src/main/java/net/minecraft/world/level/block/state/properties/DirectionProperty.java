// Stand-in for Minecraft's DirectionProperty: a block-state property over some directions.
package net.minecraft.world.level.block.state.properties;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.Direction;

public class DirectionProperty extends Property<Direction> {
    private final List<Direction> values;

    protected DirectionProperty(String name, Collection<Direction> values) {
        super(name, Direction.class);
        // An empty list is accepted here, while Minecraft's direction property throws for one.
        this.values = List.copyOf(values);
    }

    /** create(name, filter) */
    public static DirectionProperty m_61546_(String name, Predicate<Direction> filter) {
        List<Direction> list = new ArrayList<>();
        for (Direction d : Direction.values()) {
            if (filter.test(d)) {
                list.add(d);
            }
        }
        return new DirectionProperty(name, list);
    }

    /** create(name, values...) */
    public static DirectionProperty m_156003_(String name, Direction... values) {
        return new DirectionProperty(name, List.of(values));
    }

    @Override
    public Collection<Direction> m_6908_() {
        return values;
    }

    @Override
    public String m_6940_(Direction value) {
        return value.m_122433_();
    }
}
