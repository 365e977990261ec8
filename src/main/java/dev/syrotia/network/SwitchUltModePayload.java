/*
 * Carries a single boolean from client to server telling the mode switch which direction to cycle.
 */
package dev.syrotia.network;

import dev.syrotia.SyroTia;

import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Client → server: switch the held artifact's ult mode. {@code reverse}
 * selects the opposite direction.
 */
public record SwitchUltModePayload(boolean reverse) implements class_8710 {

    public static final class_8710.class_9154<SwitchUltModePayload> ID = new class_8710.class_9154<>(SyroTia.id("switch_ult_mode"));
    /**
     * Adapts the boolean codec to the packet buffer type, then maps it: decoding wraps the boolean
     * with the constructor, and encoding reads it back through reverse().
     */
    public static final class_9139<class_2540, SwitchUltModePayload> CODEC =
            class_9135.field_48547.<class_2540>method_56430()
                    .method_56432(SwitchUltModePayload::new, SwitchUltModePayload::reverse);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
