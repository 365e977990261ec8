/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

/** A block together with values for its properties. Changing a value gives the shared state for the new values. */
public class class_2680 {
    private final class_2248 block;
    private final Map<class_2769<?>, Comparable<?>> values;

    class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    public class_2248 method_26204() {
        return block;
    }

    public boolean method_27852(class_2248 other) {
        return block == other;
    }

    /** Whether this state has the property. */
    public boolean method_28498(class_2769<?> property) {
        return values.containsKey(property);
    }

    /** The property's value; throws when the state lacks the property. */
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
        }
        return (T) value;
    }

    /** The property's value, or empty when the state lacks the property. */
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> Optional<T> method_28500(class_2769<T> property) {
        return Optional.ofNullable((T) values.get(property));
    }

    /** The state with the property set to {@code value}; throws when the state lacks the property. */
    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
        }
        if (!property.values().contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value);
        }
        Map<class_2769<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return block.field_10647.stateFor(changed);
    }

    public boolean method_26215() {
        return block == class_2246.field_10124;
    }

    /** Whether placing another block may overwrite this one (only air here). */
    public boolean method_45474() {
        return method_26215();
    }

    /** Whether the block is in the tag (by the block's registered id). */
    public boolean method_26164(class_6862<class_2248> tag) {
        class_2960 id = class_7923.field_41175.method_10221(block);
        return id != null && tag.contains(id);
    }

    /** The block's hardness from its settings; -1 means unbreakable. */
    public float method_26214(class_1922 world, class_2338 pos) {
        return block.settings().hardness;
    }

    /** Empty for air and blocks without collision, a full block otherwise. */
    public class_265 method_26220(class_1922 world, class_2338 pos) {
        return method_26215() || !block.settings().collidable ? class_259.EMPTY : class_259.method_1077();
    }

    /** Whether the collision shape is the full block. */
    public boolean method_26216(class_1922 world, class_2338 pos) {
        return method_26220(world, pos) == class_259.method_1077();
    }

    /** Whether the block is solid (a full collision shape). */
    public boolean method_26212(class_1922 world, class_2338 pos) {
        return method_26216(world, pos);
    }

    /** Whether the given face is a full solid square (true for full blocks). */
    public boolean method_26206(class_1922 world, class_2338 pos, class_2350 direction) {
        return method_26216(world, pos);
    }

    /** The light the state gives off, from its block's settings (the host's lighting reads it). */
    public int luminance() {
        return block.settings().luminance.applyAsInt(this);
    }

    public class_2498 method_26231() {
        return block.settings().soundGroup;
    }

    @Override
    public String toString() {
        return block + (values.isEmpty() ? "" : values.toString());
    }
}
