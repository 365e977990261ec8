/* Stand-in for Fabric API (not the real thing): written from the mod's callers. */
package net.fabricmc.api;

/** The side a class is meant for. */
public enum EnvType {
    CLIENT
}
