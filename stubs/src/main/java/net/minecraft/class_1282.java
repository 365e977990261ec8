/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import org.jetbrains.annotations.Nullable;

/** A damage source: damage type plus the direct source and the attacker. */
public class class_1282 {
    @Nullable
    private final class_6880<class_8110> type;
    @Nullable
    private final class_1297 source;
    @Nullable
    private final class_1297 attacker;

    /** The direct source comes first, the attacker second. */
    public class_1282(@Nullable class_6880<class_8110> type, @Nullable class_1297 source, @Nullable class_1297 attacker) {
        this.type = type;
        this.source = source;
        this.attacker = attacker;
    }

    /** One entity as both direct source and attacker. */
    public class_1282(@Nullable class_6880<class_8110> type, @Nullable class_1297 attacker) {
        this(type, attacker, attacker);
    }

    /** The direct source (e.g. a projectile). */
    @Nullable
    public class_1297 method_5526() {
        return this.source;
    }

    /** The attacker (e.g. the projectile's owner). */
    @Nullable
    public class_1297 method_5529() {
        return this.attacker;
    }

    @Nullable
    public class_6880<class_8110> method_48793() {
        return this.type;
    }

    /** Whether the damage type has the given key. */
    public boolean method_49708(class_5321<class_8110> key) {
        return this.type != null && this.type.method_40225(key);
    }

    /** Whether the damage type is in the tag. */
    public boolean method_48789(class_6862<class_8110> tag) {
        return this.type != null && this.type.method_40230().map(k -> tag.contains(k.method_29177())).orElse(false);
    }
}
