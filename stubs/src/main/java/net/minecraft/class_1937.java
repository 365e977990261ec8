/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * A world as plain storage: block states by position (air where nothing was placed), block entities
 * by position, and a list of entities. No terrain, no physics; sounds and particles do nothing.
 */
public abstract class class_1937 implements class_1936, class_1924 {
    /** The overworld's key. */
    public static final class_5321<class_1937> field_25179 =
            class_5321.method_29179(class_7924.field_41223, class_2960.method_60654("overworld"));

    /** Whether this is a client-side world. */
    public final boolean field_9236;
    public final class_5819 field_9229 = class_5819.method_43047();

    private final class_5321<class_1937> key;
    protected final Map<class_2338, class_2680> blockStates = new HashMap<>();
    protected final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    protected final List<class_1297> entities = new ArrayList<>();
    /** Bottom Y and height of the building range. */
    protected int bottomY = -64;
    protected int height = 384;
    protected long time;
    protected boolean raining;
    protected boolean thundering;
    private final class_5455 registries = new class_5455();
    private final class_8109 damageSources = new class_8109(this);

    protected class_1937(class_5321<class_1937> key, boolean isClient) {
        this.key = key;
        this.field_9236 = isClient;
    }

    public class_5321<class_1937> method_27983() {
        return key;
    }

    public boolean method_8608() {
        return field_9236;
    }

    public class_5819 method_8409() {
        return field_9229;
    }

    /** The registries this world uses. */
    public class_5455 method_30349() {
        return registries;
    }

    /** The damage sources of this world. */
    public class_8109 method_48963() {
        return damageSources;
    }

    public long method_8510() {
        return time;
    }

    public boolean method_8546() {
        return thundering;
    }

    // ----- blocks -----

    @Override
    public class_2680 method_8320(class_2338 pos) {
        class_2680 state = blockStates.get(pos);
        return state != null ? state : class_2246.field_10124.method_9564();
    }

    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2338 at = pos.method_10062();
        class_2680 before = method_8320(at);
        if (state.method_26215()) {
            blockStates.remove(at);
        } else {
            blockStates.put(at, state);
        }
        if (state.method_26204() instanceof class_2237 withEntity) {
            class_2586 existing = blockEntities.get(at);
            if (existing == null) {
                class_2586 created = withEntity.method_10123(at, state);
                if (created != null) blockEntities.put(at, created);
            }
        } else {
            blockEntities.remove(at);
        }
        // Flag 1: the six neighbours hear of the change.
        if ((flags & 1) != 0 && before != state) {
            for (class_2350 direction : class_2350.values()) {
                class_2338 neighbor = at.method_10093(direction);
                class_2680 neighborState = method_8320(neighbor);
                neighborState.method_26204().method_9612(neighborState, this, neighbor, state.method_26204(), at, false);
            }
        }
        // Without flag 16 the six neighbours re-check their own state against the new one (shape updates).
        if ((flags & 16) == 0 && before != state) {
            for (class_2350 direction : class_2350.values()) {
                class_2338 neighbor = at.method_10093(direction);
                class_2680 neighborState = method_8320(neighbor);
                class_2680 updated = neighborState.method_26204().method_9559(neighborState, direction.method_10153(), state,
                        this, neighbor, at);
                if (updated != neighborState) method_8652(neighbor, updated, flags);
            }
        }
        return true;
    }

    @Override
    public int method_31607() {
        return bottomY;
    }

    @Override
    public int method_31600() {
        return bottomY + height;
    }

    /** Whether {@code pos} is outside the building range. */
    public boolean method_31606(class_2338 pos) {
        return pos.method_10264() < method_31607() || pos.method_10264() >= method_31600();
    }

    /** Block ticks waiting to run (a server world runs them as they come due). */
    protected final List<ScheduledTick> scheduledTicks = new ArrayList<>();

    /** A block tick for {@code block} at {@code pos}, due at world time {@code due}. */
    protected record ScheduledTick(class_2338 pos, class_2248 block, long due) {
    }

    /** Schedules a block tick {@code delay} ticks from now; one already waiting for the same block and spot stays as it is. */
    public void method_39279(class_2338 pos, class_2248 block, int delay) {
        class_2338 at = pos.method_10062();
        for (ScheduledTick waiting : scheduledTicks) {
            if (waiting.pos().equals(at) && waiting.block() == block) return;
        }
        scheduledTicks.add(new ScheduledTick(at, block, time + delay));
    }

    /** Whether a neighbouring power source sends power into {@code pos}. */
    public boolean method_49803(class_2338 pos) {
        for (class_2350 direction : class_2350.values()) {
            class_2338 from = pos.method_10093(direction);
            class_2680 state = method_8320(from);
            class_2248 block = state.method_26204();
            if (block.method_9506(state) && block.method_9524(state, this, from, direction) > 0) return true;
        }
        return false;
    }

    /** Whether no block collision shape overlaps {@code box} ({@code except} is not a block, so it never counts). */
    public boolean method_8587(class_1297 except, class_238 box) {
        for (Map.Entry<class_2338, class_2680> e : blockStates.entrySet()) {
            class_2338 p = e.getKey();
            for (double[] b : e.getValue().method_26220(this, p).boxes) {
                if (box.field_1323 < p.method_10263() + b[3] && box.field_1320 > p.method_10263() + b[0]
                        && box.field_1322 < p.method_10264() + b[4] && box.field_1325 > p.method_10264() + b[1]
                        && box.field_1321 < p.method_10260() + b[5] && box.field_1324 > p.method_10260() + b[2]) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Whether any fluid is inside {@code box}; the stand-in has no fluids. */
    public boolean method_22345(class_238 box) {
        return false;
    }

    /** The nearest block (by collision shape) the context's segment hits, or a miss at its end. */
    public class_3965 method_17742(class_3959 context) {
        class_243 start = context.start();
        class_243 end = context.end();
        class_3965 best = null;
        double bestDistance = Double.POSITIVE_INFINITY;
        for (Map.Entry<class_2338, class_2680> e : blockStates.entrySet()) {
            class_3965 hit = e.getValue().method_26220(this, e.getKey()).method_1092(start, end, e.getKey());
            if (hit == null) continue;
            class_243 at = hit.method_17784();
            double dx = at.field_1352 - start.field_1352;
            double dy = at.field_1351 - start.field_1351;
            double dz = at.field_1350 - start.field_1350;
            double distance = dx * dx + dy * dy + dz * dz;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = hit;
            }
        }
        if (best != null) return best;
        class_243 delta = new class_243(end.field_1352 - start.field_1352, end.field_1351 - start.field_1351,
                end.field_1350 - start.field_1350);
        return new class_3965(end, class_2350.method_58251(delta), class_2338.method_49638(end), true);
    }

    // ----- entities -----

    /** Adds the entity to the world. */
    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        return true;
    }

    /** Entities of class {@code type} whose box overlaps {@code box} and that pass {@code predicate}. */
    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 e : entities) {
            if (type.isInstance(e) && overlaps(e.method_5829(), box)) {
                T t = type.cast(e);
                if (predicate.test(t)) found.add(t);
            }
        }
        return found;
    }

    static boolean overlaps(class_238 a, class_238 b) {
        return a.field_1323 < b.field_1320 && a.field_1320 > b.field_1323
                && a.field_1322 < b.field_1325 && a.field_1325 > b.field_1322
                && a.field_1321 < b.field_1324 && a.field_1324 > b.field_1321;
    }

    /** Sends an entity status byte to clients; nothing to send in the stand-in. */
    public void method_8421(class_1297 entity, byte status) {
    }

    // ----- effects (no-ops) -----

    public void method_8406(class_2394 particle, double x, double y, double z, double velocityX, double velocityY,
            double velocityZ) {
    }

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume,
            float pitch) {
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category,
            float volume, float pitch) {
    }

    public void method_43129(class_1657 except, class_1297 source, class_3414 sound, class_3419 category, float volume,
            float pitch) {
    }

    public void method_60511(class_1657 except, double x, double y, double z, class_6880<class_3414> sound,
            class_3419 category, float volume, float pitch) {
    }

    public void method_8486(double x, double y, double z, class_3414 sound, class_3419 category, float volume,
            float pitch, boolean useDistance) {
    }

    /** Emits a game event; nothing listens in the stand-in. */
    public void method_43275(class_1297 entity, class_5712 event, class_243 pos) {
    }
}
