/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A player. */
public class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661(this);
    private final class_1656 abilities = new class_1656();
    private final class_1796 itemCooldownManager = new class_1796();
    private boolean sneaking;
    /** The chat and action-bar messages shown to the player, in order. */
    private final java.util.List<class_2561> messages = new java.util.ArrayList<>();

    /** The screen handler of the player's own inventory. */
    public class_1703 field_7498 = new class_1703(null, 0);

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

    /** A sneaking player skips the landing effects of blocks. */
    @Override
    public boolean method_21750() {
        return sneaking;
    }

    /** The player starts or stops sneaking (the host's input). */
    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    private class_243 movementInput = class_243.field_1353;

    /** The movement keys held: sideways (left +) and forward (the host's input). */
    public void setMovementInput(double sideways, double forward) {
        this.movementInput = new class_243(sideways, 0.0, forward);
    }

    /** The movement keys held, as (sideways, 0, forward). */
    public class_243 movementInput() {
        return movementInput;
    }

    /** The messages shown to the player so far. */
    public java.util.List<class_2561> messages() {
        return messages;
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

    /** Traces blocks from the eyes along the look direction for {@code maxDistance} (there are no fluids to include). */
    public class_239 method_5745(double maxDistance, float tickDelta, boolean includeFluids) {
        class_243 eye = method_33571();
        return method_37908().method_17742(new class_3959(eye, eye.method_1019(method_5828(tickDelta).method_1021(maxDistance)),
                class_3959.class_3960.field_17558, class_3959.class_242.field_1348, this));
    }

    public class_1268 method_6058() {
        return activeHand;
    }

    /** Starts using the item in the hand. */
    public void method_6019(class_1268 hand) {
        this.activeHand = hand;
        this.useTimeLeft = method_5998(hand).method_7935(this);
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        method_5673(method_56079(hand), stack);
    }

    /** A player's equipment lives in the inventory: the selected hotbar slot, the offhand and the armor. */
    @Override
    public class_1799 method_6118(class_1304 slot) {
        return switch (slot) {
            case field_6173 -> inventory.field_7547.get(inventory.field_7545);
            case field_6171 -> inventory.field_7544.get(0);
            default -> inventory.armor.get(slot.ordinal() - 2);
        };
    }

    @Override
    public void method_5673(class_1304 slot, class_1799 stack) {
        switch (slot) {
            case field_6173 -> inventory.field_7547.set(inventory.field_7545, stack);
            case field_6171 -> inventory.field_7544.set(0, stack);
            default -> inventory.armor.set(slot.ordinal() - 2, stack);
        }
    }

    /** Drops the stack as an item entity a little below the eyes; returns it, or null when the stack is empty. */
    public class_1542 method_7329(class_1799 stack, boolean throwRandomly, boolean retainOwnership) {
        if (stack.method_7960()) return null;
        class_1542 item = new class_1542(method_37908(), method_23317(), method_23320() - 0.3, method_23321(), stack);
        method_37908().method_8649(item);
        return item;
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
        messages.add(message);
    }
}
