package dev.syrotia.effect;

import dev.syrotia.SyroTia;

import net.minecraft.class_1291;
import net.minecraft.class_1322;
import net.minecraft.class_4081;
import net.minecraft.class_5134;

/**
 * A movement stun.
 *
 * <p>Movement speed is multiplied by zero through a -100% multiplied-total modifier.
 */
public class StunnedEffect extends class_1291 {
    public StunnedEffect() {
        super(class_4081.field_18272, 0x8A7F70);
        // Multiplied-total -1.0 scales the final speed by (1 + -1.0) = 0, so a speed of 0.1
        // becomes 0 whatever other modifiers add.
        method_5566(class_5134.field_23719, SyroTia.id("effect.stunned"), -1.0,
                class_1322.class_1323.field_6331);
    }
}
