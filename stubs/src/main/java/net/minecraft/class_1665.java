/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import dev.syrotia.mixin.PersistentProjectileEntityAccessor;

/** A projectile that sticks in blocks and can be picked up (arrows, tridents). */
public class class_1665 extends class_1676 implements PersistentProjectileEntityAccessor {
    private class_1799 stack;
    private boolean noClip;
    private byte pierceLevel;

    /** Stuck in a block. */
    public boolean field_7588;
    /** Who may pick it up. */
    public class_1666 field_7572;

    public class_1665(class_1299<? extends class_1665> type, class_1937 world) {
        super(type, world);
        this.stack = method_57314();
    }

    /** Shot by the owner, from its eyes, carrying a copy of the stack. */
    public class_1665(class_1299<? extends class_1665> type, class_1309 owner, class_1937 world, class_1799 stack,
                      class_1799 shotFrom) {
        this(type, world);
        this.stack = stack.method_7972();
        method_5814(owner.method_23317(), owner.method_23320() - 0.1, owner.method_23321());
        method_7432(owner);
        if (owner instanceof class_1657) {
            this.field_7572 = class_1666.field_7593;
        }
    }

    /**
     * One tick: unless it passes through things, what it meets on this tick's way (an entity before a
     * block) is hit; then it moves by its velocity unless it is stuck.
     */
    @Override
    public void method_5773() {
        super.method_5773();
        if (method_31481() || field_7588) return;
        if (!noClip) {
            class_239 hit = class_1675.method_49997(this, this::method_26958);
            if (hit.method_17783() != class_239.class_240.field_1333) {
                method_59860(hit);
                if (method_31481() || field_7588) return;
            }
        }
        pos = pos.method_1019(velocity);
    }

    @Override
    public void syrotia$setPierceLevel(byte pierceLevel) {
        method_7451(pierceLevel);
    }

    public byte method_7447() {
        return pierceLevel;
    }

    protected void method_7451(byte level) {
        this.pierceLevel = level;
    }

    public class_1799 method_54759() {
        return stack;
    }

    /** The stack a new projectile of this kind carries. */
    protected class_1799 method_57314() {
        return class_1799.field_8037;
    }

    /** The weapon it was shot from. */
    public class_1799 method_59958() {
        return method_54759();
    }

    public void method_7433(boolean noClip) {
        this.noClip = noClip;
    }

    /** Aims it along the shooter's pitch and yaw at the given speed. */
    public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
        double p = Math.toRadians(pitch + roll);
        double y = Math.toRadians(yaw);
        double px = -Math.sin(y) * Math.cos(Math.toRadians(pitch));
        double py = -Math.sin(p);
        double pz = Math.cos(y) * Math.cos(Math.toRadians(pitch));
        method_18799(new class_243(px, py, pz).method_1029().method_1021(speed));
    }

    protected class_3414 method_7440() {
        return null;
    }

    protected void method_59957(class_1309 target, class_1282 source) {
    }

    protected void method_7450(class_1309 target) {
    }

    public void method_5694(class_1657 player) {
    }

    protected boolean method_34713(class_1657 player) {
        return field_7572 == class_1666.field_7593;
    }

    protected void method_7446() {
    }

    protected float method_7436() {
        return 0.6f;
    }

    public boolean method_5727(double cameraX, double cameraY, double cameraZ) {
        return true;
    }

    /** Drops the stack as an item entity yOffset above the feet; null when the stack is empty. */
    public class_1542 method_5699(class_1799 stack, float yOffset) {
        if (stack.method_7960()) return null;
        class_1542 item = new class_1542(method_37908(), method_23317(), method_23318() + yOffset, method_23321(), stack);
        method_37908().method_8649(item);
        return item;
    }

    public static enum class_1666 {
        field_7593,
        field_7594
    }
}
