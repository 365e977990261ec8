/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import com.mojang.serialization.DynamicOps;

/** The NBT data format for codecs. */
public class class_2509 implements DynamicOps<class_2520> {
    public static final class_2509 field_11560 = new class_2509();

    private class_2509() {
    }
}
