/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.Map;

/**
 * The client: its world, player and open screen (null when there is none), its options and the
 * parts the mod calls on. One instance per process, from {@link #method_1551()}.
 */
public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    /** The loaded world, or null. */
    public class_638 field_1687;
    /** The local player, or null. */
    public class_746 field_1724;
    /** The open screen, or null. */
    public class_437 field_1755;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public final class_702 field_1713 = new class_702();
    public final class_757 field_1773 = new class_757();
    private class_5599 entityModelLoader = new class_5599(Map.of());

    private class_310() {}

    /** The client. */
    public static class_310 method_1551() {
        return INSTANCE;
    }

    /** The entity model parts (the game's own layers only, until the host sets a loader). */
    public class_5599 method_31974() {
        return entityModelLoader;
    }

    /** Sets the entity model loader, once the host knows the model layers. */
    public void setEntityModelLoader(class_5599 loader) {
        this.entityModelLoader = loader;
    }

    /**
     * Opens the screen, or closes the open one when null. The stand-in has no window, so the host
     * sizes a new screen with {@link class_437#init}.
     */
    public void method_1507(class_437 screen) {
        this.field_1755 = screen;
    }
}
