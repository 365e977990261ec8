package dev.syrotia;

import net.minecraft.class_2394;
import net.minecraft.class_3218;

/** Server-emitted particles of every SyroTia effect, thinned by the server density setting. */
public final class Fx {
    /**
     * Sends particles to the players watching {@code world}. The count is scaled by
     * {@link ModConfig#scaleServer}; a count of 0 is the directional form, where dx/dy/dz is the
     * direction and speed its scale.
     */
    public static void particles(class_3218 world, class_2394 effect, double x, double y, double z,
                                 int count, double dx, double dy, double dz, double speed) {
        world.method_14199(effect, x, y, z, ModConfig.scaleServer(count), dx, dy, dz, speed);
    }

    private Fx() {}
}
