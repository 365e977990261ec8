/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A spawn egg. */
public class class_1826 extends class_1792 {
    private final class_1299<? extends class_1308> type;
    private final int primaryColor;
    private final int secondaryColor;

    public class_1826(class_1299<? extends class_1308> type, int primaryColor, int secondaryColor,
                      class_1792.class_1793 settings) {
        super(settings);
        this.type = type;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
    }

    /**
     * Spawns a mob of the egg's type in the block beside the clicked face, centred on it, sets it up
     * with the spawn-egg reason, and takes one egg from a player not in creative.
     */
    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        if (world.method_8608()) return class_1269.field_5812;
        class_2338 pos = context.method_8037().method_10093(context.method_8038());
        class_1308 mob = type.method_5883(world);
        mob.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, 0, 0);
        class_3218 serverWorld = (class_3218) world;
        mob.method_5943(serverWorld, serverWorld.method_8404(pos), class_3730.SPAWN_EGG, null);
        world.method_8649(mob);
        if (!context.method_8036().method_7337()) context.method_8041().method_7934(1);
        return class_1269.field_21466;
    }
}
