/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A mob: AI goals, navigation, a target, persistence and spawn hooks. */
public class class_1308 extends class_1309 {
    private final class_4095<?> brain = new class_4095<>();
    private class_1309 target;
    private boolean persistent;

    /** Goals the mob runs. */
    protected final class_1355 field_6201 = new class_1355();
    /** Goals that pick the mob's target (here because method_5959 fills it from this constructor). */
    protected final class_1355 field_6185 = new class_1355();
    /** The path navigation. */
    protected class_1408 field_6189;
    public boolean field_5976;
    public boolean field_5992;

    public class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        this.field_6189 = new class_1408(this, world);
        method_5959();
    }

    public static class_5132.class_5133 method_26828() {
        return new class_5132.class_5133();
    }

    /** Adds the mob's goals; called once from the constructor. */
    protected void method_5959() {
    }

    public class_1408 method_5942() {
        return field_6189;
    }

    public class_4095<?> method_18868() {
        return brain;
    }

    public class_1309 method_5968() {
        return target;
    }

    public void method_5980(class_1309 target) {
        this.target = target;
    }

    public boolean method_18395(class_1309 target) {
        return true;
    }

    /** Attacks the entity with a melee hit for the mob's attack damage; true when it was hurt. */
    public boolean method_6121(class_1297 target) {
        return target.method_5643(method_48923().method_48812(this), (float) method_45325(class_5134.field_23721));
    }

    /** One tick, then the movement tick (a mob moves in method_6091, not in the entity tick). */
    @Override
    public void method_5773() {
        super.method_5773();
        if (!method_31481()) method_6007();
    }

    @Override
    void moveByVelocity() {
    }

    /** On the server a living mob runs its target selector, goal selector and AI tick; then it travels. */
    public void method_6007() {
        if (!method_37908().field_9236 && !method_29504()) {
            field_6185.tick();
            field_6201.tick();
            method_5958();
        }
        // A player in control steers with the movement keys; otherwise there is no input.
        method_6091(method_5642() instanceof class_1657 rider ? rider.movementInput() : class_243.field_1353);
    }

    /** Ticks the mob's AI on the server. */
    protected void method_5958() {
    }

    /** Moves by the velocity (no gravity, drag or collision here). */
    public void method_6091(class_243 movementInput) {
        method_5784(class_1313.field_6308, method_18798());
    }

    /** Updates the limb swing animation. */
    public void method_29242(boolean flutter) {
    }

    /** Marks the mob as never despawning. */
    public void method_5971() {
        this.persistent = true;
    }

    public boolean method_5974(double distanceSquared) {
        return !persistent;
    }

    /** Removes every rider of this mob. */
    public void method_5772() {
        passengers.forEach(p -> p.vehicle = null);
        passengers.clear();
    }

    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, class_1315 entityData) {
        return entityData;
    }

    protected void method_5623(double heightDifference, boolean onGround, class_2680 state, class_2338 landedPosition) {
    }

    protected class_3414 method_5994() {
        return null;
    }

    protected class_3414 method_6011(class_1282 source) {
        return null;
    }

    protected class_3414 method_6002() {
        return null;
    }
}
