/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** The shield model: a plate and a handle. */
public class class_600 extends class_3879 {
    private final class_630 plate;
    private final class_630 handle;

    /** @param root a part with the children "plate" and "handle" */
    public class_600(class_630 root) {
        super(class_1921::method_23580);
        this.plate = root.method_32086("plate");
        this.handle = root.method_32086("handle");
    }

    /** Its shape: a "plate" and a "handle" under the root (the mod never names this). */
    public static class_5607 modelData() {
        return new class_5607(() -> new class_630(java.util.Map.of(
                "plate", new class_630(java.util.Map.of()),
                "handle", new class_630(java.util.Map.of()))));
    }

    public class_630 method_23775() {
        return plate;
    }

    public class_630 method_23774() {
        return handle;
    }
}
