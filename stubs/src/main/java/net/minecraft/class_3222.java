/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.OptionalInt;

import net.minecraft.server.MinecraftServer;

/** A player on the server. */
public class class_3222 extends class_1657 {
    private final class_2985 advancementTracker = new class_2985();
    private boolean disconnected;
    private int experiencePoints;

    public final class_3225 field_13974 = new class_3225(this);
    /** The boss bars shown to the player (what its screen shows). */
    private final java.util.List<class_3213> bossBars = new java.util.ArrayList<>();

    public class_3222(class_1299<? extends class_3222> type, class_1937 world) {
        super(type, world);
    }

    public class_3218 method_51469() {
        return (class_3218) method_37908();
    }

    public MinecraftServer method_5682() {
        return method_51469().method_8503();
    }

    public class_5455 method_56673() {
        return method_37908().method_30349();
    }

    public class_2985 method_14236() {
        return advancementTracker;
    }

    public boolean method_14239() {
        return disconnected;
    }

    public String method_5845() {
        return method_5667().toString();
    }

    public class_1306 method_6068() {
        return class_1306.field_6183;
    }

    public float method_43078() {
        return method_36454();
    }

    public void method_5646() {
        this.fireTicks = 0;
    }

    public void method_6016(class_6880<class_1291> effect) {
        class_1293 applied = effects.get(effect);
        if (applied != null) removeEffect(applied);
    }

    /** Adds experience points. */
    public void method_7255(int points) {
        this.experiencePoints = Math.max(0, experiencePoints + points);
    }

    /** The player's total experience points. */
    public int experiencePoints() {
        return experiencePoints;
    }

    /** The boss bars shown to the player. */
    public java.util.List<class_3213> bossBars() {
        return bossBars;
    }

    /** Sends the abilities to the client. */
    public void method_7355() {
    }

    /** Called when the player lands after a fall. */
    public void method_38785() {
    }

    /** Moves the player to the position and rotation in {@code world}, leaving its old world if that is another one. */
    public void method_14251(class_3218 world, double x, double y, double z, float yaw, float pitch) {
        method_5808(x, y, z, yaw, pitch);
        if (world != method_37908()) {
            method_51469().entities.remove(this);
            this.world = world;
            world.method_8649(this);
        }
    }

    /** The menu the player has open, or null. */
    private class_1703 openMenu;
    private int menuSyncId;

    /** Opens the screen for the player (closing the open one); the sync id of the new menu. */
    public OptionalInt method_17355(class_747 factory) {
        closeMenu();
        menuSyncId = menuSyncId % 100 + 1;
        openMenu = factory.createMenu(menuSyncId, this);
        return OptionalInt.of(menuSyncId);
    }

    /** The menu the player has open, or null. */
    public class_1703 openMenu() {
        return openMenu;
    }

    /** The player closes the open menu (the menu hears of it). */
    public void closeMenu() {
        if (openMenu != null) openMenu.method_7595(this);
        openMenu = null;
    }

    /** Plays a sound that only this player hears (silent here). */
    public void method_17356(class_3414 sound, class_3419 category, float volume, float pitch) {
    }

    /** Where the player respawns (a bed or the world spawn in the game); null until the host sets one. */
    private class_243 spawnPoint;

    /** The host sets where the player respawns. */
    public void setSpawnPoint(class_243 spawnPoint) {
        this.spawnPoint = spawnPoint;
    }

    /**
     * Where the player respawns, with the given action to run on arrival: the spawn point in the
     * player's current world (the player's current spot while none is set).
     */
    public class_5454 method_60590(boolean alive, class_5454.class_9823 postTransition) {
        return new class_5454(method_51469(), spawnPoint != null ? spawnPoint : method_19538(), class_243.field_1353,
                method_36454(), method_36455(), postTransition);
    }

    /** Moves the player to the target (see {@link class_1297#method_5731}); the player stays the same object. */
    @Override
    public class_3222 method_5731(class_5454 target) {
        super.method_5731(target);
        return this;
    }
}
