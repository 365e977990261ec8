/* Stand-in for Fabric Loader (not the real thing): written from the mod's callers. */
package net.fabricmc.loader.api.metadata;

/** A mod's metadata as fabric.mod.json gives it. */
public interface ModMetadata {
    Version getVersion();

    /** A mod version. */
    interface Version {
        String getFriendlyString();
    }
}
