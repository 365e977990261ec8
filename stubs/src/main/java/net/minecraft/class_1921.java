/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** How something is drawn: the blending and culling kind, and the texture for entity layers. */
public class class_1921 {
    private static final class_1921 TRANSLUCENT = new class_1921("translucent", null);
    private static final class_1921 CUTOUT = new class_1921("cutout", null);

    private final String name;
    private final class_2960 texture;

    private class_1921(String name, class_2960 texture) {
        this.name = name;
        this.texture = texture;
    }

    /** Translucent blocks. */
    public static class_1921 method_23583() {
        return TRANSLUCENT;
    }

    /** Blocks with fully transparent holes. */
    public static class_1921 method_23581() {
        return CUTOUT;
    }

    /** Glowing (emissive) entity parts with the given texture. */
    public static class_1921 method_23026(class_2960 texture) {
        return new class_1921("eyes", texture);
    }

    /** Entity models with the given texture, cut out and drawn from both sides. */
    public static class_1921 method_23580(class_2960 texture) {
        return new class_1921("entity_cutout_no_cull", texture);
    }

    /** Armor with the given texture, cut out and drawn from both sides. */
    public static class_1921 method_25448(class_2960 texture) {
        return new class_1921("armor_cutout_no_cull", texture);
    }
}
