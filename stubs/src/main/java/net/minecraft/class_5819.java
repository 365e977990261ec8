/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A source of random numbers. */
public interface class_5819 {
    /** A new random source. */
    static class_5819 method_43047() {
        java.util.Random random = new java.util.Random();
        return new class_5819() {
            @Override
            public int method_43048(int bound) {
                return random.nextInt(bound);
            }

            @Override
            public long method_43055() {
                return random.nextLong();
            }

            @Override
            public boolean method_43056() {
                return random.nextBoolean();
            }

            @Override
            public float method_43057() {
                return random.nextFloat();
            }

            @Override
            public double method_43058() {
                return random.nextDouble();
            }
        };
    }

    /** 0 (inclusive) to {@code bound} (exclusive). */
    int method_43048(int bound);

    long method_43055();

    boolean method_43056();

    /** 0 (inclusive) to 1 (exclusive). */
    float method_43057();

    /** 0 (inclusive) to 1 (exclusive). */
    double method_43058();
}
