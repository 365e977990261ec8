/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Leaves. */
public class class_2397 extends class_2248 {
    /** Set on leaves placed by players, so they are not natural. */
    public static final class_2746 field_11200 = class_2746.method_11825("persistent");

    public class_2397(class_4970.class_2251 settings) {
        super(settings);
    }
}
