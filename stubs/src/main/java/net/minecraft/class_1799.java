/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** A stack of items: an item, a count, the damage taken and a map of data components. */
public class class_1799 {
    /** The empty stack. */
    public static final class_1799 field_8037 = new class_1799(null, 0);
    /** The stack's network codec (the stand-in has none). */
    public static final class_9139<class_9129, class_1799> field_48349 = null;

    private final class_1792 item;
    private int count;
    private int damage;
    private final Map<class_9331<?>, Object> components;

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    /** Starts with the item's default components; anything else than an item gives no item. */
    public class_1799(class_1935 item, int count) {
        this.item = item instanceof class_1792 i ? i : null;
        this.count = count;
        this.components = this.item != null
                ? new LinkedHashMap<>(this.item.components.values) : new LinkedHashMap<>();
    }

    /** The stack's item; an empty stack (no item, or a count of 0) has none. */
    public class_1792 method_7909() {
        return this.method_7960() ? null : this.item;
    }

    /** Whether the stack carries enchantments. */
    public boolean method_7942() {
        return !this.method_57825(class_9304.KEY, class_9304.EMPTY).method_57539().isEmpty();
    }

    /** How many ticks the stack can be used for at most (its item decides). */
    public int method_7935(class_1309 user) {
        return this.item != null ? this.item.method_7881(this, user) : 0;
    }

    public boolean method_7960() {
        return this.item == null || this.count <= 0;
    }

    public boolean method_31574(class_1792 item) {
        return this.method_7909() == item;
    }

    public int method_7947() {
        return this.count;
    }

    public void method_7934(int amount) {
        this.count -= amount;
    }

    /** Takes {@code amount} from the stack (the stand-in does not spare creative players). */
    public void method_57008(int amount, class_1309 entity) {
        this.method_7934(amount);
    }

    public class_1799 method_7972() {
        class_1799 copy = new class_1799(this.item, this.count);
        copy.damage = this.damage;
        copy.components.clear();
        copy.components.putAll(this.components);
        return copy;
    }

    /** A copy holding {@code count} items. */
    public class_1799 method_46651(int count) {
        class_1799 copy = this.method_7972();
        copy.count = count;
        return copy;
    }

    /** Whether the two stacks hold the same item with the same components (so they can stack). */
    boolean sameKind(class_1799 other) {
        return this.item == other.item && this.components.equals(other.components);
    }

    /** Whether the stack can take damage (its item has a durability). */
    public boolean method_7963() {
        return this.method_7936() > 0;
    }

    public int method_7919() {
        return this.damage;
    }

    public int method_7936() {
        return this.item != null ? this.item.maxDamage : 0;
    }

    /** Adds damage (a creative player's tools take none); a stack worn out by it loses one item. */
    public void method_7970(int amount, class_1309 entity, class_1304 slot) {
        if (!this.method_7963() || entity instanceof class_1657 player && player.method_56992()) return;
        this.damage += amount;
        if (this.damage >= this.method_7936()) {
            this.method_7934(1);
            this.damage = 0;
        }
    }

    /** Whether the stack is the right tool for the block (only the mining tools are). */
    public boolean method_7951(class_2680 state) {
        return this.item instanceof MiningToolItem tool && tool.suits(state);
    }

    public class_2561 method_7964() {
        return this.item != null ? this.item.method_7848() : class_2561.method_43473();
    }

    /** Adds an enchantment at the given level. */
    public void method_7978(class_6880<class_1887> enchantment, int level) {
        this.method_57379(class_9304.KEY, this.method_57825(class_9304.KEY, class_9304.EMPTY).with(enchantment, level));
    }

    public boolean method_7958() {
        return !this.method_57825(class_9304.KEY, class_9304.EMPTY).method_57539().isEmpty();
    }

    /** The component's value, or null. */
    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<? extends T> type) {
        return (T) this.components.get(type);
    }

    /** The component's value, or {@code fallback} when absent. */
    public <T> T method_57825(class_9331<? extends T> type, T fallback) {
        T value = this.method_57824(type);
        return value != null ? value : fallback;
    }

    public boolean method_57826(class_9331<?> type) {
        return this.components.containsKey(type);
    }

    /** Sets the component and returns its previous value. */
    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, T value) {
        return (T) this.components.put(type, value);
    }

    /** Removes the component and returns its value. */
    @SuppressWarnings("unchecked")
    public <T> T method_57381(class_9331<? extends T> type) {
        return (T) this.components.remove(type);
    }
}
