/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A fireball. */
public class class_1677 extends class_1676 implements class_3856 {
    public class_1677(class_1299<? extends class_1677> type, class_1937 world) {
        super(type, world);
    }

    /** One tick: what it meets on this tick's way (an entity before a block) is hit, then it flies on. */
    @Override
    public void method_5773() {
        super.method_5773();
        if (method_31481()) return;
        class_239 hit = class_1675.method_49997(this, this::method_26958);
        if (hit.method_17783() != class_239.class_240.field_1333) {
            method_59860(hit);
            if (method_31481()) return;
        }
        pos = pos.method_1019(velocity);
    }

    /** Handles a hit; on the server the fireball is then removed. */
    @Override
    protected void method_7488(class_239 hitResult) {
        super.method_7488(hitResult);
        if (!method_37908().field_9236) method_31472();
    }

    /** The item the fireball is shown as: none in the stand-in. */
    @Override
    public class_1799 method_7495() {
        return class_1799.field_8037;
    }
}
