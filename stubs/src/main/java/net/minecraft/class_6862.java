/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Key of a tag (a named set of registry values). */
public record class_6862<T>(class_5321<? extends class_2378<T>> registry, class_2960 id) {
    public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        return new class_6862<>(registry, id);
    }

    /** Members of each loaded tag, by id (the host's data loading fills it). */
    private static final java.util.Map<class_6862<?>, java.util.Set<class_2960>> MEMBERS = new java.util.HashMap<>();

    /** Loads the tag {@code id} of the registry named {@code registry} with these member ids. */
    public static void load(String registry, class_2960 id, java.util.Set<class_2960> members) {
        MEMBERS.put(new class_6862<>(class_5321.registryKey(registry), id), members);
    }

    /** Whether the value with this id is in the tag. */
    public boolean contains(class_2960 member) {
        return MEMBERS.getOrDefault(this, java.util.Set.of()).contains(member);
    }
}
