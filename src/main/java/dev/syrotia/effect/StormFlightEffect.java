package dev.syrotia.effect;

import dev.syrotia.item.StormLordArmorItem;
import dev.syrotia.registry.ModEffects;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1656;
import net.minecraft.class_1934;
import net.minecraft.class_3222;
import net.minecraft.class_4081;

/**
 * Free flight while the effect is active.
 *
 * <p>{@link #method_5572} turns on the player's flight ability on every tick. When the effect is
 * removed the player is queued via {@link #onRemoved} and landed on the next {@link #tick}.
 */
public class StormFlightEffect extends class_1291 {
    /** The ticks of Slow Falling applied on landing. */
    public static final int LANDING_SLOW_FALLING_TICKS = 100;

    public StormFlightEffect() {
        super(class_4081.field_18271, 0xB58CFF);
    }

    /**
     * Returning true for every duration and amplifier makes the per-tick hook below run every
     * tick, so flight is given back if anything else takes it away while the effect lasts.
     */
    @Override public boolean method_5552(int dur, int amp) { return true; }

    @Override
    public boolean method_5572(class_1309 entity, int amplifier) {
        // Writes and syncs only when flight is off, so a player who already has it causes no
        // abilities update each tick.
        if (entity instanceof class_3222 player && !player.method_31549().field_7478) {
            player.method_31549().field_7478 = true;
            player.method_7355();
        }
        return true;
    }

    @Override
    public void method_52520(class_1309 entity, int amplifier) {
        // Same grant as the per-tick hook, so flight starts without waiting for the first effect
        // tick.
        method_5572(entity, amplifier);
    }

    /** Empties the landing queue. */
    public static void clear() {
        PENDING_LANDINGS.clear();
    }

    /** Queues a player whose effect ended; the landing itself runs on the next {@link #tick}. */
    public static void onRemoved(class_1309 entity) {
        // The contains check keeps a player queued once even if removal is reported several times
        // before the next tick.
        if (entity instanceof class_3222 player && !PENDING_LANDINGS.contains(player)) {
            PENDING_LANDINGS.add(player);
        }
    }

    private static final List<class_3222> PENDING_LANDINGS = new ArrayList<>();

    /** Applies {@link #land} to every player queued by {@link #onRemoved}, then empties the queue. */
    public static void tick() {
        if (PENDING_LANDINGS.isEmpty()) {
            return;
        }
        // Copy, then clear, so a player queued while this loop runs goes into the emptied list for
        // the next tick instead of the one being iterated.
        List<class_3222> players = new ArrayList<>(PENDING_LANDINGS);
        PENDING_LANDINGS.clear();
        for (class_3222 player : players) {
            land(player);
        }
    }

    /**
     * Takes flight away from a living player who no longer has the effect or flight-granting armor
     * and is neither in creative nor spectator mode, and softens the fall with Slow Falling.
     */
    public static void land(class_3222 player) {
        // Checked at landing time, one tick after removal, so a reapplied effect, flight-granting
        // armor, creative or spectator mode all keep the player's flight.
        if (!player.method_5805() || player.method_31481()
                || player.method_6059(ModEffects.STORM_FLIGHT)
                || StormLordArmorItem.grantsFlight(player)
                || player.field_13974.method_14257().method_8386()
                || player.field_13974.method_14257() == class_1934.field_9219) {
            return;
        }
        class_1656 abilities = player.method_31549();
        // Only a player still allowed to fly is changed, so landing twice, or landing a player who
        // never flew, gives no Slow Falling.
        if (abilities.field_7478) { // allowFlying
            abilities.field_7478 = false;
            abilities.field_7479 = false; // flying
            player.method_7355();        // sends the corrected abilities to the client
            player.method_6092(new class_1293(class_1294.field_5906, LANDING_SLOW_FALLING_TICKS, 0));
        }
    }
}
