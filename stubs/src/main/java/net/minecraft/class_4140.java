/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.UUID;

/** A kind of brain memory, holding values of type U. */
public final class class_4140<U> {
    /** The entity the mob is attacking. */
    public static final class_4140<class_1309> field_22355 = new class_4140<>();
    /** The UUID the mob is angry at. */
    public static final class_4140<UUID> field_22333 = new class_4140<>();

    private class_4140() {
    }
}
