/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.Map;

/** The iron golem model. */
public class class_574 {
    /** Its shape: a head, two arms and two legs directly under the root. */
    public static class_5607 method_32013() {
        return new class_5607(() -> new class_630(Map.of(
                "head", new class_630(Map.of()),
                "right_arm", new class_630(Map.of()),
                "left_arm", new class_630(Map.of()),
                "right_leg", new class_630(Map.of()),
                "left_leg", new class_630(Map.of()))));
    }
}
