/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.DuplicatedByteBuf;

/** A packet buffer: a view of {@code parent} with game-type read/write helpers. */
@SuppressWarnings("deprecation")
public class class_2540 extends DuplicatedByteBuf {
    public class_2540(ByteBuf parent) {
        super(parent);
    }

    public class_2540 method_53002(int value) {
        writeInt(value);
        return this;
    }

    public void method_52955(class_243 vec) {
        writeDouble(vec.field_1352);
        writeDouble(vec.field_1351);
        writeDouble(vec.field_1350);
    }

    public class_243 method_52996() {
        return new class_243(readDouble(), readDouble(), readDouble());
    }
}
