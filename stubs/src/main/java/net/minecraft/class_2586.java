/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Extra data attached to one block position. */
public class class_2586 {
    /** Read by the world when it ticks this block entity. */
    final class_2591<?> type;
    private final class_2338 pos;
    private class_2680 state;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.pos = pos.method_10062();
        this.state = state;
    }

    public class_2338 method_11016() {
        return pos;
    }

    /** Marks the data as changed so it gets saved; nothing to do in the stand-in. */
    public void method_5431() {
    }

    /** Writes this block entity's data into {@code nbt}; nothing of its own here. */
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) {
    }

    /** Reads this block entity's data from {@code nbt}; nothing of its own here. */
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {
    }

    /** The host saves the block entity (as when its chunk is saved): its data as a new compound. */
    public class_2487 save(class_7225.class_7874 registries) {
        class_2487 nbt = new class_2487();
        method_11007(nbt, registries);
        return nbt;
    }

    /** The host loads saved data into the block entity (as when its chunk is loaded). */
    public void load(class_2487 nbt, class_7225.class_7874 registries) {
        method_11014(nbt, registries);
    }
}
