/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** An item type. Holds the values its settings were given. */
public class class_1792 implements class_1935 {
    /** Id of an item's base attack damage modifier. */
    public static final class_2960 field_8006 = class_2960.method_60654("base_attack_damage");
    /** Id of an item's base attack speed modifier. */
    public static final class_2960 field_8001 = class_2960.method_60654("base_attack_speed");

    final int maxCount;
    final int maxDamage;
    private final class_1814 rarity;
    private final boolean fireproof;
    private final class_4174 food;
    final Components components;

    public class_1792(class_1793 settings) {
        this.maxCount = settings.maxCount;
        this.maxDamage = settings.maxDamage;
        this.rarity = settings.rarity;
        this.fireproof = settings.fireproof;
        this.food = settings.food;
        this.components = new Components(new LinkedHashMap<>(settings.components));
    }

    /** Right-click use in the air; passes by default. */
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1271.method_22430(user.method_5998(hand));
    }

    /** Use on a block; passes by default. */
    public class_1269 method_7884(class_1838 context) {
        return class_1269.field_5811;
    }

    /** The animation while the item is being used (none by default). */
    public class_1839 method_7853(class_1799 stack) {
        return null;
    }

    /** How many ticks the item can be used for at most. */
    public int method_7881(class_1799 stack, class_1309 user) {
        return 0;
    }

    /** Called every tick while the item is being used. */
    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
    }

    /** Called when the user lets go before the use time ran out. */
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
    }

    /** Called after the item hit {@code target} in melee. */
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        return false;
    }

    /** Called after the melee hit dealt its damage (durability cost goes here). */
    public void method_59978(class_1799 stack, class_1309 target, class_1309 attacker) {
    }

    /** Whether {@code miner} may break a block while holding this item. */
    public boolean method_7885(class_2680 state, class_1937 world, class_2338 pos, class_1657 miner) {
        return true;
    }

    public int method_7837() {
        return 0;
    }

    /** Whether {@code ingredient} repairs {@code stack}. */
    public boolean method_7878(class_1799 stack, class_1799 ingredient) {
        return false;
    }

    /** Adds the item's tooltip lines. */
    public void method_7851(class_1799 stack, class_9635 context, List<class_2561> tooltip, class_1836 type) {
    }

    /** Whether the stack is drawn with the enchantment glint. */
    public boolean method_7886(class_1799 stack) {
        return false;
    }

    /** The translation key of the stack's name. */
    public String method_7866(class_1799 stack) {
        return this.method_7876();
    }

    /**
     * The item's translation key, from its id in the item registry: "item.namespace.path". An item
     * not in the registry reads as the registry's default, air.
     */
    public String method_7876() {
        class_2960 id = class_7923.field_41178.method_10221(this);
        return id == null ? "item.minecraft.air" : "item." + id.method_12836() + "." + id.method_12832();
    }

    /** The item's display name. */
    public class_2561 method_7848() {
        return class_2561.method_43471(this.method_7876());
    }

    /** Whether the item may be stored inside container items. */
    public boolean method_31568() {
        return true;
    }

    /** Called when an item entity holding this item is destroyed. */
    public void method_33261(class_1542 entity) {
    }

    /** Ray-casts from the player's eyes; the stand-in traces nothing and returns null. */
    protected static class_239 method_7872(class_1937 world, class_1657 player, class_3959.class_242 fluidHandling) {
        // The player's look, from the eyes out to the block reach.
        class_243 eye = player.method_33571();
        return world.method_17742(new class_3959(eye, eye.method_1019(player.method_5720().method_1021(player.method_55754())),
                class_3959.class_3960.field_17558, fluidHandling, player));
    }

    /** The item's default data components. */
    public Components method_57347() {
        return this.components;
    }

    /** The item's own attribute modifiers (none by default). */
    public class_9285 method_7844() {
        return class_9285.field_49326;
    }

    /**
     * Fabric API's item hook: whether a component change of the held stack replays the
     * re-equip animation.
     */
    public boolean allowComponentsUpdateAnimation(class_1657 player, class_1268 hand, class_1799 oldStack,
                                                  class_1799 newStack) {
        return true;
    }

    /** Item settings: a builder of the values an item is created with. */
    public static class class_1793 {
        int maxCount = 64;
        int maxDamage;
        class_1814 rarity = class_1814.field_8906;
        boolean fireproof;
        class_4174 food;
        final Map<class_9331<?>, Object> components = new LinkedHashMap<>();

        public class_1793 method_7894(class_1814 rarity) {
            this.rarity = rarity;
            return this;
        }

        /** Sets the durability. */
        public class_1793 method_7895(int maxDamage) {
            this.maxDamage = maxDamage;
            return this;
        }

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        /** Makes the item survive fire and lava. */
        public class_1793 method_24359() {
            this.fireproof = true;
            return this;
        }

        public class_1793 method_19265(class_4174 food) {
            this.food = food;
            return this;
        }

        /** Sets a default data component. */
        public <T> class_1793 method_57349(class_9331<T> type, T value) {
            this.components.put(type, value);
            return this;
        }

        /** Sets the default attribute modifiers component. */
        public class_1793 method_57348(class_9285 modifiers) {
            return this.method_57349(class_9334.field_49636, modifiers);
        }
    }

    /** What a tooltip is built with. */
    public static class class_9635 {
    }

    /** Stand-in type of {@link #method_57347}'s result (the mod never names it): a component map. */
    public static final class Components {
        final Map<class_9331<?>, Object> values;

        Components(Map<class_9331<?>, Object> values) {
            this.values = values;
        }

        /** The component's value, or {@code fallback} when it is absent. */
        @SuppressWarnings("unchecked")
        public <T> T method_57830(class_9331<? extends T> type, T fallback) {
            Object value = this.values.get(type);
            return value != null ? (T) value : fallback;
        }
    }
}
