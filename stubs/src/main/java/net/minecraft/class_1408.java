/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A mob's path navigation. */
public class class_1408 {
    protected final class_1308 mob;
    protected final class_1937 world;

    public class_1408(class_1308 mob, class_1937 world) {
        this.mob = mob;
        this.world = world;
    }

    /** Stops the current path. */
    public void method_6340() {
    }

    /** Starts moving toward an entity at a speed; true when a path was found. */
    public boolean method_6335(class_1297 entity, double speed) {
        return false;
    }
}
