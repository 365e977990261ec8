/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Read and write access to a world's blocks. */
public interface class_1936 extends class_4538 {
    /**
     * Places {@code state} at {@code pos}. {@code flags} tell the game whom to notify (1 neighbours,
     * 2 clients, 16 skip shape updates); the stand-in only stores the state.
     */
    boolean method_8652(class_2338 pos, class_2680 state, int flags);
}
