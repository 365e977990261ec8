/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Goal: merchant looks at its customer. */
public class class_1364 extends class_1352 {
    protected final class_1308 mob;

    public class_1364(class_1308 mob) {
        this.mob = mob;
    }
}
