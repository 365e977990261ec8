/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** How a projectile is sent off when it is deflected. */
@FunctionalInterface
public interface class_9109 {
    /** Deflects the projectile that hit the entity (the mod only writes these as lambdas). */
    void deflect(class_1676 projectile, class_1297 hitEntity, class_5819 random);
}
