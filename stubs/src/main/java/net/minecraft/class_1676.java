/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A projectile: has an owner and reacts to what it hits. */
public class class_1676 extends class_1297 {
    private class_1297 owner;
    /** Whether the projectile has cleared its owner's box since it was launched; until then it spares the owner. */
    private boolean leftOwner;

    /** The yaw and pitch of the previous tick. */
    public float field_5982;
    public float field_6004;
    /** Set when the velocity changed and must be sent to clients. */
    public boolean field_6007;

    public class_1676(class_1299<? extends class_1676> type, class_1937 world) {
        super(type, world);
    }

    /** One tick: first notes whether it has cleared its owner's box, then the base tick. */
    @Override
    public void method_5773() {
        if (!leftOwner) leftOwner = owner == null || !class_1937.overlaps(owner.method_5829(), method_5829());
        super.method_5773();
    }

    /** A projectile moves itself in its own tick; the base tick does not move it. */
    @Override
    void moveByVelocity() {
    }

    public void method_5814(double x, double y, double z) {
        this.pos = new class_243(x, y, z);
    }

    public void method_33574(class_243 pos) {
        this.pos = pos;
    }

    public void method_7432(class_1297 owner) {
        this.owner = owner;
    }

    public class_1297 method_24921() {
        return owner;
    }

    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    /** Whether the projectile may hit the entity: one that can be hit, alive, and not its owner before it cleared it. */
    protected boolean method_26958(class_1297 entity) {
        return entity.method_5863() && !entity.method_7325() && entity.method_5805() && (leftOwner || entity != owner);
    }

    /** Handles a hit: sends it to the entity or block hook. */
    protected void method_7488(class_239 hitResult) {
        if (hitResult instanceof class_3966 entityHit) {
            method_7454(entityHit);
        } else if (hitResult instanceof class_3965 blockHit) {
            method_24920(blockHit);
        }
    }

    /** Handles a hit (deflection is not modelled here). */
    protected void method_59860(class_239 hitResult) {
        method_7488(hitResult);
    }

    protected void method_7454(class_3966 hit) {
    }

    protected void method_24920(class_3965 hit) {
    }

    /** Whether the projectile can be hit (by attacks, other projectiles). */
    public boolean method_5863() {
        return false;
    }

    /** Whether it may be moved by deflection (and the like). */
    public boolean method_31746() {
        return false;
    }

    /** Whether it renders at the given squared distance. */
    public boolean method_5640(double distance) {
        return false;
    }

    public void method_31471(class_2604 packet) {
    }
}
