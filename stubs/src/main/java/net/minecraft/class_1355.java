/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** A mob's goal selector (the type of class_1308's goal and target selector fields). */
public class class_1355 {
    private final List<Entry> goals = new ArrayList<>();

    /** Adds a goal with the given priority (lower runs first). */
    public void method_6277(int priority, class_1352 goal) {
        this.goals.add(new Entry(priority, goal));
    }

    private record Entry(int priority, class_1352 goal) {
    }
}
