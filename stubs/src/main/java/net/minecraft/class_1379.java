/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Goal: wanders around at the given speed. */
public class class_1379 extends class_1352 {
    protected final class_1308 mob;
    protected final double speed;

    public class_1379(class_1308 mob, double speed) {
        this.mob = mob;
        this.speed = speed;
    }
}
