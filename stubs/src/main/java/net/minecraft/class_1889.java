/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** An enchantment with a level. */
public class class_1889 {
    final class_6880<class_1887> enchantment;
    final int level;

    public class_1889(class_6880<class_1887> enchantment, int level) {
        this.enchantment = enchantment;
        this.level = level;
    }
}
