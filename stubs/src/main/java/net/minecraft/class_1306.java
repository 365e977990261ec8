/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A main arm. */
public enum class_1306 {
    field_6182,
    field_6183;

    public class_1306 method_5928() {
        return this == field_6182 ? field_6183 : field_6182;
    }
}
