/* Stand-in for Fabric API (not the real thing): written from the mod's callers. */
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1282;
import net.minecraft.class_1309;

/** Damage and death events of server-side living entities. */
public final class ServerLivingEntityEvents {
    /** Runs after a living entity took damage (also when all of it was blocked). */
    public static final Event<AfterDamage> AFTER_DAMAGE =
            new Event<>(listeners -> (entity, source, baseDamageTaken, damageTaken, blocked) -> {
                for (AfterDamage listener : listeners) {
                    listener.afterDamage(entity, source, baseDamageTaken, damageTaken, blocked);
                }
            });
    /** Runs after a living entity died. */
    public static final Event<AfterDeath> AFTER_DEATH = new Event<>(listeners -> (entity, source) -> {
        for (AfterDeath listener : listeners) listener.afterDeath(entity, source);
    });

    private ServerLivingEntityEvents() {}

    @FunctionalInterface
    public interface AfterDamage {
        /**
         * @param baseDamageTaken the damage before armor and other reductions
         * @param damageTaken     the damage actually taken
         * @param blocked         whether a shield blocked the hit
         */
        void afterDamage(class_1309 entity, class_1282 source, float baseDamageTaken, float damageTaken,
                boolean blocked);
    }

    @FunctionalInterface
    public interface AfterDeath {
        void afterDeath(class_1309 entity, class_1282 damageSource);
    }
}
