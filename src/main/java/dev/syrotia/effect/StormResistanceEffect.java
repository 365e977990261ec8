package dev.syrotia.effect;

import net.minecraft.class_1291;
import net.minecraft.class_4081;

/**
 * Reduced explosion damage — incoming explosion damage is multiplied by a fixed factor (see
 * {@link #explosionMultiplier}). The multiplier gets stronger with potion level:
 * {@code f(1) = 0.5}, {@code f(2) = 0.25}.
 */
public class StormResistanceEffect extends class_1291 {
    public StormResistanceEffect() {
        super(class_4081.field_18271, 0x4FD2FF);
    }

    /** Multiplier applied to explosion damage. */
    public static float explosionMultiplier(int amplifier) {
        // An amplifier of zero or below gives 0.5 and any higher one gives 0.25, so levels above 2
        // add nothing.
        return amplifier <= 0 ? 0.5F : 0.25F;
    }
}
