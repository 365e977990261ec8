/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A trace result on a block (or a miss, which still names the block at its end). */
public class class_3965 extends class_239 {
    private final class_2350 side;
    private final class_2338 blockPos;
    private final boolean missed;

    public class_3965(class_243 pos, class_2350 side, class_2338 blockPos, boolean missed) {
        super(pos);
        this.side = side;
        this.blockPos = blockPos;
        this.missed = missed;
    }

    @Override
    public class_239.class_240 method_17783() {
        return missed ? class_239.class_240.field_1333 : class_239.class_240.field_1332;
    }

    public class_2338 method_17777() {
        return blockPos;
    }

    /** The face that was hit. */
    public class_2350 method_17780() {
        return side;
    }
}
