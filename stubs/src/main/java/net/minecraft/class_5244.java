/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Common screen labels. */
public final class class_5244 {
    /** "Done". */
    public static final class_2561 field_24334 = class_2561.method_43470("Done");

    private class_5244() {}
}
