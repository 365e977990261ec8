/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A block light and sky light pair (0 to 15 each). */
public final class class_8104 {
    private final int block;
    private final int sky;

    public class_8104(int block, int sky) {
        this.block = block;
        this.sky = sky;
    }
}
