/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.function.IntFunction;
import java.util.function.ObjIntConsumer;

/** A menu slot showing one slot of an inventory. */
public class class_1735 {
    private final int index;
    private final int x;
    private final int y;
    private final IntFunction<class_1799> getter;
    private final ObjIntConsumer<class_1799> setter;
    private final Runnable onChange;

    public class_1735(class_1277 inventory, int index, int x, int y) {
        this(index, x, y, inventory.field_5828::get, (stack, i) -> inventory.field_5828.set(i, stack),
                inventory::changed);
    }

    /** A slot of a player's inventory. */
    public class_1735(class_1661 inventory, int index, int x, int y) {
        this(index, x, y, inventory::method_5438, (stack, i) -> inventory.set(i, stack), () -> { });
    }

    private class_1735(int index, int x, int y, IntFunction<class_1799> getter,
                       ObjIntConsumer<class_1799> setter, Runnable onChange) {
        this.index = index;
        this.x = x;
        this.y = y;
        this.getter = getter;
        this.setter = setter;
        this.onChange = onChange;
    }

    public class_1799 method_7677() {
        return this.getter.apply(this.index);
    }

    public boolean method_7681() {
        return !this.method_7677().method_7960();
    }

    /** Puts the stack into the slot. */
    public void method_53512(class_1799 stack) {
        this.setter.accept(stack, this.index);
        this.method_7668();
    }

    /** Marks the slot's inventory changed. */
    public void method_7668() {
        this.onChange.run();
    }

    /** Whether the stack may be put into the slot. */
    public boolean method_7680(class_1799 stack) {
        return true;
    }

    /** Whether the player may take the slot's stack. */
    public boolean method_7674(class_1657 player) {
        return true;
    }
}
