/*
 * Implements a homing orb projectile that an owner fires at an optional target entity. While
 * field_9236 is false, each method_5773 call ages the orb against LIFETIME, finds the target again
 * from its saved UUID when only the UUID is known, steers the velocity toward the target's
 * mid-height, and passes any non-miss hit check result to method_59860. Both sides then move the
 * orb by its velocity, and the client adds a particle trail. Entity hits deal DAMAGE through a
 * STORM_WRATH source credited to the owner. pop is the single removal path, with particles and
 * sound on the server.
 */
package dev.syrotia.entity.boss;

import dev.syrotia.Fx;
import dev.syrotia.registry.ModDamageTypes;
import dev.syrotia.registry.ModEntities;
import dev.syrotia.registry.ModItems;

import java.util.UUID;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1321;
import net.minecraft.class_1657;
import net.minecraft.class_1675;
import net.minecraft.class_1676;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2604;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3856;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

import org.jetbrains.annotations.Nullable;

public class StormOrbEntity extends class_1676 implements class_3856 {

    public static final float DAMAGE = 4.0f;

    /**
     * Counted in method_5773 calls on the server: life is pre-incremented, so the orb pops on the
     * 101st call.
     */
    public static final int LIFETIME = 100;
    /**
     * SPEED is the length of the desired velocity; TURN_RATE is the blend fraction passed with it,
     * so a small value bends the path gradually instead of snapping toward the target.
     */
    public static final double SPEED = 0.28;
    public static final double TURN_RATE = 0.09;

    /**
     * targetUuid is what gets saved, while target is only a cached reference that is rebuilt from
     * the UUID after loading.
     */
    @Nullable
    private UUID targetUuid;
    @Nullable
    private class_1297 target;
    private int life;

    public StormOrbEntity(class_1299<? extends StormOrbEntity> type, class_1937 world) {
        super(type, world);
    }

    /**
     * Records the target both as a reference and as a UUID, then places the orb at the owner's x
     * and z at the height given by method_23323(0.7).
     */
    public StormOrbEntity(class_1937 world, class_1309 owner, @Nullable class_1297 target) {
        this(ModEntities.STORM_ORB, world);
        this.method_7432(owner);
        this.target = target;
        this.targetUuid = target == null ? null : target.method_5667();
        this.method_5814(owner.method_23317(), owner.method_23323(0.7), owner.method_23321());
    }

    /**
     * Registers no tracked data, so target and life are never synced to clients.
     */
    protected void method_5693(class_2945.class_9222 builder) {
    }

    public class_1799 method_7495() {
        return new class_1799(ModItems.STORM_ORB);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        class_1937 world = this.method_37908();
        if (!world.field_9236) {
            if (++this.life > LIFETIME) {
                this.pop();
                return;
            }

            if (this.target == null && this.targetUuid != null) {
                // If the lookup finds nothing, the UUID is cleared so later calls stop searching
                // and the orb keeps its current heading.
                this.target = ((class_3218) world).method_14190(this.targetUuid);
                if (this.target == null) {
                    this.targetUuid = null;
                }
            }

            // Gentle homing: nudge the velocity toward the target each tick
            if (this.target != null && this.target.method_5805() && !this.target.method_7325()) {
                // The aim point is the target's position raised by half its height, minus the
                // orb's own position.
                class_243 want = this.target.method_19538()
                        .method_1031(0.0, this.target.method_17682() * 0.5, 0.0)
                        .method_1020(this.method_19538());
                // Skips the steering when the squared distance is 1.0E-4 or less (within 0.01
                // blocks), where normalizing would be unstable.
                if (want.method_1027() > 1.0E-4) {
                    // For example, a want of (3, 0, 4) has length 5, so desired becomes (0.168, 0,
                    // 0.224).
                    class_243 desired = want.method_1029().method_1021(SPEED);
                    this.method_18799(this.method_18798().method_35590(desired, TURN_RATE));
                    this.field_6007 = true;
                }
            }

            class_239 hit = class_1675.method_49997(this, this::method_26958);
            if (hit.method_17783() != class_239.class_240.field_1333) {
                this.method_59860(hit);
                // When the hit handling has removed the orb, the rest of the call is skipped so a
                // removed orb does not move.
                if (this.method_31481()) return;
            }
        }

        // Move by the current velocity and face the direction of travel
        class_243 velocity = this.method_18798();
        // Position is advanced by hand on both sides, so the client moves the orb using the
        // velocity copied from the spawn packet.
        double nx = this.method_23317() + velocity.field_1352;
        double ny = this.method_23318() + velocity.field_1351;
        double nz = this.method_23321() + velocity.field_1350;
        this.method_5814(nx, ny, nz);
        class_1675.method_7484(this, 0.5f);

        // Storm trail
        if (world.field_9236) {
            // This particle is placed one velocity step behind the new position, at the orb's
            // previous spot raised by 0.1.
            world.method_8406(class_2398.field_29644, this.method_23317() - velocity.field_1352,
                    this.method_23318() - velocity.field_1351 + 0.1, this.method_23321() - velocity.field_1350,
                    0.0, 0.0, 0.0);
            // A second particle appears only when the random boolean is true, on about half of the
            // calls.
            if (this.field_5974.method_43056()) {
                world.method_8406(class_2398.field_11249, this.method_23317(), this.method_23318() + 0.1,
                        this.method_23321(), 0.0, 0.0, 0.0);
            }
        }
    }

    @Override
    protected boolean method_26958(class_1297 entity) {
        // Only players for whom method_7337 is false, and class_1321 entities for which
        // method_6181 is true, can be hit; every other entity is passed through.
        if (!super.method_26958(entity)) return false;
        if (entity instanceof class_1657 player) return !player.method_7337();
        return entity instanceof class_1321 tameable && tameable.method_6181();
    }

    @Override
    protected void method_7454(class_3966 hit) {
        super.method_7454(hit);
        class_1297 owner = this.method_24921();
        class_1282 source = ModDamageTypes.source(this.method_37908(), ModDamageTypes.STORM_WRATH, this, owner);
        hit.method_17782().method_5643(source, DAMAGE);
    }

    @Override
    protected void method_24920(class_3965 hit) {
        super.method_24920(hit);
    }

    @Override
    protected void method_7488(class_239 hitResult) {
        super.method_7488(hitResult);
        this.pop();
    }

    /**
     * Particles and sound play only in a class_3218 world, but the orb is removed on either side.
     */
    private void pop() {
        if (this.method_37908() instanceof class_3218 world) {
            Fx.particles(world, class_2398.field_29644, this.method_23317(), this.method_23318(), this.method_23321(),
                    14, 0.25, 0.25, 0.25, 0.25);
            world.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                    class_3417.field_14895, class_3419.field_15251, 0.8f, 1.6f);
        }
        this.method_31472();
    }

    public boolean method_5863() {
        return true;
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // Any damage pops the orb once on the server; the result is true even when it was already
        // removed.
        if (!this.method_37908().field_9236 && !this.method_31481()) {
            this.pop();
        }
        return true;
    }

    public boolean method_5809() {
        return false;
    }

    /**
     * 16384 is 128 squared, so if distance is a squared length the cutoff is 128 blocks.
     */
    public boolean method_5640(double distance) {
        return distance < 16384.0;
    }

    @Override
    public void method_31471(class_2604 packet) {
        super.method_31471(packet);
        // Copies the velocity from the spawn packet so the client's own movement matches the
        // server's from the start.
        this.method_18800(packet.method_11170(), packet.method_11172(), packet.method_11173());
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // Target is written only when one is known; on reading, a missing key restores null.
        if (this.targetUuid != null) {
            nbt.method_25927("Target", this.targetUuid);
        }
        nbt.method_10569("Life", this.life);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        this.targetUuid = nbt.method_25928("Target") ? nbt.method_25926("Target") : null;
        this.life = nbt.method_10550("Life");
    }
}
