/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A mob that can be a baby and does not attack on its own. */
public class class_1296 extends class_1308 {
    public class_1296(class_1299<? extends class_1296> type, class_1937 world) {
        super(type, world);
    }

    /** A player right-clicks the mob. */
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }
}
