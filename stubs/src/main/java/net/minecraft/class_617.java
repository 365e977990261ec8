/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.Map;

/** The vex model. */
public class class_617 {
    /**
     * Its shape: a "root" part holding the head and the body, with both arms and both wings on
     * the body.
     */
    public static class_5607 method_32063() {
        return new class_5607(() -> new class_630(Map.of(
                "root", new class_630(Map.of(
                        "head", new class_630(Map.of()),
                        "body", new class_630(Map.of(
                                "right_arm", new class_630(Map.of()),
                                "left_arm", new class_630(Map.of()),
                                "right_wing", new class_630(Map.of()),
                                "left_wing", new class_630(Map.of()))))))));
    }
}
