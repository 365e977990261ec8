/*
 * Checks how a server-side StormEffects.arc shows up as dust on the client. arc clears the client
 * world's particle log, fires an arc along +x from FROM, and keeps only the dust positions. The
 * test checks that the path stays within 0.55 of the line on each axis. It also checks a cap of
 * 160 dust particles and 48 blocks, scaling by particleDensity, and that an arc far from the
 * player draws nothing.
 */
package dev.syrotia.client;

import static org.junit.jupiter.api.Assertions.*;

import dev.syrotia.ModConfig;
import dev.syrotia.TestServer;
import dev.syrotia.ability.StormEffects;

import java.util.List;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

class LightningArcTest {
    /**
     * Live list that the client world records particles into; arc clears it first so each count
     * covers one arc.
     */
    private final List<class_638.Particle> particles = TestServer.client().field_1687.particles();
    private static final class_243 FROM = new class_243(93000, 100, 0);

    /** The server sends an arc along +x from FROM; returns the dust the client drew (no sparks). */
    private List<class_243> arc(double start, double length) {
        particles.clear();
        StormEffects.arc(TestServer.get().method_30002(), FROM.method_1031(start, 0, 0), FROM.method_1031(start + length, 0, 0), 0x33CCFF);
        return particles.stream().filter(p -> p.effect() instanceof class_2390).map(class_638.Particle::pos).toList();
    }

    @Test
    void arcDrawsDustAlongTheJaggedPathCappedByLengthAndDensity() {
        // Puts the server player at FROM so the distance check is measured from the arc's start.
        TestServer.clientPlayer().method_5808(93000, 100, 0, 0, 0);
        List<class_243> dust = arc(0, 10);
        assertEquals(0.0, dust.get(0).method_1022(FROM));
        for (class_243 p : dust) { // at most 0.55 off the line on each axis
            assertTrue(p.field_1352 > 92999.44 && p.field_1352 < 93010.56 && Math.abs(p.field_1350) < 0.56
                    && Math.abs(p.field_1351 - 100) < 0.56, "" + p);
        }
        assertTrue(dust.size() > 40 && dust.size() < 160);
        dust = arc(0, 96);
        assertEquals(160, dust.size());
        // A 96-block arc is cut at 48 blocks, so x stays below 93000 + 48 + 0.56.
        assertTrue(dust.stream().allMatch(p -> p.field_1352 < 93048.56), "cut to 48 blocks");
        ModConfig.get().particleDensity = 0.25;
        // At density 0.25 the same 10-block arc gives exactly 40 dust particles.
        assertEquals(40, arc(0, 10).size());
        ModConfig.get().particleDensity = 1.0;
        assertTrue(arc(200, 10).isEmpty(), "too far from the player");
    }
}
