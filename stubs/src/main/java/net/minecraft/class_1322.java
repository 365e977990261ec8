/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** An attribute modifier: id, amount and how the amount is applied. */
public record class_1322(class_2960 comp_2447, double comp_2449, class_1323 comp_2450) {

    /** How a modifier's amount is applied. */
    public static enum class_1323 {
        field_6328,
        field_6330,
        field_6331
    }
}
