/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.UUID;

/** An animal a player can tame. */
public class class_1321 extends class_1429 {
    UUID ownerUuid;
    boolean tamed;

    public class_1321(class_1299<? extends class_1321> type, class_1937 world) {
        super(type, world);
    }

    public boolean method_6181() {
        return tamed;
    }

    /** The owner, when it is loaded in the same world. */
    public class_1309 method_35057() {
        return ownerUuid != null && method_37908() instanceof class_3218 world
                && world.method_14190(ownerUuid) instanceof class_1309 owner ? owner : null;
    }
}
