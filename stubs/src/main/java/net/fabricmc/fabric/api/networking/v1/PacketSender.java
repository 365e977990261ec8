/* Stand-in for Fabric API (not the real thing): written from the mod's callers. */
package net.fabricmc.fabric.api.networking.v1;

/** Sends packets to one connection. */
public interface PacketSender {
}
