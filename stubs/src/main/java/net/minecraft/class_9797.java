/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A block that sends entities standing in it to another place. */
public interface class_9797 {
    /** Ticks an entity must stay in the portal before it is sent. */
    default int method_60772(class_3218 world, class_1297 entity) {
        return 0;
    }

    /** Where the entity goes, or null for nowhere. */
    class_5454 method_60770(class_3218 world, class_1297 entity, class_2338 pos);

    /** The screen effect shown while waiting in the portal. */
    default class_9798 method_60778() {
        return class_9798.field_52061;
    }

    /** Screen effects of portals. */
    public static enum class_9798 {
        field_52061
    }
}
