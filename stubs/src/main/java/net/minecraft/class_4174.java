/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** What eating an item gives. */
public class class_4174 {
    private final int nutrition;
    private final float saturation;
    private final boolean alwaysEdible;
    private final List<Effect> effects;

    private class_4174(int nutrition, float saturation, boolean alwaysEdible, List<Effect> effects) {
        this.nutrition = nutrition;
        this.saturation = saturation;
        this.alwaysEdible = alwaysEdible;
        this.effects = List.copyOf(effects);
    }

    /** An effect applied on eating with the given chance. */
    private record Effect(class_1293 effect, float chance) {
    }

    public static class class_4175 {
        private int nutrition;
        private float saturation;
        private boolean alwaysEdible;
        private final List<Effect> effects = new ArrayList<>();

        public class_4175() {
        }

        public class_4175 method_19238(int nutrition) {
            this.nutrition = nutrition;
            return this;
        }

        public class_4175 method_19237(float saturation) {
            this.saturation = saturation;
            return this;
        }

        /** Edible even when not hungry. */
        public class_4175 method_19240() {
            this.alwaysEdible = true;
            return this;
        }

        public class_4175 method_19239(class_1293 effect, float chance) {
            effects.add(new Effect(effect, chance));
            return this;
        }

        public class_4174 method_19242() {
            return new class_4174(nutrition, saturation, alwaysEdible, effects);
        }
    }
}
