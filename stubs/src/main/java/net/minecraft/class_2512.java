/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.Optional;
import java.util.UUID;

/** NBT conversions for positions and UUIDs (both stored as int arrays). */
public class class_2512 {
    public static class_2520 method_10692(class_2338 pos) {
        return new class_2520.Ints(new int[] {pos.method_10263(), pos.method_10264(), pos.method_10260()});
    }

    /** The position stored under {@code key}, if it is one. */
    public static Optional<class_2338> method_10691(class_2487 nbt, String key) {
        if (nbt.method_10580(key) instanceof class_2520.Ints ints && ints.values().length == 3) {
            int[] v = ints.values();
            return Optional.of(new class_2338(v[0], v[1], v[2]));
        }
        return Optional.empty();
    }

    public static class_2520 method_25929(UUID uuid) {
        long most = uuid.getMostSignificantBits();
        long least = uuid.getLeastSignificantBits();
        return new class_2520.Ints(new int[] {(int) (most >> 32), (int) most, (int) (least >> 32), (int) least});
    }

    /** The UUID of a 4-int array element; throws for anything else. */
    public static UUID method_25930(class_2520 element) {
        if (!(element instanceof class_2520.Ints ints) || ints.values().length != 4) {
            throw new IllegalArgumentException("Not a UUID: " + element);
        }
        int[] v = ints.values();
        return new UUID((long) v[0] << 32 | (v[1] & 0xFFFFFFFFL), (long) v[2] << 32 | (v[3] & 0xFFFFFFFFL));
    }
}
