/* Stand-in for Fabric API (not the real thing): written from the mod's callers. */
package net.fabricmc.api;

/** The mod's client entry point, run once when the client loads the mod. */
public interface ClientModInitializer {
    void onInitializeClient();
}
