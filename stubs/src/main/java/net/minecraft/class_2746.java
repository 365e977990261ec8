/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.List;

/** A true/false block-state property (default false). */
public class class_2746 extends class_2769<Boolean> {
    protected class_2746(String name) {
        super(name, List.of(false, true));
    }

    public static class_2746 method_11825(String name) {
        return new class_2746(name);
    }
}
