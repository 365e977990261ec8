/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** Where and how an entity arrives when it changes place (possibly in another world). */
public class class_5454 {
    /** Nothing happens after arrival. */
    public static final class_9823 field_52245 = entity -> {
    };
    /** Tells the client about the trip through a portal (nothing to send in the stand-in). */
    public static final class_9823 field_52246 = entity -> {
    };
    /** Keeps the arrival area loaded (always loaded in the stand-in). */
    public static final class_9823 field_52247 = entity -> {
    };

    final class_3218 world;
    final class_243 pos;
    final class_243 velocity;
    final float yaw;
    final float pitch;
    final class_9823 postTransition;

    public class_5454(class_3218 world, class_243 pos, class_243 velocity, float yaw, float pitch,
            class_9823 postTransition) {
        this.world = world;
        this.pos = pos;
        this.velocity = velocity;
        this.yaw = yaw;
        this.pitch = pitch;
        this.postTransition = postTransition;
    }

    /** Runs after the entity arrived. */
    @FunctionalInterface
    public static interface class_9823 {
        void onTransition(class_1297 entity);

        /** This, then {@code next}. */
        default class_9823 then(class_9823 next) {
            return entity -> {
                onTransition(entity);
                next.onTransition(entity);
            };
        }
    }
}
