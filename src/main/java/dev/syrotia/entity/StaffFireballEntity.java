/*
 * A straight-flying fireball that create places one block along the normalised aim direction from
 * the owner's eye height, launched at 1.2 blocks per tick. On each server tick it is discarded
 * once its age passes MAX_AGE. Collisions are filtered to living entities accepted by
 * Targeting.isValidTarget. An entity hit deals DAMAGE and sets the target on fire, while a block
 * hit only shows particles and plays a sound. Damage aimed at the fireball itself is refused.
 */
package dev.syrotia.entity;

import dev.syrotia.Fx;
import dev.syrotia.ability.Targeting;
import dev.syrotia.registry.ModEntities;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1677;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

/**
 * The staff's fireball: flies straight, damages and ignites the valid living target it hits, only
 * shows a puff of particles on block impact, cannot be damaged and despawns after
 * {@link #MAX_AGE} ticks.
 */
public class StaffFireballEntity extends class_1677 {
    public static final float DAMAGE = 6.0F;
    public static final int MAX_AGE = 100; // 5 seconds

    public StaffFireballEntity(class_1299<? extends StaffFireballEntity> type, class_1937 world) {
        super(type, world);
    }

    public static StaffFireballEntity create(class_1937 world, class_1309 owner, class_243 direction) {
        StaffFireballEntity fireball = new StaffFireballEntity(ModEntities.STAFF_FIREBALL, world);
        fireball.method_7432(owner);
        // Normalising first fixes both the spawn offset and the speed for any nonzero direction:
        // for example, (0, 0, 5) becomes (0, 0, 1), so the fireball spawns one block ahead and
        // moves 1.2 blocks per tick.
        class_243 dir = direction.method_1029();
        fireball.method_5808(owner.method_23317() + dir.field_1352,
                owner.method_23320() - 0.1 + dir.field_1351,
                owner.method_23321() + dir.field_1350,
                owner.method_36454(), owner.method_36455());
        fireball.method_18799(dir.method_1021(1.2));
        return fireball;
    }

    // Despawns on the server once it is older than MAX_AGE.
    @Override
    public void method_5773() {
        super.method_5773();
        // The first age that passes this check is 101.
        if (!this.method_37908().field_9236 && this.field_6012 > MAX_AGE) {
            this.method_31472();
        }
    }

    @Override
    protected boolean method_26958(class_1297 entity) {
        // Only living entities that Targeting accepts for the owner can collide with the fireball,
        // and the fireball passes through everything else.
        return entity instanceof class_1309 living && Targeting.isValidTarget(this.method_24921(), living)
                && super.method_26958(entity);
    }

    @Override
    protected void method_7454(class_3966 hit) {
        if (this.method_37908().field_9236) return;
        if (!(hit.method_17782() instanceof class_1309 target)) return;
        if (!Targeting.isValidTarget(this.method_24921(), target)) return;

        class_1297 owner = this.method_24921();
        if (target.method_5643(this.method_48923().method_48804(this, owner), DAMAGE)) {
            // Fire is set only when the damage call returns true, so a rejected hit does not
            // ignite the target.
            target.method_5639(4.0F); // 4 seconds
        }
    }

    @Override
    protected void method_24920(class_3965 hit) {
        // Only a server world shows the impact effects; on the client the method returns at once.
        if (!(this.method_37908() instanceof class_3218 world)) return;

        class_243 p = hit.method_17784();
        Fx.particles(world, class_2398.field_11240, p.field_1352, p.field_1351, p.field_1350,
                8, 0.15, 0.15, 0.15, 0.02);
        Fx.particles(world, class_2398.field_11251, p.field_1352, p.field_1351, p.field_1350,
                4, 0.1, 0.1, 0.1, 0.01);
        world.method_43128(null, p.field_1352, p.field_1351, p.field_1350,
                class_3417.field_15102, class_3419.field_15248, 0.4F, 1.6F);
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        return false; // cannot be damaged
    }
}
