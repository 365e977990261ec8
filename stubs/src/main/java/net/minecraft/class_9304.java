/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import it.unimi.dsi.fastutil.objects.Object2IntLinkedOpenHashMap;
import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.Set;

/** The enchantments on a stack, with their levels. */
public final class class_9304 {
    /** No enchantments. */
    static final class_9304 EMPTY = new class_9304(new Object2IntLinkedOpenHashMap<>());
    /** The component a stack keeps its enchantments under. */
    static final class_9331<class_9304> KEY = class_9331.<class_9304>method_57873().method_57880();

    private final Object2IntLinkedOpenHashMap<class_6880<class_1887>> levels;

    private class_9304(Object2IntLinkedOpenHashMap<class_6880<class_1887>> levels) {
        this.levels = levels;
    }

    /** A copy with the enchantment set to {@code level}. */
    class_9304 with(class_6880<class_1887> enchantment, int level) {
        Object2IntLinkedOpenHashMap<class_6880<class_1887>> copy = new Object2IntLinkedOpenHashMap<>(this.levels);
        copy.put(enchantment, level);
        return new class_9304(copy);
    }

    /** Each enchantment with its level. */
    public Set<Object2IntMap.Entry<class_6880<class_1887>>> method_57539() {
        return this.levels.object2IntEntrySet();
    }
}
