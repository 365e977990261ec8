package dev.syrotia.item;

import dev.syrotia.Fx;
import dev.syrotia.ability.StaffSpell;
import dev.syrotia.entity.StaffFireballEntity;
import dev.syrotia.registry.ModComponents;
import dev.syrotia.registry.ModItems;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1321;
import net.minecraft.class_1496;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;

import org.jetbrains.annotations.Nullable;

/**
 * A staff with three spells: fireball, a heal for the player and nearby
 * allies, and a short-range teleport. Every cast costs durability.
 */
public class MagicStaffItem extends class_1792 {
    public static final int DURABILITY = 600;
    public static final int FIREBALL_COST = 1;
    public static final int HEAL_COST = 3;
    public static final int TELEPORT_COST = 2;
    public static final int MAX_FIREBALLS = 5;
    /** Heal and teleport casts allowed per second. */
    public static final int MAX_CASTS_PER_SECOND = 2;
    public static final float HEAL_AMOUNT = 6.0F;
    public static final double HEAL_RADIUS = 8.0;
    public static final double TELEPORT_RANGE = 20.0;
    /** Blocks below the ray's target to also test for ground. */
    public static final int TELEPORT_GROUND_SEARCH = 4;

    /** Per-player cast counters: {window start tick, casts in window}. */
    private static final Map<class_1657, int[]> CASTS = new WeakHashMap<>();

    public MagicStaffItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        // On the client the stack is returned without casting; the spell and its durability cost
        // run only on the server.
        if (world.field_9236) {
            return class_1271.method_22427(stack);
        }
        StaffSpell spell = ModComponents.getStaffSpell(stack);
        // Fireball has no rate limit; it is capped by MAX_FIREBALLS instead.
        boolean cast = switch (spell) {
            case FIREBALL -> castFireball(world, player);
            // The rate check runs first, so an attempt that then fails still uses one of the
            // second's casts.
            case HEAL -> withinRate(player) && castHeal((class_3218) world, player);
            case TELEPORT -> withinRate(player) && castTeleport((class_3218) world, player);
        };
        // A failed cast costs no durability.
        if (!cast) {
            return class_1271.method_22431(stack);
        }
        int cost = spell == StaffSpell.FIREBALL ? FIREBALL_COST
                : spell == StaffSpell.HEAL ? HEAL_COST : TELEPORT_COST;
        stack.method_7970(cost, player, class_1309.method_56079(hand));
        return class_1271.method_22427(stack);
    }

    /** True while the player has casts left in the current one-second window. */
    private static boolean withinRate(class_1657 player) {
        // {window start tick, count}; start tick initialized outside the
        // window so the first cast always proceeds
        int[] window = CASTS.computeIfAbsent(player, p -> new int[]{Integer.MIN_VALUE, 0});
        if ((long) player.field_6012 - window[0] >= 20 || player.field_6012 < window[0]) {
            window[0] = player.field_6012;
            window[1] = 0;
        }
        // The count rises before the comparison, so refused attempts also count toward the limit.
        return ++window[1] <= MAX_CASTS_PER_SECOND;
    }

    /** Staff fireballs of the player still around (their count is the cap). */
    public static int countFireballs(class_1937 world, class_1657 player) {
        // Only fireballs owned by this player and within 160 blocks of their box are counted; ones
        // farther away do not count toward the cap.
        return world.method_8390(StaffFireballEntity.class,
                player.method_5829().method_1014(160.0),
                e -> e.method_24921() == player).size();
    }

    /** Spawns a fireball unless the player already has the maximum in flight. */
    public static boolean castFireball(class_1937 world, class_1657 player) {
        // Checked before spawning, so at most MAX_FIREBALLS are counted in range.
        if (countFireballs(world, player) >= MAX_FIREBALLS) {
            return false;
        }
        world.method_8649(StaffFireballEntity.create(world, player, player.method_5828(1.0F)));
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14970, class_3419.field_15248, 0.6F, 1.2F);
        return true;
    }

    /** Heals the player and nearby allies; returns how many were healed. */
    public static int healAround(class_3218 world, class_1657 player) {
        class_238 box = player.method_5829().method_1014(HEAL_RADIUS);
        // The box is a cube; the squared-distance test narrows it to an 8-block sphere. The caster
        // passes the filter too, unless method_7325 is true.
        List<class_1309> targets = world.method_8390(class_1309.class, box, e ->
                e.method_5805() && e.method_5858(player) <= HEAL_RADIUS * HEAL_RADIUS
                        && (e instanceof class_1657 p && !p.method_7325()
                        || e instanceof class_1321 t && t.method_6181()
                        || e instanceof class_1496 h && h.method_6727()));
        for (class_1309 e : targets) {
            e.method_6025(HEAL_AMOUNT);
            Fx.particles(world, class_2398.field_11201, e.method_23317(), e.method_23323(0.8), e.method_23321(),
                    3, 0.3, 0.3, 0.3, 0.0);
        }
        // castHeal ignores this count and always succeeds, so a heal costs durability even when no
        // one is hurt.
        return targets.size();
    }

    private static boolean castHeal(class_3218 world, class_1657 player) {
        healAround(world, player);
        Fx.particles(world, class_2398.field_11211, player.method_23317(), player.method_23318() + 0.2,
                player.method_23321(), 20, HEAL_RADIUS / 3.0, 0.2, HEAL_RADIUS / 3.0, 0.0);
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_26980, class_3419.field_15248, 1.0F, 1.4F);
        return true;
    }

    /** The landing spot for the look ray, or null if no safe spot is found. */
    @Nullable
    public static class_243 findTeleportTarget(class_1937 world, class_1657 player) {
        class_239 hit = player.method_5745(TELEPORT_RANGE, 1.0F, false);
        // On a block hit, start one block off the hit face; otherwise at the
        // ray's end point. The hit kind is checked before the cast.
        class_2338 start = hit instanceof class_3965 block && hit.method_17783() == class_239.class_240.field_1332
                ? block.method_17777().method_10093(block.method_17780())
                : class_2338.method_49638(hit.method_17784());
        // Tries the start block and up to 4 blocks below it, 5 spots in all, taking the highest
        // safe one.
        for (int dy = 0; dy <= TELEPORT_GROUND_SEARCH; dy++) {
            class_243 spot = standAt(world, player, start.method_10087(dy));
            if (spot != null) {
                return spot;
            }
        }
        // A wall was hit: try standing on top of the hit block.
        if (hit instanceof class_3965 block && hit.method_17783() == class_239.class_240.field_1332
                && block.method_17780().method_10166().method_10179()) {
            return standAt(world, player, block.method_17777().method_10084());
        }
        return null;
    }

    /** Where the player would stand with their feet at {@code feet}, or null if that spot is unsafe. */
    @Nullable
    private static class_243 standAt(class_1937 world, class_1657 player, class_2338 feet) {
        // A spot fails if method_31606 holds at the feet or the block below fails method_26206 on
        // its upward face.
        if (world.method_31606(feet) || !world.method_8320(feet.method_10074())
                .method_26206(world, feet.method_10074(), class_2350.field_11036)) {
            return null;
        }
        class_243 pos = class_243.method_24955(feet);
        // The player's box for the current pose is moved to the spot; it must collide with nothing
        // and fail method_22345.
        class_238 box = player.method_18377(player.method_18376()).method_30757(pos);
        boolean free = world.method_8587(player, box) && !world.method_22345(box);
        return free ? pos : null;
    }

    private static boolean castTeleport(class_3218 world, class_1657 player) {
        class_243 target = findTeleportTarget(world, player);
        if (target == null) {
            // The message goes to the player; returning false means no durability is spent.
            player.method_7353(class_2561.method_43471("message.syrotia.staff_no_spot")
                    .method_27692(class_124.field_1080), true);
            return false;
        }
        // departure burst + sound at the old spot
        Fx.particles(world, class_2398.field_11214, player.method_23317(), player.method_23323(0.5),
                player.method_23321(), 30, 0.3, 0.6, 0.3, 0.2);
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14879, class_3419.field_15248, 0.8F, 1.2F);
        player.method_5848();
        // Move the player, syncing the new position to the client
        player.method_5859(target.field_1352, target.field_1351, target.field_1350);
        player.field_6017 = 0.0F;
        Fx.particles(world, class_2398.field_23190, target.field_1352, target.field_1351 + 1.0, target.field_1350,
                30, 0.3, 0.6, 0.3, 0.05);
        world.method_43128(null, target.field_1352, target.field_1351, target.field_1350,
                class_3417.field_14879, class_3419.field_15248, 0.8F, 1.2F);
        return true;
    }

    /** The storm shard is the only repair material. */
    @Override
    public boolean method_7878(class_1799 stack, class_1799 ingredient) {
        // No other item repairs the staff.
        return ingredient.method_31574(ModItems.STORM_SHARD);
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        StaffSpell spell = ModComponents.getStaffSpell(stack);
        tooltip.add(class_2561.method_43469("tooltip.syrotia.magic_staff.mode",
                spell.displayName().method_27692(class_124.field_1067))
                .method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43471("tooltip.syrotia.magic_staff.switch")
                .method_27692(class_124.field_1063));
        tooltip.add(class_2561.method_43469("tooltip.syrotia.magic_staff.fireball", FIREBALL_COST)
                .method_27692(class_124.field_1065));
        tooltip.add(class_2561.method_43469("tooltip.syrotia.magic_staff.heal", HEAL_COST)
                .method_27692(class_124.field_1060));
        tooltip.add(class_2561.method_43469("tooltip.syrotia.magic_staff.teleport", TELEPORT_COST)
                .method_27692(class_124.field_1076));
        tooltip.add(class_2561.method_43471("tooltip.syrotia.magic_staff.repair")
                .method_27692(class_124.field_1063));
    }
}
