/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A zombie. */
public class class_1642 extends class_1588 {
    private boolean canPickUpLoot = true;

    public class_1642(class_1299<? extends class_1642> type, class_1937 world) {
        super(type, world);
    }

    public static class_5132.class_5133 method_26940() {
        return class_1588.method_26918();
    }

    public void method_5952(boolean canPickUpLoot) {
        this.canPickUpLoot = canPickUpLoot;
    }

    /** Whether the zombie burns in daylight. */
    protected boolean method_7216() {
        return true;
    }

    /** Whether the zombie turns into another kind in water. */
    protected boolean method_7209() {
        return true;
    }

    /** Whether the zombie may call other zombies for help. */
    protected boolean method_27071() {
        return true;
    }

    /** Whether the zombie can break doors. */
    public boolean method_6054() {
        return false;
    }

    /** Experience dropped on death. */
    protected int method_6110() {
        return field_6194;
    }

    public boolean method_5939(class_1799 stack) {
        return canPickUpLoot;
    }
}
