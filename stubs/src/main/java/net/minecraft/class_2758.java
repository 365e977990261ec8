/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** An integer block-state property over min..max inclusive (default min). */
public class class_2758 extends class_2769<Integer> {
    protected class_2758(String name, int min, int max) {
        super(name, range(min, max));
    }

    private static List<Integer> range(int min, int max) {
        if (max < min) throw new IllegalArgumentException("max < min");
        List<Integer> list = new ArrayList<>();
        for (int i = min; i <= max; i++) list.add(i);
        return list;
    }

    public static class_2758 method_11867(String name, int min, int max) {
        return new class_2758(name, min, max);
    }
}
