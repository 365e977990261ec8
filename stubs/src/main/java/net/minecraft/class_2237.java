/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A block that carries a block entity. */
public abstract class class_2237 extends class_2248 {
    protected class_2237(class_4970.class_2251 settings) {
        super(settings);
    }

    /** The block entity for a newly placed block; none by default. */
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return null;
    }

    /** The per-tick callback for this block's entity in {@code world}; none by default. */
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        return null;
    }

    /** {@code ticker} when {@code givenType} is {@code expectedType}, otherwise null. */
    @SuppressWarnings("unchecked")
    protected static <E extends class_2586, A extends class_2586> class_5558<A> method_31618(
            class_2591<A> givenType, class_2591<E> expectedType, class_5558<? super E> ticker) {
        return expectedType == givenType ? (class_5558<A>) ticker : null;
    }
}
