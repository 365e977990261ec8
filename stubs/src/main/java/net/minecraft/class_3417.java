/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Sound constants; some are registry entries, the rest plain sound events. */
public class class_3417 {
    /**
     * Each plain sound here is just a new object with no id, unlike the game, where each of these
     * constants is a sound event registered under its own identifier.
     */
    public static final class_3414 field_14559 = new class_3414();
    public static final class_6880<class_3414> field_14581 = entry();
    public static final class_6880<class_3414> field_14606 = entry();
    public static final class_3414 field_14649 = new class_3414();
    public static final class_3414 field_14669 = new class_3414();
    public static final class_3414 field_14698 = new class_3414();
    public static final class_3414 field_14703 = new class_3414();
    public static final class_3414 field_14706 = new class_3414();
    public static final class_3414 field_14709 = new class_3414();
    public static final class_6880<class_3414> field_14717 = entry();
    public static final class_6880<class_3414> field_14725 = entry();
    public static final class_3414 field_14733 = new class_3414();
    public static final class_3414 field_14792 = new class_3414();
    public static final class_3414 field_14802 = new class_3414();
    public static final class_6880<class_3414> field_14806 = entry();
    public static final class_3414 field_14812 = new class_3414();
    public static final class_3414 field_14815 = new class_3414();
    public static final class_3414 field_14833 = new class_3414();
    public static final class_3414 field_14842 = new class_3414();
    public static final class_3414 field_14858 = new class_3414();
    public static final class_3414 field_14865 = new class_3414();
    public static final class_3414 field_14879 = new class_3414();
    public static final class_3414 field_14891 = new class_3414();
    public static final class_3414 field_14895 = new class_3414();
    public static final class_6880<class_3414> field_14896 = entry();
    public static final class_3414 field_14898 = new class_3414();
    public static final class_3414 field_14908 = new class_3414();
    public static final class_3414 field_14923 = new class_3414();
    /** The totem pop sound. */
    public static final class_3414 field_14931 = new class_3414();
    public static final class_3414 field_14947 = new class_3414();
    public static final class_3414 field_14956 = new class_3414();
    public static final class_3414 field_14959 = new class_3414();
    public static final class_3414 field_14964 = new class_3414();
    public static final class_3414 field_14970 = new class_3414();
    public static final class_3414 field_14981 = new class_3414();
    public static final class_3414 field_14991 = new class_3414();
    public static final class_6880<class_3414> field_15001 = entry();
    public static final class_3414 field_15043 = new class_3414();
    public static final class_3414 field_15045 = new class_3414();
    public static final class_3414 field_15055 = new class_3414();
    public static final class_3414 field_15072 = new class_3414();
    public static final class_3414 field_15099 = new class_3414();
    public static final class_3414 field_15102 = new class_3414();
    public static final class_3414 field_15104 = new class_3414();
    public static final class_3414 field_15136 = new class_3414();
    public static final class_3414 field_15150 = new class_3414();
    public static final class_6880<class_3414> field_15152 = entry();
    public static final class_3414 field_15166 = new class_3414();
    public static final class_3414 field_15193 = new class_3414();
    public static final class_3414 field_15195 = new class_3414();
    public static final class_3414 field_15213 = new class_3414();
    public static final class_3414 field_15233 = new class_3414();
    public static final class_6880<class_3414> field_17266 = entry();
    public static final class_3414 field_17481 = new class_3414();
    public static final class_3414 field_19197 = new class_3414();
    public static final class_3414 field_19344 = new class_3414();
    public static final class_6880<class_3414> field_21866 = entry();
    public static final class_3414 field_22463 = new class_3414();
    public static final class_6880<class_3414> field_23117 = entry();
    public static final class_3414 field_26980 = new class_3414();
    public static final class_3414 field_38075 = new class_3414();
    public static final class_3414 field_38830 = new class_3414();
    public static final class_3414 field_38831 = new class_3414();
    public static final class_3414 field_43154 = new class_3414();
    public static final class_3414 field_46934 = new class_3414();
    public static final class_3414 field_46935 = new class_3414();
    public static final class_3414 field_47195 = new class_3414();
    public static final class_3414 field_47196 = new class_3414();
    public static final class_6880<class_3414> field_49049 = entry();
    public static final class_3414 field_49785 = new class_3414();
    public static final class_3414 field_49924 = new class_3414();

    /**
     * Wraps a fresh sound event in an entry built with null as its key; in the game these
     * constants are registry references that carry their registry key.
     */
    private static class_6880<class_3414> entry() {
        return new class_6880.Entry<>(null, new class_3414());
    }
}
