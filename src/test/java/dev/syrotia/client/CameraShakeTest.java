/*
 * Drives the client side of camera shake by receiving or sending payloads and ticking the client
 * by hand. CameraShake.offset returns a yaw and pitch offset while a shake is running and null
 * once it has ended. The test checks the duration cap, the caps on the offsets, that a weaker
 * shake does not replace a stronger one, and that bad or disabled packets start nothing.
 */
package dev.syrotia.client;

import static org.junit.jupiter.api.Assertions.*;

import dev.syrotia.ModConfig;
import dev.syrotia.TestServer;
import dev.syrotia.network.CameraShakePayload;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.loader.launch.Launcher;

import org.junit.jupiter.api.Test;

class CameraShakeTest {
    private static void ticks(int n) {
        for (int i = 0; i < n; i++) Launcher.tickClient(TestServer.client());
    }

    private static void receive(float intensity, int ticks) {
        ClientPlayNetworking.receive(new CameraShakePayload(intensity, ticks));
    }

    @Test
    void shakeRunsItsTicksCappedAndAWeakerOneDoesNotCutIn() {
        ticks(40); // an earlier shake has run out
        CameraShakePayload.send(TestServer.clientPlayer(), 9.0f, 100);
        float[] offset = CameraShake.offset(0.0f); // what CameraMixin adds to yaw and pitch
        // A shake sent for 100 ticks stops after 40, so the duration is capped. Its offsets stay
        // within 6 for yaw and 4.2 for pitch.
        assertTrue(Math.abs(offset[0]) <= 6.0f && Math.abs(offset[1]) <= 4.2f);
        ticks(39);
        assertNotNull(CameraShake.offset(0.0f));
        ticks(1);
        assertNull(CameraShake.offset(0.0f), "40 ticks");

        receive(4.0f, 20);
        receive(1.0f, 40); // 1 x 40 < 4 x 20
        ticks(20);
        assertNull(CameraShake.offset(0.0f));
        receive(50.0f, 1000); // the client caps a bad packet too
        assertTrue(Math.abs(CameraShake.offset(0.0f)[0]) <= 6.0f);
        ticks(40);
        assertNull(CameraShake.offset(0.0f));

        // A NaN intensity, a negative tick count and a shake received while shaking is disabled
        // each leave no shake running.
        receive(Float.NaN, 10);
        receive(2.0f, -5);
        ModConfig.get().shakeEnabled = false;
        receive(2.0f, 10);
        ModConfig.get().shakeEnabled = true;
        assertNull(CameraShake.offset(0.0f));
    }
}
