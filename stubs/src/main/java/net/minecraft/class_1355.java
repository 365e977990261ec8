/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** A mob's goal selector (the type of class_1308's goal and target selector fields). */
public class class_1355 {
    private final List<Entry> goals = new ArrayList<>();

    /** Adds a goal with the given priority (lower runs first). */
    public void method_6277(int priority, class_1352 goal) {
        this.goals.add(new Entry(priority, goal));
    }

    /**
     * One AI tick (the host's part): running goals that may not continue stop; then, by priority,
     * an idle goal starts when it may and none of its controls is held by a running goal of the
     * same or a higher priority (lower-priority holders stop for it); then every running goal ticks.
     */
    public void tick() {
        for (Entry e : goals) {
            if (e.running && !e.goal.method_6266()) stop(e);
        }
        List<Entry> byPriority = new ArrayList<>(goals);
        byPriority.sort(Comparator.comparingInt(e -> e.priority));
        for (Entry e : byPriority) {
            if (e.running || blocked(e) || !e.goal.method_6264()) continue;
            for (Entry other : goals) {
                if (other.running && shareControls(other, e)) stop(other);
            }
            e.running = true;
            e.goal.start();
        }
        for (Entry e : byPriority) {
            if (e.running) e.goal.method_6268();
        }
    }

    private boolean blocked(Entry e) {
        for (Entry other : goals) {
            if (other.running && other.priority <= e.priority && shareControls(other, e)) return true;
        }
        return false;
    }

    private static boolean shareControls(Entry a, Entry b) {
        return !Collections.disjoint(a.goal.controls(), b.goal.controls());
    }

    private static void stop(Entry e) {
        e.running = false;
        e.goal.method_6270();
    }

    private static final class Entry {
        final int priority;
        final class_1352 goal;
        boolean running;

        Entry(int priority, class_1352 goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }
}
