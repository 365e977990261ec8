/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Called every tick for a block entity. */
@FunctionalInterface
public interface class_5558<T extends class_2586> {
    void tick(class_1937 world, class_2338 pos, class_2680 state, T blockEntity);
}
