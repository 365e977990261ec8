/*
 * Carries an empty client-to-server request to boost the wings. Its codec writes no bytes and
 * decodes to INSTANCE, so the receiver learns only that the request arrived.
 */
package dev.syrotia.network;

import dev.syrotia.SyroTia;

import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/** Client → server: engage the wing boost. */
public record WingsBoostPayload() implements class_8710 {

    public static final WingsBoostPayload INSTANCE = new WingsBoostPayload();
    public static final class_8710.class_9154<WingsBoostPayload> ID = new class_8710.class_9154<>(SyroTia.id("wings_boost"));
    public static final class_9139<class_2540, WingsBoostPayload> CODEC = class_9139.method_56431(INSTANCE);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
