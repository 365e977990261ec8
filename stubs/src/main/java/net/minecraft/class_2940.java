/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A key for one value of an entity's tracked data. */
public final class class_2940<T> {
    private final int id;
    private final class_2941<T> handler;

    class_2940(int id, class_2941<T> handler) {
        this.id = id;
        this.handler = handler;
    }
}
