/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** The elytra (wings) model. */
public class class_563<T extends class_1309> extends class_583<T> {
    /** Poses the wings for the wearer. */
    public void method_17079(T entity, float limbAngle, float limbDistance, float animationProgress,
            float headYaw, float headPitch) {
    }
}
