package dev.syrotia;

import net.fabricmc.loader.launch.Launcher;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/** The one started mod and server of a test run, made the way the launcher makes them. */
public final class TestServer {
    private static MinecraftServer server;
    private static class_310 client;
    private static class_3222 clientPlayer;

    public static synchronized MinecraftServer get() {
        if (server == null) {
            System.setProperty("fabric.runDir", "target/test-run");
            server = Launcher.start();
        }
        return server;
    }

    /** The client of the test run, joined as its own player, started the way the launcher starts it. */
    public static synchronized class_310 client() {
        if (client == null) client = Launcher.startClient(clientPlayer = get().join());
        return client;
    }

    /** The server's player of the client: the one {@link #client()} joined for it. */
    public static synchronized class_3222 clientPlayer() {
        client();
        return clientPlayer;
    }

    /** Runs {@code n} server ticks. */
    public static void ticks(int n) {
        for (int i = 0; i < n; i++) get().tick();
    }

    private TestServer() {}
}
