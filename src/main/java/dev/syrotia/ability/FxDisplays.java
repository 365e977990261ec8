package dev.syrotia.ability;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4590;
import net.minecraft.class_8104;
import net.minecraft.class_8113;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * Short-lived display entities used as visual effects. Every display spawned here is
 * tagged and tracked, so that leftovers reloaded from a save can be discarded.
 */
public final class FxDisplays {
    /** Scoreboard tag marking displays spawned here. */
    public static final String TAG = "syrotia_fx";
    /** At or above this many live displays no new ones are spawned. */
    public static final int MAX_LIVE = 256;

    /**
     * Static and in memory only. After a reload this map is empty, so onLoad discards every tagged
     * display found in a save.
     */
    private static final Map<UUID, class_8113> LIVE = new HashMap<>();

    private FxDisplays() {}

    /** Number of live displays spawned here; removed ones are dropped first. */
    public static int liveCount() {
        // Removed entities are pruned first, so MAX_LIVE counts only displays that still exist.
        LIVE.values().removeIf(class_1297::method_31481);
        return LIVE.size();
    }

    /** Whether this entity is a display currently tracked here. */
    public static boolean isTracked(class_1297 entity) {
        return LIVE.containsKey(entity.method_5667());
    }

    /** Discards a tagged display loaded from a save that is not tracked as live. */
    public static void onLoad(class_1297 entity) {
        if (entity instanceof class_8113 && entity.method_5752().contains(TAG)
                && !LIVE.containsKey(entity.method_5667())) {
            entity.method_31472();
        }
    }

    /** Tags, positions and tracks the display and adds it to the world; null if that fails. */
    private static <T extends class_8113> T spawn(class_3218 world, T display, class_243 pos) {
        display.method_5780(TAG);
        display.method_5808(pos.field_1352, pos.field_1351, pos.field_1350, 0.0f, 0.0f);
        display.method_52526(2);
        display.method_48861(1.5f);
        // The display is registered before being added to the world, so it already counts as
        // tracked during the add. It is untracked again if the add fails.
        LIVE.put(display.method_5667(), display);
        if (!world.method_8649(display)) {
            LIVE.remove(display.method_5667());
            return null;
        }
        return display;
    }

    /** An item display of a single item from {@code stack} at {@code pos}, at full brightness. */
    public static class_8113.class_8122 spawnItem(class_3218 world, class_243 pos, class_1799 stack) {
        // Returns null when at the cap or when creation or spawning fails, so callers must handle
        // null.
        if (liveCount() >= MAX_LIVE) return null;
        class_8113.class_8122 display = class_1299.field_42456.method_5883(world);
        if (display == null) return null;
        display.method_48897(stack.method_46651(1));
        display.method_48846(new class_8104(15, 15));
        return spawn(world, display, pos);
    }

    /**
     * A block display that rises out of the ground at {@code pos} and sinks back,
     * with a random size and yaw and the given tilt. Animated in {@link #tick()}.
     */
    public static void eruption(class_3218 world, class_243 pos, class_2680 state, float tilt) {
        if (liveCount() >= MAX_LIVE) return;
        class_8113.class_8115 display = class_1299.field_42460.method_5883(world);
        if (display == null) return;
        display.method_48883(state);
        float size = 0.8f + world.field_9229.method_43057() * 0.3f;
        display.method_48849(new class_4590(
                new Vector3f(-size / 2, 0, -size / 2),
                new Quaternionf().rotateXYZ(
                        tilt, world.field_9229.method_43057() * 6.28f, tilt * 0.5f),
                new Vector3f(size), new Quaternionf()));
        class_243 base = pos.method_1031(0, -1, 0);
        // Eruptions are recorded only after a successful spawn, so every eruption's display is
        // also in LIVE.
        if (spawn(world, display, base) != null) ERUPTIONS.add(new Eruption(display, base, 12, new int[]{0}));
    }

    /**
     * age is a one-element array because record fields are final and the tick loop must advance
     * it.
     */
    private record Eruption(class_8113 entity, class_243 base, int life, int[] age) {}

    private static final List<Eruption> ERUPTIONS = new ArrayList<>();

    /** Untracks and discards one display. */
    public static void discard(class_1297 entity) {
        if (entity != null) {
            LIVE.remove(entity.method_5667());
            entity.method_31472();
        }
    }

    public static void tick() {
        // Eruptions rise over three ticks, hold, then sink back over their last four.
        for (Iterator<Eruption> it = ERUPTIONS.iterator(); it.hasNext();) {
            Eruption e = it.next();
            int a = ++e.age()[0];
            // An eruption ends when it reaches its life or when its display was removed elsewhere.
            // Either way it is untracked and dropped.
            if (a >= e.life() || e.entity().method_31481()) {
                discard(e.entity());
                it.remove();
                continue;
            }
            // Height above base: 0.4 per tick for ages 1–3 up to 1.2, held, then down by 0.3 per
            // tick. With life 12: 1.2 at age 8, then 0.9, 0.6 and 0.3, and discarded at 12. The
            // base is 1 below pos, so the peak is 0.2 above it.
            double h = a <= 3 ? 1.2 * a / 3.0 : (a < e.life() - 4 ? 1.2 : 1.2 * (e.life() - a) / 4.0);
            class_243 p = e.base().method_1031(0, h, 0);
            e.entity().method_5808(p.field_1352, p.field_1351, p.field_1350, 0.0f, 0.0f);
        }
    }

    public static void clear() {
        // Iterates a copy of the values, then clears both collections. Eruption displays are all
        // in LIVE, so they are discarded here too.
        for (class_8113 display : new ArrayList<>(LIVE.values())) {
            display.method_31472();
        }
        LIVE.clear();
        ERUPTIONS.clear();
    }
}
