/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** The client's copy of a world (see {@link class_1937}); the particles and sounds it was given are kept. */
public class class_638 extends class_1937 {
    private final List<Particle> particles = new ArrayList<>();
    private final List<class_3414> sounds = new ArrayList<>();

    public class_638(class_5321<class_1937> key) {
        super(key, true);
    }

    /** One client tick: each entity in the world ticks, and those removed leave it. */
    public void tick() {
        for (class_1297 entity : new ArrayList<>(entities)) {
            if (!entity.method_31481()) entity.method_5773();
        }
        entities.removeIf(class_1297::method_31481);
    }

    /** The entity with that id, or null. */
    public class_1297 method_8469(int id) {
        for (class_1297 entity : entities) {
            if (entity.method_5628() == id) return entity;
        }
        return null;
    }

    /** Adds a particle; {@code alwaysSpawn} ignores the particle setting (only kept here). */
    public void method_8466(class_2394 particle, boolean alwaysSpawn, double x, double y, double z,
            double velocityX, double velocityY, double velocityZ) {
        particles.add(new Particle(particle, new class_243(x, y, z)));
    }

    /** Plays a sound at the position for this client (only kept here). */
    @Override
    public void method_8486(double x, double y, double z, class_3414 sound, class_3419 category, float volume,
            float pitch, boolean useDistance) {
        sounds.add(sound);
    }

    /** The particles added so far, in order. */
    public List<Particle> particles() {
        return particles;
    }

    /** The sounds played so far, in order. */
    public List<class_3414> sounds() {
        return sounds;
    }

    /** A particle added at a position. */
    public record Particle(class_2394 effect, class_243 pos) {
    }
}
