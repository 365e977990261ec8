/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A piece of armor. */
public class class_1738 extends class_1792 {
    private final class_6880<class_1741> material;
    private final class_8051 type;

    public class_1738(class_6880<class_1741> material, class_8051 type, class_1792.class_1793 settings) {
        super(settings);
        this.material = material;
        this.type = type;
    }

    /** The equipment slot the piece is worn in. */
    public class_1304 method_7685() {
        return this.type.slot;
    }

    /** The piece's own modifiers: its material's armor points for its kind, and toughness. */
    @Override
    public class_9285 method_7844() {
        class_1741 m = this.material.comp_349();
        class_2960 id = class_2960.method_60654("armor." + this.type.name());
        return class_9285.method_57480()
                .method_57487(class_5134.field_23724, new class_1322(id, m.defense.getOrDefault(this.type, 0),
                        class_1322.class_1323.field_6328), class_9274.ARMOR)
                .method_57487(class_5134.field_23725, new class_1322(id, m.toughness,
                        class_1322.class_1323.field_6328), class_9274.ARMOR)
                .method_57486();
    }

    /** The kind of armor piece, with the slot it is worn in. */
    public static enum class_8051 {
        /** Helmet. */
        field_41934(class_1304.field_6169),
        /** Chestplate. */
        field_41935(class_1304.field_6174),
        /** Leggings. */
        field_41936(class_1304.field_6172),
        /** Boots. */
        field_41937(class_1304.field_6166),
        /** Body armor (its slot is not modelled). */
        field_48838(null);

        private final class_1304 slot;

        class_8051(class_1304 slot) {
            this.slot = slot;
        }

        /**
         * The durability of a piece of this kind for the given material factor. The mod gives no
         * per-kind base, so every kind has one point per point of factor.
         */
        public int method_56690(int factor) {
            return factor;
        }
    }
}
