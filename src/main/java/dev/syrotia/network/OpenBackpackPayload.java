/*
 * Signals a client-to-server request to open backpack storage, carrying no data. The codec encodes
 * nothing and decodes to the shared INSTANCE, so every received payload is that same object.
 */
package dev.syrotia.network;

import dev.syrotia.SyroTia;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_8710;
import net.minecraft.class_9139;

/** Client → server: open the Storm Backpack's portable storage. */
public record OpenBackpackPayload() implements class_8710 {

    public static final OpenBackpackPayload INSTANCE = new OpenBackpackPayload();
    public static final class_8710.class_9154<OpenBackpackPayload> ID = new class_8710.class_9154<>(SyroTia.id("open_backpack"));
    public static final class_9139<ByteBuf, OpenBackpackPayload> CODEC = class_9139.method_56431(INSTANCE);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
