/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** The client's copy of a world (see {@link class_1937}). */
public class class_638 extends class_1937 {
    public class_638(class_5321<class_1937> key) {
        super(key, true);
    }

    /** The entity with that id, or null. */
    public class_1297 method_8469(int id) {
        for (class_1297 entity : entities) {
            if (entity.method_5628() == id) return entity;
        }
        return null;
    }

    /** Adds a particle; {@code alwaysSpawn} ignores the particle setting (nothing here). */
    public void method_8466(class_2394 particle, boolean alwaysSpawn, double x, double y, double z,
            double velocityX, double velocityY, double velocityZ) {
    }
}
