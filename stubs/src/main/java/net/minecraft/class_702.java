/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** The client's particles. */
public class class_702 {
    /** Emits {@code particle} around the entity for {@code maxAge} ticks (nothing here). */
    public void method_3051(class_1297 entity, class_2394 particle, int maxAge) {
    }
}
