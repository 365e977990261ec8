package dev.syrotia;

import net.fabricmc.loader.launch.Launcher;
import net.minecraft.server.MinecraftServer;

/** The one started mod and server of a test run, made the way the launcher makes them. */
public final class TestServer {
    private static MinecraftServer server;

    public static synchronized MinecraftServer get() {
        if (server == null) {
            System.setProperty("fabric.runDir", "target/test-run");
            server = Launcher.start();
        }
        return server;
    }

    private TestServer() {}
}
