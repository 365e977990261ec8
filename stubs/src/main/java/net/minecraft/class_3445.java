/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** One statistic: a stat kind and the value it counts. */
public class class_3445<T> {
    private final class_3448<T> type;
    private final T value;

    public class_3445(class_3448<T> type, T value) {
        this.type = type;
        this.value = value;
    }
}
