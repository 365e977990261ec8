/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** The game's own model layers that the mod draws with. */
public class class_5602 {
    /** The shield. */
    public static final class_5601 field_27595 = layer("shield");
    /** The horse. */
    public static final class_5601 field_27602 = layer("horse");
    /** A villager-shaped body. */
    public static final class_5601 field_27627 = layer("villager");
    /** A biped (humanoid) body. */
    public static final class_5601 field_27638 = layer("biped");
    /** The trident. */
    public static final class_5601 field_27668 = layer("trident");
    /** The model the mod draws its storm lord with. */
    public static final class_5601 field_27684 = layer("lord");

    private static class_5601 layer(String name) {
        return new class_5601(class_2960.method_60655("minecraft", name), "main");
    }
}
