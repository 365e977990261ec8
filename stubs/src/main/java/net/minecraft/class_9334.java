/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** The game's data component types. */
public final class class_9334 {
    /** Enchantments. */
    public static final class_9331<class_9304> field_49633 = class_9304.KEY;
    /** Banner patterns. */
    public static final class_9331<class_9307> field_49619 = create();
    /** Container contents. */
    public static final class_9331<class_9288> field_49622 = create();
    /** Attribute modifiers. */
    public static final class_9331<class_9285> field_49636 = create();
    /** Enchantment glint override. */
    public static final class_9331<Boolean> field_49641 = create();
    /** Dyed color. */
    public static final class_9331<class_9282> field_49644 = create();
    /** Charged projectiles. */
    public static final class_9331<class_9278> field_49649 = create();
    /** Potion contents. */
    public static final class_9331<class_1844> field_49651 = create();
    /** Tool. */
    public static final class_9331<class_9362.ToolComponent> field_50077 = create();

    private class_9334() {
    }

    private static <T> class_9331<T> create() {
        return class_9331.<T>method_57873().method_57880();
    }
}
