/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** An item and count a trade asks for. */
public class class_9306 {
    private final class_1935 item;
    private final int count;

    public class_9306(class_1935 item, int count) {
        this.item = item;
        this.count = count;
    }
}
