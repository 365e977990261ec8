/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.OptionalInt;

import net.minecraft.server.MinecraftServer;

/** A player on the server. */
public class class_3222 extends class_1657 {
    private final class_2985 advancementTracker = new class_2985();
    private boolean disconnected;
    private int experienceLevel;

    public final class_3225 field_13974 = new class_3225(this);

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
        effects.remove(effect);
    }

    public void method_7255(int levels) {
        this.experienceLevel = Math.max(0, experienceLevel + levels);
    }

    /** Sends the abilities to the client. */
    public void method_7355() {
    }

    /** Called when the player lands after a fall. */
    public void method_38785() {
    }

    /** Moves the player into the world at the position and rotation (the world is not switched here). */
    public void method_14251(class_3218 world, double x, double y, double z, float yaw, float pitch) {
        method_5808(x, y, z, yaw, pitch);
    }

    /** Opens the screen for the player; the sync id when it opened (never here). */
    public OptionalInt method_17355(class_747 factory) {
        return OptionalInt.empty();
    }

    /** Plays a sound that only this player hears (silent here). */
    public void method_17356(class_3414 sound, class_3419 category, float volume, float pitch) {
    }

    /**
     * Where the player respawns, with the given action to run on arrival. The stand-in keeps no
     * spawn point, so this is the player's current world and spot.
     */
    public class_5454 method_60590(boolean alive, class_5454.class_9823 postTransition) {
        return new class_5454(method_51469(), method_19538(), class_243.field_1353, method_36454(), method_36455(),
                postTransition);
    }

    /** Moves the player to the target (its world is not switched here). */
    public class_3222 method_5731(class_5454 target) {
        return this;
    }
}
