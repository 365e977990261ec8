/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/**
 * The game's own blocks that the mod names, registered under the game's ids. A block the mod names
 * without saying what it is has its field name as id.
 */
public final class class_2246 {
    /** Air: the state of every position nothing was placed at. */
    public static final class_2248 field_10124 = register("air", class_4970.class_2251.method_9637().method_9634());
    /** Fire (counts as open space inside a portal frame). */
    public static final class_2248 field_10036 = register("fire", class_4970.class_2251.method_9637().method_9634());
    /** The second kind of fire. */
    public static final class_2248 field_22089 = register("soul_fire", class_4970.class_2251.method_9637().method_9634());
    /** A non-leaf canopy block. */
    public static final class_2248 field_22122 = register("field_22122", class_4970.class_2251.method_9637());
    /** A stone whose settings the polished storm stone copies; also the portal platform. */
    public static final class_2248 field_28892 = register("field_28892", class_4970.class_2251.method_9637());
    /** A brick block whose settings the storm bricks copy. */
    public static final class_2248 field_28900 = register("field_28900", class_4970.class_2251.method_9637());
    /** The fallback block shown by ground displays. */
    public static final class_2248 field_29031 = register("field_29031", class_4970.class_2251.method_9637());
    /** Oxidized copper: the block built portal frames are made of. */
    public static final class_2248 field_33407 = register("oxidized_copper", class_4970.class_2251.method_9637());

    private class_2246() {
    }

    private static class_2248 register(String id, class_4970.class_2251 settings) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60654(id), new class_2248(settings));
    }
}
