/*
 * Manages one active Storm Contract per player: sign rolls a template into a StormContract
 * component on a blank contract stack and stores the same random id in the player's ACTIVE
 * attachment. findActive and isValidFor match the contract by both that id and the owner uuid
 * string, so older or foreign contract items do not count. Progress arrives through the death
 * listener (onKill) and the periodic tick check for explore contracts, and both go through
 * advance, which rewrites the stack component. turnIn validates the contract, consumes items or
 * requires completion, clears the attachment, then calls reward; init must run once so that kills
 * are counted.
 */
package dev.syrotia.contract;

import com.mojang.serialization.Codec;

import dev.syrotia.SyroTia;
import dev.syrotia.entity.StormGuardianEntity;
import dev.syrotia.realm.ModDimensions;
import dev.syrotia.registry.ModComponents;
import dev.syrotia.registry.ModItems;

import java.util.List;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1569;
import net.minecraft.class_1661;
import net.minecraft.class_1772;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1889;
import net.minecraft.class_1893;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8779;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

/**
 * The Storm Contract: a blank {@link ModItems#STORM_CONTRACT} bound to its
 * signer. Each player has at most one active contract — the identity is an
 * {@link #ACTIVE} attachment holding the contract's id, and {@link #findActive}
 * locates that same-id contract in the inventory. Progress hooks live here;
 * reward rolls a small loot table.
 */
public final class Contracts {
    /**
     * Persistent active-contract id, kept across death.
     */
    public static final AttachmentType<Long> ACTIVE = AttachmentRegistry.<Long>builder()
            .persistent(Codec.LONG).copyOnDeath().buildAndRegister(SyroTia.id("active_contract"));

    /** The datapack tag listing contract-eligible storm dungeons. */
    public static final class_6862<class_3195> DUNGEONS =
            class_6862.method_40092(class_7924.field_41246, SyroTia.id("storm_dungeons"));

    /**
     * Advancement that turnIn grants through its "done" criterion, skipped when the server cannot
     * resolve this id.
     */
    public static final class_2960 ADVANCEMENT = SyroTia.id("storm_story/storm_contract");

    /** Explore contracts check dungeon containment at this interval. */
    public static final int EXPLORE_CHECK_INTERVAL = 20;

    /**
     * Objective blueprint: sign copies kind, target and needed into a new StormContract with
     * progress 0.
     */
    private record Template(String kind, String target, int needed) {}

    /**
     * sign picks one entry uniformly, so each of the seven has a 1 in 7 chance. Bring targets must
     * parse as item ids and specific kill targets must equal an entity type id string, since
     * describe, onKill and turnIn resolve or compare them that way.
     */
    private static final List<Template> TEMPLATES = List.of(
            new Template(StormContract.KILL, StormContract.ANY_HOSTILE, 12),
            new Template(StormContract.KILL, "syrotia:storm_spirit", 8),
            new Template(StormContract.BRING, "syrotia:storm_shard", 16),
            new Template(StormContract.BRING, "minecraft:copper_ingot", 24),
            new Template(StormContract.BRING, "minecraft:blaze_rod", 6),
            new Template(StormContract.GUARDIAN, "syrotia:storm_guardian", 1),
            new Template(StormContract.EXPLORE, "syrotia:storm_dungeon", 1));

    private Contracts() {}

    public static void init() {
        // Register only once; a second registration would run onKill twice per death and double
        // kill progress.
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
            // The instanceof pattern also filters out a null source entity, so environmental
            // deaths never count.
            if (source.method_5529() instanceof class_3222 player) {
                onKill(player, entity);
            }
        });
    }

    /** @return the active contract id, or {@code null} if none. */
    public static @Nullable Long activeId(class_3222 player) {
        // Null once abandon or turnIn has removed the attachment, or before the first signing.
        return player.getAttached(ACTIVE);
    }

    /** Finds the active contract item in the inventory, or {@code null}. */
    public static @Nullable class_1799 findActive(class_3222 player) {
        Long id = activeId(player);
        if (id == null) {
            return null;
        }
        class_1661 inv = player.method_31548();
        // Scans every slot by index and returns the first stack matching both id and owner, so
        // callers can rewrite that exact stack's component in place.
        for (int i = 0; i < inv.method_5439(); i++) {
            class_1799 stack = inv.method_5438(i);
            StormContract c = stack.method_57824(ModComponents.CONTRACT);
            // Unboxing id is safe here because the null case returned above; the owner check
            // rejects a copied component carrying the same id but signed by someone else.
            if (c != null && c.id() == id && c.owner().equals(player.method_5845())) {
                return stack;
            }
        }
        return null;
    }

    /** Whether {@code c} is the player's currently active contract. */
    public static boolean isValidFor(class_3222 player, StormContract c) {
        Long id = activeId(player);
        // Same id and owner test as findActive but without an inventory scan, so it works for a
        // stack passed in directly.
        return id != null && c.id() == id && c.owner().equals(player.method_5845());
    }

    /**
     * Signs a blank contract: either binds the single held blank, or takes one
     * from a stack (the rest stay blank). Replaces a previous active contract
     * whose item is no longer held, with a notice.
     *
     * @return {@code true} if it was a blank contract and was signed.
     */
    public static boolean sign(class_3222 player, class_1799 blank, class_5819 random) {
        // Rejects stacks that are already signed or are not the contract item.
        if (blank.method_57826(ModComponents.CONTRACT) || !blank.method_31574(ModItems.STORM_CONTRACT)) {
            return false;
        }
        // Only refuses when the active contract is still in the inventory; if the attachment is
        // set but its item is gone, signing continues and replaces it.
        if (findActive(player) != null) {
            msg(player, class_2561.method_43471("message.syrotia.contract.already"), class_124.field_1061);
            return false;
        }
        boolean replaced = activeId(player) != null;
        Template t = TEMPLATES.get(random.method_43048(TEMPLATES.size()));
        // A zero roll is remapped to 1, so a signed contract never carries id 0.
        long id = random.method_43055();
        if (id == 0L) {
            id = 1L;
        }
        StormContract c = new StormContract(t.kind(), t.target(), t.needed(), 0, player.method_5845(), id);
        class_1799 signed;
        // From a stack of several blanks, one is split off into a new signed stack and the rest
        // stay blank; a single blank is signed in place. Either way the signed stack has count 1.
        if (blank.method_7947() > 1) {
            blank.method_7934(1);
            signed = new class_1799(ModItems.STORM_CONTRACT);
            signed.method_57379(ModComponents.CONTRACT, c);
            player.method_31548().method_7398(signed);
        } else {
            blank.method_57379(ModComponents.CONTRACT, c);
        }
        // Overwriting the attachment makes any earlier contract item fail isValidFor from now on.
        player.setAttached(ACTIVE, id);
        msg(player, class_2561.method_43469(replaced
                ? "message.syrotia.contract.signed_replaced"
                : "message.syrotia.contract.signed", describe(c)), class_124.field_1075);
        player.method_37908().method_8396(null, player.method_24515(), class_3417.field_17481,
                class_3419.field_15248, 1.0f, 1.0f);
        return true;
    }

    /** Abandons the active contract: the item returns to its unsigned state. */
    public static void abandon(class_3222 player, class_1799 stack) {
        // The attachment is cleared only when this stack is the player's valid active contract, so
        // abandoning a stale or foreign contract leaves the real one intact; the component is
        // stripped either way.
        StormContract c = stack.method_57824(ModComponents.CONTRACT);
        if (c != null && isValidFor(player, c)) {
            player.removeAttached(ACTIVE);
        }
        stack.method_57381(ModComponents.CONTRACT);
        msg(player, class_2561.method_43471("message.syrotia.contract.abandoned"), class_124.field_1080);
    }

    public static class_2561 describe(StormContract c) {
        // Any kind other than kill, bring or guardian falls to the explore text; kill "#hostile"
        // uses a message taking only the count.
        return switch (c.kind()) {
            case StormContract.KILL -> StormContract.ANY_HOSTILE.equals(c.target())
                    ? class_2561.method_43469("contract.syrotia.kill_any", c.needed())
                    : class_2561.method_43469("contract.syrotia.kill", c.needed(),
                    class_7923.field_41177.method_10223(class_2960.method_60654(c.target())).method_5897());
            case StormContract.BRING -> class_2561.method_43469("contract.syrotia.bring", c.needed(),
                    class_7923.field_41178.method_10223(class_2960.method_60654(c.target())).method_7848());
            case StormContract.GUARDIAN -> class_2561.method_43471("contract.syrotia.guardian");
            default -> class_2561.method_43471("contract.syrotia.explore");
        };
    }

    /** Adds {@code amount} progress, clamped to the objective. */
    static void advance(class_3222 player, class_1799 stack, StormContract c, int amount) {
        // Completed contracts are left untouched, so extra kills or dungeon checks send no further
        // messages or sounds.
        if (c.isComplete()) {
            return;
        }
        // withProgress clamps to needed: progress 11 of 12 plus 1 gives 12 and completes, and
        // further calls return at the guard above.
        StormContract next = c.withProgress(c.progress() + amount);
        // The record is immutable, so the updated copy must be written back to the stack for
        // progress to persist.
        stack.method_57379(ModComponents.CONTRACT, next);
        msg(player, next.isComplete()
                        ? class_2561.method_43471("message.syrotia.contract.complete")
                        : class_2561.method_43469("message.syrotia.contract.progress",
                        next.progress(), next.needed()),
                class_124.field_1075);
        // The sound plays only on the step that completes the contract, since completed contracts
        // return early.
        if (next.isComplete()) {
            player.method_37908().method_8396(null, player.method_24515(), class_3417.field_14709,
                    class_3419.field_15248, 0.6f, 1.4f);
        }
    }

    public static void onKill(class_3222 player, class_1309 victim) {
        class_1799 stack = findActive(player);
        StormContract c = stack == null ? null : stack.method_57824(ModComponents.CONTRACT);
        if (c == null) {
            return;
        }
        // Guardian contracts count any StormGuardianEntity kill in any world; "#hostile" counts
        // class_1569 victims only inside a storm realm; other kill targets compare the victim's
        // type id string, e.g. "syrotia:storm_spirit". Bring and explore never advance here.
        boolean counts = switch (c.kind()) {
            case StormContract.GUARDIAN -> victim instanceof StormGuardianEntity;
            case StormContract.KILL -> StormContract.ANY_HOSTILE.equals(c.target())
                    ? victim instanceof class_1569 && ModDimensions.isStormRealm(victim.method_37908())
                    : class_1299.method_5890(victim.method_5864()).toString().equals(c.target());
            default -> false;
        };
        if (counts) {
            advance(player, stack, c, 1);
        }
    }

    /** Explore contracts: dungeon containment, checked every second. */
    public static void tick(MinecraftServer server) {
        // With an interval of 20, only ticks 0, 20, 40 and so on do any work.
        if (server.method_3780() % EXPLORE_CHECK_INTERVAL != 0) {
            return;
        }
        for (class_3222 player : server.method_3760().method_14571()) {
            // Skips the inventory scan for players with no active contract.
            if (activeId(player) == null) {
                continue;
            }
            class_1799 stack = findActive(player);
            StormContract c = stack == null ? null : stack.method_57824(ModComponents.CONTRACT);
            // Explore templates need 1, so the first positive containment check completes the
            // contract.
            if (c != null && StormContract.EXPLORE.equals(c.kind()) && !c.isComplete()
                    && isInDungeon(player.method_51469(), player)) {
                advance(player, stack, c, 1);
            }
        }
    }

    public static boolean isInDungeon(class_3218 world, class_1297 e) {
        // Asks the world's structure accessor for a structure in the DUNGEONS tag containing the
        // entity's block position, and reports whether one was found.
        return world.method_27056()
                .method_57560(e.method_24515(), DUNGEONS)
                .method_16657();
    }

    /**
     * Completes a fulfilled (or fulfillable) contract: consumes required
     * items, clears the active attachment, removes the contract item, grants
     * the reward, and grants the storm-contract advancement.
     *
     * @return {@code true} if turned in.
     */
    public static boolean turnIn(class_3222 player, class_1799 stack) {
        StormContract c = stack.method_57824(ModComponents.CONTRACT);
        if (c == null) {
            msg(player, class_2561.method_43471("message.syrotia.contract.blank"), class_124.field_1080);
            return false;
        }
        // Catches stale contracts replaced by a later signing and contracts signed by another
        // player.
        if (!isValidFor(player, c)) {
            msg(player, class_2561.method_43471("message.syrotia.contract.void"), class_124.field_1061);
            return false;
        }
        // Bring contracts ignore progress and count the items at turn-in time: needing 16 with 10
        // held reports 10/16 and consumes nothing.
        if (StormContract.BRING.equals(c.kind())) {
            class_1792 item = class_7923.field_41178.method_10223(class_2960.method_60654(c.target()));
            int have = count(player, item);
            if (have < c.needed()) {
                msg(player, class_2561.method_43469("message.syrotia.contract.missing", have, c.needed(),
                        item.method_7848()), class_124.field_1061);
                return false;
            }
            remove(player, item, c.needed());
        } else if (!c.isComplete()) {
            msg(player, class_2561.method_43469("message.syrotia.contract.progress", c.progress(), c.needed()),
                    class_124.field_1080);
            return false;
        }
        // The attachment is cleared before the reward, and the single-count signed stack is used
        // up, so the same contract cannot be turned in twice.
        player.removeAttached(ACTIVE);
        stack.method_7934(1);
        reward(player, c);
        // Guarded because the server reference can be null; an unknown advancement id just skips
        // the grant.
        class_8779 adv = player.method_5682() == null
                ? null
                : player.method_5682().method_3851().method_12896(ADVANCEMENT);
        if (adv != null) {
            player.method_14236().method_12878(adv, "done");
        }
        msg(player, class_2561.method_43471("message.syrotia.contract.rewarded"), class_124.field_1065);
        player.method_37908().method_8396(null, player.method_24515(), class_3417.field_14815,
                class_3419.field_15248, 1.0f, 1.0f);
        return true;
    }

    private static int count(class_3222 player, class_1792 item) {
        // Signed contract stacks are excluded from the total.
        int total = 0;
        class_1661 inv = player.method_31548();
        for (int i = 0; i < inv.method_5439(); i++) {
            class_1799 s = inv.method_5438(i);
            if (s.method_31574(item) && !s.method_57826(ModComponents.CONTRACT)) {
                total += s.method_7947();
            }
        }
        return total;
    }

    private static void remove(class_3222 player, class_1792 item, int amount) {
        class_1661 inv = player.method_31548();
        // Takes from matching stacks in slot order until the amount is covered: needing 16 from
        // stacks of 10 and 64 takes 10, then 6.
        for (int i = 0; i < inv.method_5439() && amount > 0; i++) {
            class_1799 s = inv.method_5438(i);
            if (s.method_31574(item)) {
                int take = Math.min(amount, s.method_7947());
                s.method_7934(take);
                amount -= take;
            }
        }
    }

    /** The contract's reward roll. Guardian/explore contracts roll better. */
    public static void reward(class_3222 player, StormContract c) {
        class_5819 random = player.method_59922();
        // Guardian and explore contracts count as hard.
        boolean hard = StormContract.GUARDIAN.equals(c.kind()) || StormContract.EXPLORE.equals(c.kind());
        // Shards range from 6 to 10 normally and 14 to 18 on hard contracts.
        give(player, new class_1799(ModItems.STORM_SHARD, (hard ? 14 : 6) + random.method_43048(5)));
        // One roll in [0, 1) picks a band: normal gives 5% steed egg, 10% thunder core, 30% ring,
        // 30% book, 25% apple; hard shifts the core band to 30% and the ring band to 10%.
        float roll = random.method_43057();
        if (roll < 0.05f) {
            give(player, new class_1799(ModItems.STORM_STEED_SPAWN_EGG));
        } else if (roll < (hard ? 0.35f : 0.15f)) {
            give(player, new class_1799(ModItems.THUNDER_CORE));
        } else if (roll < 0.45f) {
            class_1792[] rings = {ModItems.RING_OF_SPEED, ModItems.RING_OF_NIGHT_VISION,
                    ModItems.RING_OF_STRENGTH, ModItems.RING_OF_JUMPING};
            give(player, new class_1799(rings[random.method_43048(rings.length)]));
        } else if (roll < 0.75f) {
            // an enchanted book from a fixed pool
            List<class_5321<class_1887>> pool = List.of(
                    class_1893.field_9101, class_1893.field_9119,
                    class_1893.field_9111, class_1893.field_9118,
                    class_1893.field_9131);
            int pick = random.method_43048(pool.size());
            // Pick 0 gives level 1, pick 1 gives level 3, and picks 2 to 4 give level 4.
            int level = pick == 0 ? 1 : pick == 1 ? 3 : 4;
            // The key is resolved through the enchantment registry; if it is absent, no book is
            // given.
            player.method_56673().method_30530(class_7924.field_41265)
                    .method_40264(pool.get(pick))
                    .ifPresent(e -> give(player, class_1772.method_7808(
                            new class_1889(e, level))));
        } else {
            give(player, new class_1799(ModItems.ENCHANTED_STORM_APPLE));
        }
        // 40 on hard contracts and 20 otherwise, passed to method_7255.
        player.method_7255(hard ? 40 : 20);
    }

    private static void give(class_3222 player, class_1799 stack) {
        player.method_31548().method_7398(stack);
    }

    private static void msg(class_3222 player, class_2561 text, class_124 color) {
        // The true flag sends the colored text as the overlay message rather than to chat.
        player.method_7353(text.method_27661().method_27692(color), true);
    }

    /** Whether the held item is an unsigned, usable contract. */
    public static boolean isBlank(class_1799 stack) {
        // Same test that sign uses to decide whether a stack can be signed.
        return stack.method_31574(ModItems.STORM_CONTRACT) && !stack.method_57826(ModComponents.CONTRACT);
    }
}
