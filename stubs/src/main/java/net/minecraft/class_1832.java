/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A tool material. */
public interface class_1832 {
    /** Durability. */
    int method_8025();

    /** Mining speed. */
    float method_8027();

    /** Attack damage bonus. */
    float method_8028();

    /** Blocks this material cannot mine well. */
    class_6862<class_2248> method_58419();

    /** Enchantability. */
    int method_8026();

    /** The repair ingredient. */
    class_1856 method_8023();
}
