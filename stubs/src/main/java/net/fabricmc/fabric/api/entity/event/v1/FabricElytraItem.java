/* Stand-in for Fabric API (not the real thing): written from the mod's callers. */
package net.fabricmc.fabric.api.entity.event.v1;

/** Marks an item that lets its wearer glide like an elytra. */
public interface FabricElytraItem {
}
