/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerBlockEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.server.MinecraftServer;

/** A server-side world of a server, as plain storage (see {@link class_1937}). */
public class class_3218 extends class_1937 implements class_5425 {
    private final MinecraftServer server;
    private final class_1928 gameRules = new class_1928();
    private final class_2784 worldBorder = new class_2784();
    private final class_4153 pointsOfInterest = new class_4153();
    private final DimensionKind dimensionKind = new DimensionKind(true, false);
    private class_1267 difficulty = class_1267.NORMAL;

    public class_3218(MinecraftServer server, class_5321<class_1937> key) {
        super(key, false);
        this.server = server;
    }

    /** The server's registries, shared by all its worlds. */
    @Override
    public class_5455 method_30349() {
        return server.registries;
    }

    // ----- the host's part: ticking and load events -----

    /** Ticks this world once: its time, the block ticks come due, its entities, then its block entities' tickers. */
    public void tick() {
        time++;
        for (ScheduledTick due : new ArrayList<>(scheduledTicks)) {
            if (due.due() > time) continue;
            scheduledTicks.remove(due);
            class_2680 state = method_8320(due.pos());
            if (state.method_26204() == due.block()) due.block().method_9588(state, this, due.pos(), field_9229);
        }
        for (class_1297 entity : new ArrayList<>(entities)) {
            if (!entity.method_31481()) entity.method_5773();
        }
        entities.removeIf(class_1297::method_31481);
        updateTracking();
        for (class_2586 blockEntity : new ArrayList<>(blockEntities.values())) {
            class_2680 state = method_8320(blockEntity.method_11016());
            if (state.method_26204() instanceof class_2237 block) tickBlockEntity(block, state, blockEntity);
        }
    }

    /** Players tracking each entity: those within the type's tracking range (x and z, in chunks of 16). */
    private final java.util.Map<class_1297, java.util.Set<class_3222>> trackers = new java.util.HashMap<>();

    /** Starts and stops tracking as players and entities come into range, move away or go. */
    private void updateTracking() {
        List<class_3222> players = method_18456();
        for (class_1297 entity : entities) {
            java.util.Set<class_3222> seen = trackers.computeIfAbsent(entity, e -> new java.util.HashSet<>());
            double range = entity.method_5864() == null ? 0 : entity.method_5864().trackingRange() * 16.0;
            for (class_3222 player : players) {
                boolean near = player != entity && Math.abs(player.method_23317() - entity.method_23317()) <= range
                        && Math.abs(player.method_23321() - entity.method_23321()) <= range;
                if (near && seen.add(player)) entity.method_5837(player);
                else if (!near && seen.remove(player)) entity.method_5742(player);
            }
            for (class_3222 gone : new ArrayList<>(seen)) {
                if (!players.contains(gone) && seen.remove(gone)) entity.method_5742(gone);
            }
        }
        java.util.Set<class_1297> present = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());
        present.addAll(entities);
        trackers.entrySet().removeIf(entry -> {
            if (present.contains(entry.getKey())) return false;
            for (class_3222 player : entry.getValue()) entry.getKey().method_5742(player);
            return true;
        });
    }

    @SuppressWarnings("unchecked")
    private <T extends class_2586> void tickBlockEntity(class_2237 block, class_2680 state, T blockEntity) {
        class_5558<T> ticker = block.method_31645(this, state, (class_2591<T>) blockEntity.type);
        if (ticker != null) ticker.tick(this, blockEntity.method_11016(), state, blockEntity);
    }

    /** Adds the entity and fires the entity-load event. */
    @Override
    public boolean method_8649(class_1297 entity) {
        super.method_8649(entity);
        ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(entity, this);
        return true;
    }

    /** Sets the block, keeps the points of interest and fires the block-entity unload/load events when its block entity changes. */
    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2586 before = blockEntities.get(pos);
        super.method_8652(pos, state, flags);
        pointsOfInterest.update(pos, method_8320(pos));
        class_2586 after = blockEntities.get(pos);
        if (before != after) {
            if (before != null) ServerBlockEntityEvents.BLOCK_ENTITY_UNLOAD.invoker().onUnload(before, this);
            if (after != null) ServerBlockEntityEvents.BLOCK_ENTITY_LOAD.invoker().onLoad(after, this);
        }
        return true;
    }

    public MinecraftServer method_8503() {
        return server;
    }

    @Override
    public class_3218 method_8410() {
        return this;
    }

    @Override
    public class_1267 method_8407() {
        return difficulty;
    }

    /** Sets the difficulty (the host's setting). */
    public void setDifficulty(class_1267 difficulty) {
        this.difficulty = difficulty;
    }

    /** The local difficulty at {@code pos}; the stand-in computes none (null). */
    public class_1266 method_8404(class_2338 pos) {
        return null;
    }

    public class_1928 method_8450() {
        return gameRules;
    }

    public class_2784 method_8621() {
        return worldBorder;
    }

    public class_4153 method_19494() {
        return pointsOfInterest;
    }

    public DimensionKind method_8597() {
        return dimensionKind;
    }

    /** The weather state. */
    public LevelProperties method_8401() {
        return new LevelProperties(raining);
    }

    /** Sets the weather: clear for {@code clearDuration}, or rain/thunder for {@code rainDuration} ticks. */
    public void method_27910(int clearDuration, int rainDuration, boolean raining, boolean thundering) {
        this.raining = raining;
        this.thundering = thundering;
    }

    public StructureLookup method_27056() {
        return new StructureLookup(structures);
    }

    /** The structures the host placed (there is no world generation here). */
    private final List<PlacedStructure> structures = new ArrayList<>();

    /** The host places a structure with this id spanning the blocks from {@code from} to {@code to}. */
    public void addStructure(class_2960 id, class_2338 from, class_2338 to) {
        structures.add(new PlacedStructure(id, from, to));
    }

    /** A structure the host placed: its id and the corners of the blocks it spans. */
    record PlacedStructure(class_2960 id, class_2338 from, class_2338 to) {
        boolean contains(class_2338 pos) {
            return pos.method_10263() >= from.method_10263() && pos.method_10263() <= to.method_10263()
                    && pos.method_10264() >= from.method_10264() && pos.method_10264() <= to.method_10264()
                    && pos.method_10260() >= from.method_10260() && pos.method_10260() <= to.method_10260();
        }
    }

    // ----- blocks -----

    public int method_32819() {
        return height;
    }

    @Override
    public int method_8624(class_2902.class_2903 heightmap, int x, int z) {
        int top = method_31607();
        for (class_2338 p : blockStates.keySet()) {
            if (p.method_10263() == x && p.method_10260() == z) top = Math.max(top, p.method_10264() + 1);
        }
        return top;
    }

    /** Whether no block is stored above {@code pos}. */
    public boolean method_8311(class_2338 pos) {
        for (class_2338 p : blockStates.keySet()) {
            if (p.method_10263() == pos.method_10263() && p.method_10260() == pos.method_10260()
                    && p.method_10264() > pos.method_10264()) return false;
        }
        return true;
    }

    /** The fluid at {@code pos}; the stand-in has no fluids, so always empty. */
    public FluidState method_8316(class_2338 pos) {
        return new FluidState();
    }

    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    /** Chunks are always loaded in the stand-in. */
    public boolean method_8393(int chunkX, int chunkZ) {
        return true;
    }

    /** Chunks are always loaded in the stand-in. */
    public boolean method_22340(class_2338 pos) {
        return true;
    }

    // ----- entities -----

    public class_1297 method_14190(UUID uuid) {
        for (class_1297 e : entities) {
            if (uuid.equals(e.method_5667())) return e;
        }
        return null;
    }

    /** Whether the entity's box is clear of block collision shapes (a space check; nothing is added). */
    public boolean method_17892(class_1297 entity) {
        return method_8587(entity, entity.method_5829());
    }

    /** Entities of {@code type} that pass {@code predicate}. */
    public <T extends class_1297> List<? extends T> method_18198(class_1299<T> type, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 e : entities) {
            if (e.method_5864() == type) {
                @SuppressWarnings("unchecked")
                T t = (T) e;
                if (predicate.test(t)) found.add(t);
            }
        }
        return found;
    }

    public List<class_3222> method_18456() {
        List<class_3222> players = new ArrayList<>();
        for (class_1297 e : entities) {
            if (e instanceof class_3222 player) players.add(player);
        }
        return players;
    }

    /** Sends particles to watching players; nothing to send in the stand-in. */
    public void method_14199(class_2394 particle, double x, double y, double z, int count, double dx, double dy,
            double dz, double speed) {
    }

    /**
     * Facts about the kind of dimension.
     *
     * @param comp_642 whether the dimension has sky light
     * @param comp_643 whether the dimension has a ceiling
     */
    public record DimensionKind(boolean comp_642, boolean comp_643) {
    }

    /** Saved world properties. */
    public static class LevelProperties {
        private final boolean raining;

        LevelProperties(boolean raining) {
            this.raining = raining;
        }

        public boolean method_203() {
            return raining;
        }
    }

    /** Looks up the world's structures. */
    public static class StructureLookup {
        private final List<PlacedStructure> placed;

        StructureLookup(List<PlacedStructure> placed) {
            this.placed = placed;
        }

        /** The structure of the tag that spans {@code pos}, or an empty start when there is none. */
        public StructureStart method_57560(class_2338 pos, class_6862<class_3195> structures) {
            for (PlacedStructure s : placed) {
                if (structures.contains(s.id()) && s.contains(pos)) return new StructureStart(true);
            }
            return new StructureStart(false);
        }
    }

    /** A structure found at a position, or an empty start. */
    public static class StructureStart {
        private final boolean found;

        StructureStart(boolean found) {
            this.found = found;
        }

        /** Whether a structure was found. */
        public boolean method_16657() {
            return found;
        }
    }

    /** The fluid in a block. */
    public static class FluidState {
        /** Whether there is no fluid. */
        public boolean method_15769() {
            return true;
        }
    }
}
