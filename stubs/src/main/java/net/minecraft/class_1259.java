/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A boss bar: name, color, style and flags. */
public class class_1259 {
    protected class_2561 name;
    protected class_1260 color;
    protected class_1261 style;
    protected boolean darkenSky;
    protected boolean dragonMusic;

    public class_1259(class_2561 name, class_1260 color, class_1261 style) {
        this.name = name;
        this.color = color;
        this.style = style;
    }

    /** The bar's title (read by the host and tests). */
    public class_2561 name() {
        return name;
    }

    /** The bar's color (read by the host and tests). */
    public class_1260 color() {
        return color;
    }

    /** Sets whether the sky darkens while the bar shows; returns this bar. */
    public class_1259 method_5406(boolean darkenSky) {
        this.darkenSky = darkenSky;
        return this;
    }

    /** Sets whether boss music plays while the bar shows; returns this bar. */
    public class_1259 method_5411(boolean dragonMusic) {
        this.dragonMusic = dragonMusic;
        return this;
    }

    public static enum class_1260 {
        field_5780,
        field_5782,
        field_5783,
        field_5784
    }

    public static enum class_1261 {
        field_5791,
        field_5796
    }
}
