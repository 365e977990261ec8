/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A horse-like mount. */
public class class_1496 extends class_1429 {
    private boolean tame;
    private boolean saddled;

    public class_1496(class_1299<? extends class_1496> type, class_1937 world) {
        super(type, world);
    }

    public static class_5132.class_5133 method_26899() {
        return class_1308.method_26828();
    }

    public boolean method_6727() {
        return tame;
    }

    public boolean method_6725() {
        return saddled;
    }

    /** A saddle is put on or taken off (the host's part: the mount's inventory). */
    public void setSaddled(boolean saddled) {
        this.saddled = saddled;
    }

    public boolean method_6109() {
        return false;
    }

    /** Tames the mount for the player. */
    public boolean method_6752(class_1657 player) {
        this.tame = true;
        return true;
    }

    /** Rolls the mount's random health, speed and jump strength. */
    protected void method_6001(class_5819 random) {
    }

    /** Whether the mount can carry a chest (and such). */
    public boolean method_6153() {
        return true;
    }

    /** The foal of this mount and the partner. */
    public class_1296 method_5613(class_3218 world, class_1296 partner) {
        return null;
    }

    protected class_3414 method_6747() {
        return null;
    }

    /** The world the mount is in, as an entity view. */
    public class_1924 method_48926() {
        return method_37908();
    }
}
