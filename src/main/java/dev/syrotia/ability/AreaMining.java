/*
 * Adds area effects to storm tools after an ordinary block break. A storm pickaxe or shovel also
 * breaks the eight blocks around the broken one, in the plane facing the struck side; a storm axe
 * breaks a connected log structure when enough leaf-like blocks border it. Each extra break goes
 * through the player's own method_14266, and the breaking flag stays set for the whole handler, so
 * any nested break event returns at once instead of cascading. Every extra break first checks
 * canContinue, which stops the run when the held tool changes or its durability is nearly gone.
 */
package dev.syrotia.ability;

import dev.syrotia.SyroTia;
import dev.syrotia.registry.ModItems;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2382;
import net.minecraft.class_2397;
import net.minecraft.class_259;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3481;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

public final class AreaMining {
    /**
     * A single static guard shared by all players; it is only ever set inside the handler.
     */
    private static boolean breaking;

    public static void init() {
        PlayerBlockBreakEvents.AFTER.register((world, player, pos, state, blockEntity) -> {
            // Skips work during a nested break, on one side of the method_8608 world check, for
            // players that are not class_3222, and while method_5715 holds.
            if (breaking || world.method_8608() || !(player instanceof class_3222 sp) || player.method_5715()) return;
            class_1799 tool = player.method_6047();
            try {
                breaking = true;
                // The pickaxe/shovel path requires the tool to pass method_7951 on the original
                // state; the axe path instead requires that state to carry tag
                // class_3481.field_15475.
                if ((tool.method_31574(ModItems.STORM_PICKAXE) || tool.method_31574(ModItems.STORM_SHOVEL)) && tool.method_7951(state))
                    mineArea((class_3218) world, sp, pos, tool, hitFace(player, pos));
                else if (tool.method_31574(ModItems.STORM_AXE) && state.method_26164(class_3481.field_15475))
                    fellTree((class_3218) world, sp, pos, state, tool);
            } catch (RuntimeException e) {
                // An AoE failure must not look like (or corrupt) the vanilla break itself.
                SyroTia.LOGGER.error("Storm tool area break failed at {}", pos, e);
            } finally {
                // Resetting the guard in finally matters: if an exception left it set, every later
                // break would skip area mining until restart.
                breaking = false;
            }
        });
    }

    /**
     * Caps both the breadth-first search and the resulting list, bounding the work a single axe
     * swing can trigger.
     */
    public static final int MAX_TREE_LOGS = 128;
    public static final int MIN_NATURAL_LEAVES = 4;
    public static final class_6862<class_2248> BLACKLIST = class_6862.method_40092(
            class_7924.field_41254, SyroTia.id("aoe_mining_blacklist"));

    /**
     * Casts a ray from method_33571 along method_5720, scaled to method_55754() + 2.0, against the
     * class_259.method_1077 shape at pos; when nothing is hit, it derives the face from the look
     * vector instead.
     */
    public static class_2350 hitFace(class_1657 player, class_2338 pos) {
        var eye = player.method_33571();
        var end = eye.method_1019(player.method_5720().method_1021(player.method_55754() + 2.0));
        var hit = class_259.method_1077().method_1092(eye, end, pos);
        return hit != null ? hit.method_17780() : class_2350.method_58251(player.method_5720()).method_10153();
    }

    /**
     * Keeps the face's axis fixed and varies the other two by -1..1, skipping the centre; for axis
     * field_11048 and centre (10,64,5), the result runs from (10,63,4) to (10,65,6), eight
     * positions.
     */
    public static List<class_2338> planeAround(class_2338 center, class_2350 face) {
        var list = new ArrayList<class_2338>(8);
        var axis = face.method_10166();
        for (int a = -1; a <= 1; a++) for (int b = -1; b <= 1; b++) {
            if (a == 0 && b == 0) continue;
            list.add(switch (axis) {
                case field_11048 -> center.method_10069(0, a, b); case field_11052 -> center.method_10069(a, 0, b); case field_11051 -> center.method_10069(a, b, 0); });
        }
        return list;
    }

    public static int mineArea(class_3218 sw, class_3222 player, class_2338 center, class_1799 main, class_2350 face) {
        var item = main.method_7909();
        int mined = 0;
        for (class_2338 n : planeAround(center, face)) {
            if (!canContinue(player, item)) break;
            class_2680 st = sw.method_8320(n);
            // The tool is read again here because an earlier break in this loop may have changed
            // the held stack.
            if (!canAreaBreak(sw, n, st, player.method_6047())) continue;
            if (player.field_13974.method_14266(n)) mined++;
        }
        return mined;
    }

    public static boolean canAreaBreak(class_1937 world, class_2338 pos, class_2680 st, class_1799 tool) {
        return !st.method_26215() && st.method_26214(world, pos) >= 0 && !st.method_26164(BLACKLIST) && tool.method_7951(st);
    }

    /**
     * The creative-style field_7477 flag and non-damageable tools always continue; otherwise more
     * than 2 durability must remain, so with max 100, damage 97 continues (3 left) and damage 98
     * stops.
     */
    private static boolean canContinue(class_3222 player, class_1792 item) {
        class_1799 m = player.method_6047();
        if (m.method_7960() || !m.method_31574(item)) return false;
        return player.method_31549().field_7477 || !m.method_7963() || m.method_7936() - m.method_7919() > 2;
    }

    public static int fellTree(class_3218 sw, class_3222 player, class_2338 origin, class_2680 st, class_1799 main) {
        var logs = findTree(sw, origin, st.method_26204());
        if (logs.isEmpty()) return 0;
        var item = main.method_7909();
        int n = 0;
        for (class_2338 p : logs) {
            if (!canContinue(player, item)) break;
            if (player.field_13974.method_14266(p)) n++;
        }
        return n;
    }

    /**
     * Searches all 26 neighbours of each log, ignoring anything below the origin's height. Because
     * the origin is seeded into seen, it is never added to found, which is correct since it has
     * already been broken.
     */
    public static List<class_2338> findTree(class_1937 sw, class_2338 origin, class_2248 log) {
        Set<class_2338> seen = new HashSet<>();
        List<class_2338> found = new ArrayList<>();
        ArrayDeque<class_2338> queue = new ArrayDeque<>();
        seen.add(origin);
        queue.add(origin);
        while (!queue.isEmpty() && found.size() < MAX_TREE_LOGS) {
            class_2338 cur = queue.poll();
            for (int x = -1; x <= 1; x++) for (int y = -1; y <= 1; y++) for (int z = -1; z <= 1; z++) {
                class_2338 n = cur.method_10069(x, y, z);
                if (n.method_10264() < origin.method_10264() || !seen.add(n)) continue;
                if (sw.method_8320(n).method_27852(log) && found.size() < MAX_TREE_LOGS) { found.add(n); queue.add(n); }
            }
        }
        // Without natural leaves next to the logs it's player-built wood, not a tree.
        if (found.isEmpty() || countNaturalLeaves(sw, found) < MIN_NATURAL_LEAVES) return List.of();
        // Lowest logs come first, then the nearest to the origin by method_19455, so a run cut
        // short by canContinue removes the trunk bottom-up.
        found.sort(Comparator.comparingInt(class_2382::method_10264)
                .thenComparingInt(p -> p.method_19455(origin)));
        return found;
    }

    /** Counts natural leaves directly adjacent to the found logs, stopping once there are enough. */
    private static int countNaturalLeaves(class_1937 sw, List<class_2338> logs) {
        // The set stops a leaf that touches two logs from being counted twice.
        Set<class_2338> counted = new HashSet<>();
        for (var log : logs)
            for (var d : class_2350.values()) {
                var n = log.method_10093(d);
                if (counted.contains(n)) continue;
                if (isNaturalLeaf(sw.method_8320(n))) {
                    counted.add(n);
                    if (counted.size() >= MIN_NATURAL_LEAVES) return counted.size(); // enough evidence
                }
            }
        return counted.size();
    }

    public static boolean isNaturalLeaf(class_2680 state) {
        // A state in tag field_15503 counts unless it has property field_11200 set to true; states
        // without that property count too.
        if (state.method_26164(class_3481.field_15503)) return !state.method_28498(class_2397.field_11200) || !state.method_11654(class_2397.field_11200);
        // Non-leaf canopy blocks also count.
        return state.method_26164(class_3481.field_21954) || state.method_27852(class_2246.field_22122);
    }
    private AreaMining() {}
}
