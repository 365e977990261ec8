package dev.syrotia.entity.ship;

import dev.syrotia.ModConfig;
import dev.syrotia.ability.UltManager;
import dev.syrotia.mixin.LivingEntityJumpingAccessor;
import dev.syrotia.registry.ModItems;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1690;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_4048;

/**
 * The Ship of Storms — a flying thundercloud boat piloted like a mount. Flight reuses vanilla
 * boat physics; jumping climbs and sneaking dives.
 */
public class StormShipEntity extends class_1690 {

    /**
     * Also bounds the seat layout: method_52533 places seat indices 0 to 3 in a two-by-two grid.
     */
    public static final int MAX_PASSENGERS = 4;
    public static final double CLIMB = 0.3;
    public static final double MAX_SPEED = 0.8;

    public StormShipEntity(class_1299<? extends class_1690> type, class_1937 world) {
        super(type, world);
        method_5875(true);
        method_47884(class_1690.class_1692.field_7723);
    }

    @Override
    protected int method_42281() {
        return MAX_PASSENGERS;
    }

    @Override
    public class_1792 method_7557() {
        return ModItems.STORM_SHIP;
    }

    @Override
    protected class_243 method_52533(class_1297 passenger, class_4048 dimensions, float scaleFactor) {
        // A rider missing from the passenger list gives -1, which is clamped to seat 0. Index 0 is
        // front-left, 1 front-right, 2 rear-left and 3 rear-right, and the offset is then turned
        // by the ship's yaw.
        int index = Math.max(0, method_5685().indexOf(passenger));
        double forward = index < 2 ? 0.35 : -0.55;            // fill the bow row first
        double side = index % 2 == 0 ? -0.35 : 0.35;
        if (method_5685().size() == 1) side = 0.0;            // lone rider sits centred
        return new class_243(side, dimensions.comp_2186() * 0.6, forward)
                .method_1024(-method_36454() * ((float) Math.PI / 180F));
    }

    @Override
    public void method_5773() {
        // Gravity is switched off again every tick, before the parent tick runs its physics.
        if (!method_5740()) method_5875(true);
        super.method_5773();
        class_243 v = method_18798();
        if (method_5787() && method_5642() instanceof class_1657 pilot) {
            boolean jump = ((LivingEntityJumpingAccessor) pilot).syrotia$isJumping();
            boolean sneak = pilot.method_5715();
            // With no input, vertical speed decays to 60% each tick instead of holding, so the
            // ship settles.
            double vy = jump ? CLIMB : sneak ? -CLIMB : v.field_1351 * 0.6;
            // At 0.5 the glide factor is 1.06, giving 0.53. At 0.9 it is 0.8/0.9, pulling speed
            // back to the cap. Below 0.05 speed is left alone, which also keeps MAX_SPEED /
            // horizontal away from tiny divisors.
            double horizontal = Math.sqrt(v.field_1352 * v.field_1352 + v.field_1350 * v.field_1350);
            // While airborne, horizontal speed grows by at most 6% per tick and is capped at MAX_SPEED.
            double glide = horizontal > 0.05 && !method_24828()
                    ? Math.min(1.06, MAX_SPEED / horizontal) : 1.0;
            method_18800(v.field_1352 * glide, vy, v.field_1350 * glide);
        } else if (method_5787()) {
            method_18800(v.field_1352 * 0.9, v.field_1351 * 0.5, v.field_1350 * 0.9);  // no player piloting: drift to a halt
        }
        if (!method_37908().field_9236) {
            // Neither the ship nor its riders build up fall distance.
            this.field_6017 = 0.0F;
            for (class_1297 passenger : method_5685()) passenger.field_6017 = 0.0F;
        } else if (method_5782() && !this.method_24828() && this.field_5974.method_43058() < ModConfig.density()) {
            method_37908().method_8406(class_2398.field_29644, method_23322(0.8), method_23318(), method_23325(0.8),
                    0.0, -0.05, 0.0);
        }
    }

    @Override
    protected void method_5793(class_1297 passenger) {
        super.method_5793(passenger);
        // Shield the passenger from fall damage if the ship is airborne.
        if (!method_37908().field_9236 && !this.method_24828()) {
            // Only leaving in midair grants this. Leaving on the ground grants nothing.
            UltManager.setFallImmunity(passenger.method_5667(), 200);
        }
    }

    @Override
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 source) {
        return false;   // the ship never takes fall damage
    }
}
