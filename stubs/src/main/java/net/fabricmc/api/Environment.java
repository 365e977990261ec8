/* Stand-in for Fabric API (not the real thing): written from the mod's callers. */
package net.fabricmc.api;

/** Marks a class as present on one side only. */
public @interface Environment {
    EnvType value();
}
