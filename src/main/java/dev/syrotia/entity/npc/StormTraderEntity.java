/*
 * Runs a shard-priced trader whose offer list is filled by method_7237, using the sell helper for
 * item offers and addBook for registry-keyed offers. On each method_5958 call it first adds a
 * storm contract offer once to an already-built list that lacks one. It then sets a home at the
 * current block if none exists, and counts restockTimer up to RESTOCK_TICKS before calling
 * method_19275 on every offer. Home and restockTimer are saved to and loaded from NBT. Sneak-using
 * a storm contract on it hands the stack to Contracts.turnIn instead of the normal interaction.
 */
package dev.syrotia.entity.npc;

import dev.syrotia.contract.Contracts;
import dev.syrotia.registry.ModItems;
import dev.syrotia.registry.ModPotions;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1347;
import net.minecraft.class_1358;
import net.minecraft.class_1361;
import net.minecraft.class_1364;
import net.minecraft.class_1370;
import net.minecraft.class_1374;
import net.minecraft.class_1379;
import net.minecraft.class_1390;
import net.minecraft.class_1657;
import net.minecraft.class_1772;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_1847;
import net.minecraft.class_1887;
import net.minecraft.class_1889;
import net.minecraft.class_1893;
import net.minecraft.class_1914;
import net.minecraft.class_1916;
import net.minecraft.class_1935;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2512;
import net.minecraft.class_3222;
import net.minecraft.class_3989;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7924;
import net.minecraft.class_8111;
import net.minecraft.class_9306;

import org.jetbrains.annotations.Nullable;

public class StormTraderEntity extends class_3989 {

    /**
     * Counted in method_5958 calls; when restockTimer reaches it, every offer gets method_19275
     * and the counter returns to 0.
     */
    public static final int RESTOCK_TICKS = 24000;
    /**
     * Passed with home to method_18408 on every setHome call.
     */
    public static final int HOME_RADIUS = 10;

    /**
     * Stays null until the first method_5958 call or an NBT load supplies one, and is written to
     * NBT only when set.
     */
    @Nullable
    private class_2338 home;
    private int restockTimer;
    /**
     * Not saved to NBT, so the contract check runs once again after each load; the noneMatch test
     * keeps a second contract offer from being added.
     */
    private boolean contractTradeChecked;

    public StormTraderEntity(class_1299<? extends StormTraderEntity> type, class_1937 world) {
        super(type, world);
        this.method_5971();
    }

    public static class_5132.class_5133 createStormTraderAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23719, 0.5)
                .method_26868(class_5134.field_23716, 30.0);
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(1, new class_1390(this));
        this.field_6201.method_6277(1, new class_1374(this, 0.5));
        this.field_6201.method_6277(1, new class_1364(this));
        this.field_6201.method_6277(4, new class_1370(this, 0.35));
        this.field_6201.method_6277(8, new class_1379(this, 0.35));
        this.field_6201.method_6277(9, new class_1358(this, class_1657.class, 3.0F, 1.0F));
        this.field_6201.method_6277(10, new class_1361(this, class_1308.class, 8.0F));
    }

    @Override
    protected void method_7237() {
        // Offers are appended in this order, and the contract offer comes last; method_5958 adds
        // the same offer to lists built without it.
        class_1916 offers = this.method_8264();
        offers.add(sell(ModItems.STORM_APPLE, 1, 4, 12));
        offers.add(sell(ModItems.ENCHANTED_STORM_APPLE, 1, 24, 3));
        // Built directly instead of through sell because the result comes from
        // class_1844.method_57400, but it keeps sell's 5 and 0.05f values.
        offers.add(new class_1914(
                new class_9306(ModItems.STORM_SHARD, 6),
                class_1844.method_57400(class_1802.field_8574, class_1847.field_8980),
                8, 5, 0.05f));
        offers.add(new class_1914(
                new class_9306(ModItems.STORM_SHARD, 6),
                class_1844.method_57400(class_1802.field_8574, ModPotions.STORM_RESISTANCE),
                8, 5, 0.05f));
        offers.add(sell(ModItems.RING_OF_SPEED, 1, 24, 2));
        offers.add(sell(ModItems.RING_OF_NIGHT_VISION, 1, 24, 2));
        offers.add(sell(ModItems.RING_OF_STRENGTH, 1, 24, 2));
        offers.add(sell(ModItems.RING_OF_JUMPING, 1, 24, 2));
        offers.add(sell(ModItems.THUNDER_CORE, 1, 32, 2));
        // addBook adds nothing when the key is absent from the registry, so the final list can be
        // shorter than the number of add calls here.
        addBook(offers, class_1893.field_9101, 1, 20);
        addBook(offers, class_1893.field_9119, 3, 12);
        addBook(offers, class_1893.field_9111, 4, 14);
        offers.add(sell(ModItems.STORM_STEED_SPAWN_EGG, 1, 40, 1));
        offers.add(sell(class_1802.field_8175, 1, 8, 4));
        offers.add(sell(class_1802.field_8894, 2, 3, 12));

        offers.add(sell(ModItems.MAGIC_STAFF, 1, 36, 1));
        offers.add(sell(ModItems.STORM_LIFT, 2, 6, 8));
        offers.add(sell(ModItems.STORM_TELEPORTER, 1, 12, 4));
        offers.add(sell(ModItems.STORM_LINK, 1, 8, 4));
        offers.add(sell(ModItems.STORM_CONTRACT, 1, 1, 16));
    }

    /**
     * Every offer made here costs shards storm shards for count of item, allows maxUses uses, and
     * uses fixed values 5 and 0.05f; e.g. sell(STORM_APPLE, 1, 4, 12) prices one apple at 4 shards
     * for 12 uses.
     */
    protected static class_1914 sell(class_1935 item, int count, int shards, int maxUses) {
        return new class_1914(new class_9306(ModItems.STORM_SHARD, shards),
                new class_1799(item, count), maxUses, 5, 0.05f);
    }

    /**
     * Looks the key up in the world's registry when offers are built, and adds an offer only if
     * the lookup finds an entry, with maxUses 3 and 10 in place of sell's 5.
     */
    private void addBook(class_1916 offers, class_5321<class_1887> key, int level, int shards) {
        this.method_37908().method_30349().method_30530(class_7924.field_41265).method_40264(key).ifPresent(
                entry -> offers.add(new class_1914(
                        new class_9306(ModItems.STORM_SHARD, shards),
                        class_1772.method_7808(new class_1889(entry, level)),
                        3, 10, 0.05f)));
    }

    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        // A sneaking player holding a contract never reaches super: the server side passes the
        // held stack to Contracts.turnIn, and both sides return method_29236 of the world's client
        // flag.
        if (player.method_5715() && stack.method_31574(ModItems.STORM_CONTRACT)) {
            if (player instanceof class_3222 sp) {
                Contracts.turnIn(sp, stack);
            }
            return class_1269.method_29236(this.method_37908().field_9236);
        }
        return super.method_5992(player, hand);
    }

    @Override
    protected void method_5958() {
        super.method_5958();

        // The contract trade is appended after the initial offer build so it
        // also shows up on worlds whose trades were already generated.
        if (!this.contractTradeChecked) {
            this.contractTradeChecked = true;
            class_1916 offers = this.method_8264();
            // An empty list is left alone; a list built later by method_7237 already holds the
            // contract offer.
            if (!offers.isEmpty() && offers.stream().noneMatch(o ->
                    o.method_8250().method_31574(ModItems.STORM_CONTRACT))) {
                offers.add(sell(ModItems.STORM_CONTRACT, 1, 1, 16));
            }
        }

        // A home loaded from NBT is kept; only an entity without one takes its current block.
        if (this.home == null) {
            this.setHome(this.method_24515());
        }
        // Pre-increment means the restock runs on the 24000th call since the last reset.
        if (++this.restockTimer >= RESTOCK_TICKS) {
            this.restockTimer = 0;
            this.method_8264().forEach(class_1914::method_19275);
        }
    }

    /**
     * Both NBT loading and the first tick go through here, so method_18408 always receives the
     * stored pos.method_10062() value and HOME_RADIUS.
     */
    public void setHome(class_2338 pos) {
        this.home = pos.method_10062();
        this.method_18408(this.home, HOME_RADIUS);
    }

    @Nullable
    public class_2338 getHome() {
        return this.home;
    }

    @Override
    public boolean method_5679(class_1282 source) {
        if (super.method_5679(source)) {
            return true;
        }
        // A holder with no key makes orElse(false) pass the decision to the checks below.
        class_6880<?> type = source.method_48793();
        // Any damage type in the "syrotia" namespace never hurts the trader, whoever caused
        // it.
        if (type.method_40230().map(k -> "syrotia".equals(k.method_29177().method_12836())).orElse(false)) {
            return true;
        }
        // These two keys return false before the player test, so the final expression never sees
        // them; the first matching check decides the result.
        if (source.method_49708(class_8111.field_44869) || source.method_49708(class_8111.field_42347)) {
            return false;
        }
        // Only direct player hits can hurt the trader
        return !(source.method_5529() instanceof class_1657)
                || source.method_5526() != source.method_5529();
    }

    @Override
    public boolean method_5974(double distanceSquared) {
        return false;
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        if (this.home != null) {
            nbt.method_10566("Home", class_2512.method_10692(this.home));
        }
        nbt.method_10569("RestockTimer", this.restockTimer);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // Going through setHome repeats the method_18408 call on load.
        class_2512.method_10691(nbt, "Home").ifPresent(this::setHome);
        this.restockTimer = nbt.method_10550("RestockTimer");
    }
}
