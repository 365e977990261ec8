/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** The client's options: the key bindings the mod reads and whether the HUD is hidden. */
public class class_315 {
    /** The modifier key that turns hotbar scrolling into ability switching (unbound by default). */
    public final class_304 field_1832 = new class_304("key.modifier", class_3675.class_307.field_1668, -1, "key.categories.movement");
    /** The jump key (space). */
    public final class_304 field_1903 = new class_304("key.jump", class_3675.class_307.field_1668, 32, "key.categories.movement");
    /** Whether the HUD is hidden. */
    public boolean field_1842;
}
