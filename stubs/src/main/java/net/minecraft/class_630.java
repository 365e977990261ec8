/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Stream;

/** One part of an entity model: its rotation and its named child parts. */
public class class_630 {
    /** Rotation about the X axis, in radians. */
    public float field_3654;
    /** Rotation about the Y axis, in radians. */
    public float field_3675;
    /** Rotation about the Z axis, in radians. */
    public float field_3674;

    private final Map<String, class_630> children;

    public class_630(Map<String, class_630> children) {
        this.children = Map.copyOf(children);
    }

    /** The child part with the given name; throws if there is none. */
    public class_630 method_32086(String name) {
        class_630 child = children.get(name);
        if (child == null) {
            throw new NoSuchElementException("Can't find part " + name);
        }
        return child;
    }

    /** This part followed by all parts below it. */
    public Stream<class_630> method_32088() {
        return Stream.concat(Stream.of(this), children.values().stream().flatMap(class_630::method_32088));
    }

    /** Puts the part back to its rest rotation (none). */
    public void method_41923() {
        field_3654 = 0.0F;
        field_3675 = 0.0F;
        field_3674 = 0.0F;
    }

    /** Draws the part and its children (the stand-in draws nothing). */
    public void method_22698(class_4587 matrices, class_4588 vertices, int light, int overlay) {
    }
}
