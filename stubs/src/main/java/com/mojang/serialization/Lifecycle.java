/* Stand-in for DataFixerUpper (not the real thing): written from the mod's callers. */
package com.mojang.serialization;

/** How settled a piece of registry data is. */
public final class Lifecycle {
    private static final Lifecycle STABLE = new Lifecycle();

    private Lifecycle() {}

    /** The lifecycle of data that is safe to rely on. */
    public static Lifecycle stable() {
        return STABLE;
    }
}
