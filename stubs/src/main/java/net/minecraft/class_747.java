/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Opens a menu under a title. */
public class class_747 {
    private final Factory factory;
    private final class_2561 name;

    public class_747(Factory factory, class_2561 name) {
        this.factory = factory;
        this.name = name;
    }

    /** Makes the menu for the player (the host, opening the screen). */
    class_1703 createMenu(int syncId, class_1657 player) {
        return factory.create(syncId, player.method_31548(), player);
    }

    /** Stand-in type of a menu factory (the mod never names it). */
    @FunctionalInterface
    public interface Factory {
        class_1703 create(int syncId, class_1661 playerInventory, class_1657 player);
    }
}
