/* Stand-in for Fabric API (not the real thing): written from the mod's callers. */
package net.fabricmc.fabric.api.object.builder.v1.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_5132;

/** The default attributes of modded living entity types. */
public final class FabricDefaultAttributeRegistry {
    private static final Map<class_1299<? extends class_1309>, class_5132.class_5133> ATTRIBUTES = new HashMap<>();

    private FabricDefaultAttributeRegistry() {}

    public static void register(class_1299<? extends class_1309> type, class_5132.class_5133 builder) {
        ATTRIBUTES.put(type, builder);
    }

    /** The default attributes registered for {@code type}, or null (read by the game's living entities). */
    public static class_5132.class_5133 get(class_1299<?> type) {
        return ATTRIBUTES.get(type);
    }
}
