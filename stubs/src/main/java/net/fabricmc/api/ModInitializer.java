/* Stand-in for Fabric API (not the real thing): written from the mod's callers. */
package net.fabricmc.api;

/** The mod's common entry point, run once when the game loads the mod. */
public interface ModInitializer {
    void onInitialize();
}
