/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Goal: keeps the mob afloat in liquids. */
public class class_1347 extends class_1352 {
    protected final class_1308 mob;

    public class_1347(class_1308 mob) {
        this.mob = mob;
    }
}
