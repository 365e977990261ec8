/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Goal: looks around idly. */
public class class_1376 extends class_1352 {
    protected final class_1308 mob;

    public class_1376(class_1308 mob) {
        this.mob = mob;
    }
}
