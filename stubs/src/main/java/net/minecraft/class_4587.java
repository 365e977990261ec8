/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

/**
 * A stack of transforms used while drawing: push copies the top entry, pop drops it, and scale,
 * translate and rotate change the top entry.
 */
public class class_4587 {
    private final Deque<Matrix4f> stack = new ArrayDeque<>();

    public class_4587() {
        stack.push(new Matrix4f());
    }

    /** Pushes a copy of the current transform. */
    public void method_22903() {
        stack.push(new Matrix4f(stack.peek()));
    }

    /** Drops the current transform, going back to the one before the matching push. */
    public void method_22909() {
        stack.pop();
    }

    public void method_22905(float x, float y, float z) {
        stack.peek().scale(x, y, z);
    }

    public void method_46416(float x, float y, float z) {
        stack.peek().translate(x, y, z);
    }

    public void method_22907(Quaternionf rotation) {
        stack.peek().rotate(rotation);
    }
}
