/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.List;

/** Shared block-state properties. */
public final class class_2741 {
    public static final class_2746 field_12484 = class_2746.method_11825("powered");
    public static final class_2746 field_12548 = class_2746.method_11825("lit");
    /** The horizontal axis of a portal-like block: X or Z. */
    public static final class_2754<class_2350.class_2351> field_12529 =
            new class_2754<>("axis", List.of(class_2350.class_2351.field_11048, class_2350.class_2351.field_11051));

    private class_2741() {
    }
}
