/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import org.jetbrains.annotations.Nullable;

/** Factory for common damage sources (what entities and worlds hand out): each carries the game's damage type. */
public class class_8109 {
    private final class_1937 world;

    /** The sources of {@code world}; their types are looked up in the world's registries. */
    class_8109(class_1937 world) {
        this.world = world;
    }

    private class_1282 source(class_5321<class_8110> type, @Nullable class_1297 source, @Nullable class_1297 attacker) {
        return new class_1282(world.method_30349().method_30530(class_7924.field_42534).method_40290(type), source, attacker);
    }

    /** Trident hit: direct source, attacker. */
    public class_1282 method_48799(class_1297 source, @Nullable class_1297 attacker) {
        return source(class_8111.TRIDENT, source, attacker);
    }

    /** Fireball hit: direct source, attacker. */
    public class_1282 method_48804(class_1297 source, @Nullable class_1297 attacker) {
        return source(class_8111.FIREBALL, source, attacker);
    }

    /** Melee hit by a mob. */
    public class_1282 method_48812(class_1309 attacker) {
        return source(class_8111.MOB_ATTACK, attacker, attacker);
    }

    /** Lightning bolt. */
    public class_1282 method_48809() {
        return source(class_8111.field_42336, null, null);
    }

    /** Explosion: direct source, attacker. */
    public class_1282 method_48819(@Nullable class_1297 source, @Nullable class_1297 attacker) {
        return source(class_8111.EXPLOSION, source, attacker);
    }

    /** Fall damage. */
    public class_1282 method_48827() {
        return source(class_8111.FALL, null, null);
    }
}
