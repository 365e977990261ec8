package dev.syrotia;

import java.util.List;

import net.fabricmc.loader.launch.Launcher;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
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

    /**
     * The player uses the spawn egg on the top of the block under (x, y, z); the mob of {@code type}
     * that hatched above that block, then stood at (x, y, z).
     */
    public static <T extends class_1297> T hatch(class_3222 player, class_1792 egg, class_1299<T> type,
                                                double x, double y, double z) {
        class_2338 on = class_2338.method_49637(x, y - 1, z);
        class_1799 held = player.method_6047();
        player.method_6122(class_1268.field_5808, new class_1799(egg));
        player.field_13974.useBlock(class_1268.field_5808,
                new class_3965(class_243.method_24953(on), class_2350.field_11036, on, false));
        player.method_6122(class_1268.field_5808, held);
        List<? extends T> hatched = player.method_51469().method_18198(type,
                e -> class_2338.method_49638(e.method_19538()).equals(on.method_10084()));
        T mob = hatched.get(hatched.size() - 1);
        mob.method_5808(x, y, z, 0, 0);
        return mob;
    }

    private TestServer() {}
}
