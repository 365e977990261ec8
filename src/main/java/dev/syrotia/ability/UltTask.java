package dev.syrotia.ability;

import java.util.UUID;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3532;
import net.minecraft.class_5134;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_8110;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

/**
 * Base of the ult tick scheduler. Each mode extends this and is ticked by {@link UltManager},
 * which also enforces the concurrency limits.
 */
public abstract class UltTask {
    protected final class_3218 world;
    protected final UUID ownerId;
    protected final int level;
    protected int age;

    protected UltTask(class_3218 world, UUID ownerId, int level) {
        this.world = world;
        this.ownerId = ownerId;
        this.level = level;
    }

    public UUID owner() {
        return ownerId;
    }

    public abstract UltMode mode();

    /** @return true when the task is finished and should be removed */
    final boolean tick(MinecraftServer server) {
        // Age is bumped before tickTask, so the first call sees age 1.
        age++;
        // The caster is looked up again each tick. Subclasses must handle null and decide whether
        // to keep running.
        return tickTask(caster(server));
    }

    protected abstract boolean tickTask(@Nullable class_3222 player);

    /** The caster if still online, alive, not removed and in the task's world; null otherwise. */
    protected @Nullable class_3222 caster(MinecraftServer server) {
        class_3222 player = server.method_3760().method_14602(ownerId);
        // The world is compared by identity, so a caster who changed dimension counts as absent.
        if (player != null && player.method_5805() && !player.method_31481() && player.method_37908() == world) {
            return player;
        }
        return null;
    }

    protected class_1282 source(class_5321<class_8110> type, @Nullable class_1297 attacker) {
        return new class_1282(
                world.method_30349().method_30530(class_7924.field_42534).method_40290(type),
                attacker);
    }

    /** Still alive, not removed, and in the given world. */
    protected static boolean isTracked(class_1309 entity, class_3218 world) {
        return entity.method_5805() && !entity.method_31481() && entity.method_37908() == world;
    }

    /** One minus the entity's knockback resistance, clamped to 0..1.
     *  Full knockback resistance leaves zero. */
    protected static double knockbackFactor(class_1309 entity) {
        // Example: resistance 0.4 gives 0.6, and a resistance above 1 is clamped to give 0.
        return 1.0 - class_3532.method_15350(entity.method_45325(class_5134.field_23718), 0.0, 1.0);
    }

    /** Horizontal push away from a center plus a vertical lift, both reduced by knockback
     *  resistance (random direction when the entity sits on the center). */
    protected static void launchAway(class_1309 entity, class_243 center, double horizontal, double vertical) {
        class_243 dir = new class_243(
                entity.method_23317() - center.field_1352, 0.0, entity.method_23321() - center.field_1350);
        // Under 1e-4 squared means within 0.01 blocks of the center horizontally. Normalizing that
        // would divide by almost zero.
        if (dir.method_1027() < 1.0e-4) {
            double angle = entity.method_59922().method_43058() * Math.PI * 2.0;
            dir = new class_243(Math.cos(angle), 0.0, Math.sin(angle));
        }
        double resistance = 1.0 - knockbackFactor(entity);
        // Full resistance still keeps 40% of the push. With resistance 1 and horizontal 2, the
        // push is 0.8.
        class_243 push = dir.method_1029().method_1021(horizontal * (1.0 - resistance * 0.6));
        // Sets the velocity rather than adding to it, replacing any existing motion. Full
        // resistance keeps half the lift.
        entity.method_18800(push.field_1352, vertical * (1.0 - resistance * 0.5), push.field_1350);
        // Flags the velocity change so it is sent to clients.
        entity.field_6037 = true;
    }
}
