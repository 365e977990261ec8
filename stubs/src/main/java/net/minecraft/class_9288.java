/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** The stacks inside a container item, by slot. */
public final class class_9288 {
    /** An empty container. */
    public static final class_9288 field_49334 = new class_9288(List.of());

    private final List<class_1799> stacks;

    private class_9288(List<class_1799> stacks) {
        this.stacks = stacks;
    }

    /** A container holding copies of the given stacks, slot for slot. */
    public static class_9288 method_57493(List<class_1799> stacks) {
        List<class_1799> copies = new ArrayList<>();
        for (class_1799 stack : stacks) copies.add(stack.method_7972());
        return new class_9288(copies);
    }

    /** Copies the contents into {@code target}, slot for slot; slots past the contents get empty. */
    public void method_57492(List<class_1799> target) {
        for (int i = 0; i < target.size(); i++) {
            target.set(i, i < this.stacks.size() ? this.stacks.get(i).method_7972() : class_1799.field_8037);
        }
    }

    /** The non-empty stacks. */
    public Iterable<class_1799> method_59714() {
        List<class_1799> list = new ArrayList<>();
        for (class_1799 stack : this.stacks) if (!stack.method_7960()) list.add(stack);
        return list;
    }

    /** Copies of the non-empty stacks. */
    public Iterable<class_1799> method_59715() {
        List<class_1799> list = new ArrayList<>();
        for (class_1799 stack : this.method_59714()) list.add(stack.method_7972());
        return list;
    }
}
