/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Key of a tag (a named set of registry values). */
public record class_6862<T>(class_5321<? extends class_2378<T>> registry, class_2960 id) {
    public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        return new class_6862<>(registry, id);
    }
}
