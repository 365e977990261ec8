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

    /** Attacks the entity; true when it was hurt. */
    public boolean method_6121(class_1297 target) {
        return false;
    }

    /** Ticks the mob's AI on the server. */
    protected void method_5958() {
    }

    public void method_6091(class_243 movementInput) {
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
        passengers.clear();
    }

    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, class_1315 entityData) {
        return entityData;
    }

    public boolean method_5679(class_1282 source) {
        return false;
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
