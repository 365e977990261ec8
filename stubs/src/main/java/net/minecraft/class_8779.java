/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A loaded advancement. */
public class class_8779 {
    /** The names of its criteria, as the data gives them. */
    final java.util.Set<String> criteria;

    public class_8779(java.util.Set<String> criteria) {
        this.criteria = criteria;
    }
}
