/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

/** A hostile mob. */
public class class_1588 extends class_1308 implements class_1569 {
    private final class_1333 lookControl = new class_1333(this);
    private final class_1413 visibilityCache = new class_1413(this);
    private final Map<class_1304, Float> dropChances = new EnumMap<>(class_1304.class);
    private class_2561 customName;

    /** Experience dropped on death. */
    protected int field_6194;
    /** Ticks the mob has been far from players (reset to keep it from despawning). */
    protected int field_6278;
    /** Moves through blocks. */
    public boolean field_5960;
    /** The body's yaw. */
    public float field_6283;
    /** The move control (the flying variant is the only one the mod uses). */
    protected class_1331 field_6207 = new class_1331(this, 0, false);

    public class_1588(class_1299<? extends class_1588> type, class_1937 world) {
        super(type, world);
        this.field_6189 = method_5965(world);
    }

    protected class_1408 method_5965(class_1937 world) {
        return new class_1408(this, world);
    }

    public static class_5132.class_5133 method_26918() {
        return class_1308.method_26828();
    }

    /** The usual spawn check for hostile mobs (always allowed here). */
    public static boolean method_20636(class_1299<? extends class_1588> type, class_5425 world, class_3730 spawnReason,
                                       class_2338 pos, class_5819 random) {
        return true;
    }

    public boolean method_5979(class_1936 world, class_3730 spawnReason) {
        return true;
    }

    public float method_6144(class_2338 pos, class_4538 world) {
        return 0.0f;
    }

    protected void method_5964(class_5819 random, class_1266 localDifficulty) {
    }

    public boolean method_17326() {
        return false;
    }

    public class_1333 method_5988() {
        return lookControl;
    }

    public class_1413 method_5985() {
        return visibilityCache;
    }

    public class_1331 method_5962() {
        return field_6207;
    }

    /** Accelerates along the movement input at the given speed (movement is not modelled here). */
    public void method_5724(float speed, class_243 movementInput) {
    }

    /** The movement speed used on land. */
    public float method_6029() {
        return 0.1f;
    }

    public void method_5636(float bodyYaw) {
        this.field_6283 = bodyYaw;
    }

    public void method_5847(float headYaw) {
        this.field_6241 = headYaw;
    }

    /** Swings the arm of the hand (an animation). */
    public void method_6104(class_1268 hand) {
    }

    public void method_5711(byte status) {
    }

    public void method_5946(class_1304 slot, float dropChance) {
        dropChances.put(slot, dropChance);
    }

    public class_2561 method_5476() {
        return customName != null ? customName : method_5864() == null ? class_2561.method_43473() : method_5864().method_5897();
    }

    public boolean method_16914() {
        return customName != null;
    }

    public void method_5665(class_2561 name) {
        this.customName = name;
    }

    public boolean method_6049(class_1293 effect) {
        return true;
    }

    public boolean method_5810() {
        return true;
    }

    protected void method_6087(class_1297 entity) {
    }

    public void method_5982() {
    }

    public float method_6017() {
        return 1.0f;
    }

    protected float method_6107() {
        return 1.0f;
    }

    protected void method_5712(class_2338 pos, class_2680 state) {
    }
}
