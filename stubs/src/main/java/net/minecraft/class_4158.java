/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A type of point of interest: the blocks (every state of them) that are such points. */
public class class_4158 {
    /** The registered types by their blocks (the host's lookup when a block changes). */
    private static final Map<class_2248, class_6880<class_4158>> BY_BLOCK = new HashMap<>();

    /** Registers the type under {@code id} for these blocks; its registry entry. */
    public static class_6880<class_4158> register(class_2960 id, List<class_2248> blocks) {
        class_6880<class_4158> entry = new class_6880.Entry<>(class_5321.method_29179(class_7924.field_41212, id),
                new class_4158());
        for (class_2248 block : blocks) BY_BLOCK.put(block, entry);
        return entry;
    }

    /** The type whose point a block of this kind is, or null. */
    static class_6880<class_4158> forBlock(class_2248 block) {
        return BY_BLOCK.get(block);
    }
}
