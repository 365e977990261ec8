package dev.syrotia.ability;

import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1321;
import net.minecraft.class_1427;
import net.minecraft.class_1496;
import net.minecraft.class_1510;
import net.minecraft.class_1569;
import net.minecraft.class_1657;
import net.minecraft.class_3988;
import net.minecraft.class_4095;
import net.minecraft.class_4140;
import net.minecraft.class_5354;
import net.minecraft.class_7298;

import org.jetbrains.annotations.Nullable;

/**
 * Which entities the abilities may strike: monsters, or other mobs currently
 * hostile towards the attacker. Never players, the Ender Dragon, protected or
 * tamed mobs.
 */
public final class Targeting {
    private Targeting() {}

    public static boolean isValidTarget(@Nullable class_1297 attacker, class_1309 e) {
        if (!e.method_5805() || e.method_7325()) return false;
        // Only mob subclasses can be targets; players are excluded in any case.
        if (e instanceof class_1657 || !(e instanceof class_1308 mob)) return false;
        if (e instanceof class_1510) return false;
        if (isProtected(e)) return false;
        if (e instanceof class_1321 tameable && tameable.method_6181()) return false;
        if (e instanceof class_1496 horse && horse.method_6727()) return false;
        // Never the attacker itself, its teammates, or what it rides with.
        if (attacker != null && (e == attacker || attacker.method_5722(e)
                || attacker.method_5794(e))) return false;
        // Runs after the protection, tame and attacker checks, so even a monster is spared if it
        // fails any of them.
        if (e instanceof class_1569) return true; // monsters are always valid

        // With no attacker, non-monsters are never valid.
        return attacker != null && isHostileTowards(mob, attacker);
    }

    /** Merchants, non-monster golems and allays. */
    public static boolean isProtected(class_1309 entity) {
        // && binds tighter than ||, so a golem is protected only when it is not also a monster.
        return entity instanceof class_3988
                || entity instanceof class_1427 && !(entity instanceof class_1569)
                || entity instanceof class_7298;
    }

    /**
     * Whether a mob is currently targeting or angry at the given entity, by its
     * target, its anger, or its brain's attack-target and angry-at memories.
     */
    public static boolean isHostileTowards(class_1308 mob, class_1297 attacker) {
        // Compared by identity, not by UUID.
        if (mob.method_5968() == attacker) return true;
        // Anger is compared by UUID, so it matches without needing the entity instance.
        if (mob instanceof class_5354 angerable
                && attacker.method_5667().equals(angerable.method_29508())) return true;
        class_4095<?> brain = mob.method_18868();
        // Each memory is checked for presence before it is read; the attack-target memory is
        // compared by identity, the angry-at memory by UUID.
        if (brain.method_18896(class_4140.field_22355)
                && brain.method_46873(class_4140.field_22355)
                        .filter(t -> t == attacker).isPresent()) return true;
        return brain.method_18896(class_4140.field_22333)
                && brain.method_46873(class_4140.field_22333)
                        .filter(attacker.method_5667()::equals).isPresent();
    }
}
