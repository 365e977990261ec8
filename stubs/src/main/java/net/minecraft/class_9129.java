/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import io.netty.buffer.ByteBuf;

/** A packet buffer for values that need registry access. */
public class class_9129 extends class_2540 {
    public class_9129(ByteBuf parent) {
        super(parent);
    }
}
