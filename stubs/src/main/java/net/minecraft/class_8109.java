/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import org.jetbrains.annotations.Nullable;

/**
 * Factory for common damage sources (what entities and worlds hand out). The game's types of
 * these sources are not named by the mod, so they carry a type without a key.
 */
public class class_8109 {
    private static final class_6880<class_8110> UNNAMED = new class_6880.Entry<>(null, new class_8110());

    /** Trident hit: direct source, attacker. */
    public class_1282 method_48799(class_1297 source, @Nullable class_1297 attacker) {
        return new class_1282(UNNAMED, source, attacker);
    }

    /** Fireball hit: direct source, attacker. */
    public class_1282 method_48804(class_1297 source, @Nullable class_1297 attacker) {
        return new class_1282(UNNAMED, source, attacker);
    }

    /** Melee hit by a mob. */
    public class_1282 method_48812(class_1309 attacker) {
        return new class_1282(UNNAMED, attacker);
    }

    /** Lightning bolt. */
    public class_1282 method_48809() {
        return new class_1282(UNNAMED, null);
    }

    /** Explosion: direct source, attacker. */
    public class_1282 method_48819(@Nullable class_1297 source, @Nullable class_1297 attacker) {
        return new class_1282(UNNAMED, source, attacker);
    }

    /** Fall damage. */
    public class_1282 method_48827() {
        return new class_1282(UNNAMED, null);
    }
}
