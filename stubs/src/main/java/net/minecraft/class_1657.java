/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A player. */
public class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661(this);
    private final class_1656 abilities = new class_1656();
    private final class_1796 itemCooldownManager = new class_1796();
    private boolean sneaking;

    /** The screen handler of the player's own inventory. */
    public class_1703 field_7498;

    public class_1657(class_1299<? extends class_1657> type, class_1937 world) {
        super(type, world);
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1656 method_31549() {
        return abilities;
    }

    public class_1796 method_7357() {
        return itemCooldownManager;
    }

    public boolean method_7337() {
        return abilities.field_7480;
    }

    /** Whether the player is in creative mode with operator rights (free forge use and the like). */
    public boolean method_56992() {
        return method_7337();
    }

    public boolean method_5715() {
        return sneaking;
    }

    /** How far the player reaches to interact with blocks. */
    public double method_55754() {
        return 4.5;
    }

    public class_1297 method_5854() {
        return vehicle;
    }

    public class_243 method_5828(float tickDelta) {
        return method_5720();
    }

    public class_2350 method_5735() {
        switch (Math.floorMod(Math.round(method_36454() / 90.0f), 4)) {
            case 0: return class_2350.field_11035;
            case 1: return class_2350.field_11039;
            case 2: return class_2350.field_11043;
            default: return class_2350.field_11034;
        }
    }

    /** Traces the look direction for blocks (nothing is hit here). */
    public class_239 method_5745(double maxDistance, float tickDelta, boolean includeFluids) {
        return null;
    }

    public class_1268 method_6058() {
        return activeHand;
    }

    /** Starts using the item in the hand. */
    public void method_6019(class_1268 hand) {
        this.activeHand = hand;
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        equipment.put(method_56079(hand), stack);
    }

    /** Drops the stack as an item entity; returns it, or null when nothing was dropped. */
    public class_1542 method_7329(class_1799 stack, boolean throwRandomly, boolean retainOwnership) {
        return null;
    }

    /** Moves the player to the position. */
    public void method_5859(double x, double y, double z) {
        this.pos = new class_243(x, y, z);
    }

    /** Adds one to the statistic. */
    public void method_7259(class_3445<?> stat) {
    }

    /** Shows a chat message, or an action-bar message when overlay is true. */
    public void method_7353(class_2561 message, boolean overlay) {
    }
}
