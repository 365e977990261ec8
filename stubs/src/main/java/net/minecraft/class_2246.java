/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** The game's own blocks that the mod names. */
public final class class_2246 {
    /** Air: the state of every position nothing was placed at. */
    public static final class_2248 field_10124 = new class_2248(class_4970.class_2251.method_9637().method_9634());
    /** Fire (counts as open space inside a portal frame). */
    public static final class_2248 field_10036 = new class_2248(class_4970.class_2251.method_9637().method_9634());
    /** The second kind of fire. */
    public static final class_2248 field_22089 = new class_2248(class_4970.class_2251.method_9637().method_9634());
    /** A non-leaf canopy block. */
    public static final class_2248 field_22122 = new class_2248(class_4970.class_2251.method_9637());
    /** A stone whose settings the polished storm stone copies; also the portal platform. */
    public static final class_2248 field_28892 = new class_2248(class_4970.class_2251.method_9637());
    /** A brick block whose settings the storm bricks copy. */
    public static final class_2248 field_28900 = new class_2248(class_4970.class_2251.method_9637());
    /** The fallback block shown by ground displays. */
    public static final class_2248 field_29031 = new class_2248(class_4970.class_2251.method_9637());
    /** The block built portal frames are made of. */
    public static final class_2248 field_33407 = new class_2248(class_4970.class_2251.method_9637());

    private class_2246() {
    }
}
