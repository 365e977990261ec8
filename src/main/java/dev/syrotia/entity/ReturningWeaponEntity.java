package dev.syrotia.entity;

import dev.syrotia.ability.Targeting;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

import org.jetbrains.annotations.Nullable;

/**
 * A thrown weapon that flies in a straight line for a short while, then flies back to its owner
 * and is put back into the hand it was thrown from (or into the inventory if that hand is busy).
 * If the owner is no longer valid, the weapon drops as an item instead.
 */
public abstract class ReturningWeaponEntity extends class_1665 {

    /**
     * Hard cap on the return flight: after 200 return ticks the weapon is handed back wherever it
     * is.
     */
    private static final int MAX_RETURN_TICKS = 200;
    private static final class_2940<class_1799> RENDER_STACK =
            class_2945.method_12791(ReturningWeaponEntity.class, class_2943.field_13322);
    private boolean returning;
    private boolean finished;
    private int flightTicks;
    private int returnTicks;
    private boolean thrownFromOffhand;

    protected ReturningWeaponEntity(class_1299<? extends ReturningWeaponEntity> type, class_1937 world) {
        super(type, world);
    }

    protected ReturningWeaponEntity(class_1299<? extends ReturningWeaponEntity> type, class_1937 world,
                                    class_1309 owner, class_1799 stack, class_1268 hand) {
        super(type, owner, world, stack, null);
        this.thrownFromOffhand = hand == class_1268.field_5810;
        // synced copy of the stack for client rendering
        this.field_6011.method_12778(RENDER_STACK, stack.method_46651(1));
    }

    /** The item this weapon entity represents. */
    protected abstract class_1792 weaponItem();
    /** Max straight-flight time before flying back. */
    protected int maxFlightTicks() { return 40; }
    /** Speed gained per tick during the return — subclasses can tune this. */
    protected double returnAcceleration() { return 0.06; }

    /** Called when an entity is hit on the way out; starts the return by default. */
    protected void onOutboundEntityHit(class_3966 hit) { startReturning(); }

    /** Called when a block is hit on the way out; starts the return by default. */
    protected void onOutboundBlockHit(class_3965 hit) { startReturning(); }

    /** Whether the weapon may hit the given entity on its way out. */
    protected boolean canHitOutbound(class_1297 entity) { return true; }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        builder.method_56912(RENDER_STACK, class_1799.field_8037);
    }

    /** The stack shown by the renderer; falls back to the weapon item when empty. */
    public class_1799 getRenderStack() {
        class_1799 stack = this.field_6011.method_12789(RENDER_STACK);
        // Until the tracked value is set it holds the empty default, so a fresh stack of the
        // weapon item is shown.
        return stack.method_7960() ? new class_1799(this.weaponItem()) : stack;
    }

    public boolean isReturning() { return this.returning; }

    @Override
    protected class_1799 method_57314() {
        return new class_1799(this.weaponItem());
    }

    @Override
    public class_1799 method_59958() {
        return this.method_54759();
    }

    @Override
    protected class_3414 method_7440() {
        return class_3417.field_49785;
    }

    // -------------------------------------------------------------------------
    // Flight → return
    // -------------------------------------------------------------------------

    @Override
    public void method_5773() {
        // The server decides when the flight ends and the return begins.
        if (!this.method_37908().method_8608()) {
            // Server logic runs before the base tick, so a weapon handed back or dropped this tick
            // is not moved again.
            this.serverPreTick();
            if (this.method_31481()) return;
        }
        super.method_5773();
    }

    private void serverPreTick() {

        if (!this.returning) {
            this.flightTicks++;
            // Counts outbound ticks only; with the default 40 the weapon turns on tick 41. It also
            // turns when stuck or within one block of the world's bottom.
            boolean spentTooLong = this.flightTicks > this.maxFlightTicks();
            if (spentTooLong || this.field_7588
                    || this.method_23318() < this.method_37908().method_31607() + 1) {
                this.startReturning();
            }
        }
        if (!this.returning) return;

        this.returnTicks++;

        class_1297 owner = this.method_24921();
        if (!this.isValidOwner(owner)) {
            this.dropAndDiscard();
            return;
        }
        class_1657 player = (class_1657) owner;
        class_243 target = player.method_19538().method_1031(0.0, player.method_17682() * 0.5, 0.0);
        class_243 diff = target.method_1020(this.method_19538());
        double dist = diff.method_1033();

        // Within 1.6 blocks counts as caught.
        if (dist < 1.6 || this.returnTicks > MAX_RETURN_TICKS) {
            this.giveBack(player);
            return;
        }

        // Gains speed as it returns.
        double speed = Math.min(dist, Math.min(2.5, 0.6 + this.returnTicks * this.returnAcceleration()));
        // Scaling by speed / dist gives a vector of length speed; dist is at least 1.6 here, never
        // zero.
        this.method_18799(diff.method_1021(speed / dist));
        this.field_6037 = true;
        // The return sound plays once, on the first return tick.
        if (this.returnTicks == 1) {
            this.method_37908().method_43129(null, this, class_3417.field_14698, class_3419.field_15248, 2.0f, 0.8f);
        }
    }

    private boolean isValidOwner(@Nullable class_1297 owner) {
        if (!(owner instanceof class_1657 player)) return false;
        // Dead, removed or spectating owners and owners in another world get the weapon dropped
        // instead of chased.
        if (!player.method_5805() || player.method_31481() || player.method_7325()) return false;
        if (player.method_37908() != this.method_37908()) return false;
        return !(player instanceof class_3222 sp) || !sp.method_14239();
    }


    /**
     * Switches this entity into its return flight: no longer stuck, no clipping and zero velocity.
     * Idempotent.
     */
    protected final void startReturning() {
        if (this.returning) return;
        this.returning = true;
        this.field_7588 = false; // leave the block it may be stuck in
        this.method_7433(true);
        this.method_18799(class_243.field_1353);
        this.field_6037 = true;
    }

    private void giveBack(class_1657 player) {
        // The finished flag makes hand-back and drop happen at most once, even if called again
        // before removal takes effect.
        if (this.finished) return;
        this.finished = true;
        // Only a weapon whose pickup is allowed yields an item; otherwise the entity just
        // disappears.
        if (this.field_7572 == class_1665.class_1666.field_7593) {
            class_1799 stack = this.method_54759().method_7972();
            class_1268 preferred = this.thrownFromOffhand ? class_1268.field_5810 : class_1268.field_5808;
            if (player.method_5998(preferred).method_7960()) {
                player.method_6122(preferred, stack);
            } else {
                player.method_31548().method_7394(stack); // If that slot is occupied, then into the main inventory.
                // Whatever the inventory could not take is dropped by the player.
                if (!stack.method_7960()) player.method_7329(stack, false, true);
            }
            player.field_7498.method_7623();
        }
        this.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14698, class_3419.field_15248, 1.0f, 1.4f);
        this.method_31472();
    }

    private void dropAndDiscard() {
        if (this.finished) return;
        this.finished = true;
        if (this.field_7572 == class_1665.class_1666.field_7593) {
            // The drop height is at least one above the world's bottom: at y -70 with bottom -64
            // the offset is 7.
            double y = Math.max(this.method_23318(), this.method_37908().method_31607() + 1);
            this.method_5699(this.method_54759().method_7972(), (float) (y - this.method_23318()));
        }
        this.method_31472();
    }

    // -------------------------------------------------------------------------
    // Vanilla hooks
    // -------------------------------------------------------------------------

    @Override
    protected boolean method_26958(class_1297 entity) {
        // Only hits on the way out, never the owner or protected entities.
        return !this.returning && entity != this.method_24921() && !(entity instanceof class_1309 living && Targeting.isProtected(living)) && this.canHitOutbound(entity) && super.method_26958(entity);
    }

    @Override
    protected final void method_7454(class_3966 hit) {
        if (this.method_37908().method_8608()) return;
        if (this.returning) return;
        this.onOutboundEntityHit(hit);
    }

    @Override
    protected final void method_24920(class_3965 hit) {
        // Client: stop in place; the server decides what happens next.
        if (this.method_37908().method_8608()) {
            this.method_18799(class_243.field_1353);
            return;
        }
        if (this.returning) return; // returning weapons ignore blocks
        class_243 pos = hit.method_17784();
        // Snaps to the impact point before the subclass hook, so its effects happen at the
        // surface.
        this.method_5814(pos.field_1352, pos.field_1351, pos.field_1350);
        this.onOutboundBlockHit(hit);
        // Idempotent, so the weapon turns back even when a subclass hook does not start the
        // return.
        this.startReturning();
    }

    public boolean isOwnedBy(class_1657 player) {
        class_1297 owner = this.method_24921();
        // Compares UUIDs, so another instance of the same player still counts as the owner.
        return owner != null && owner.method_5667().equals(player.method_5667());
    }

    @Override
    public void method_5694(class_1657 player) {
        // no pickup by touching
    }

    @Override
    protected boolean method_34713(class_1657 player) {
        return false;
    }

    @Override
    protected void method_7446() {
    }

    @Override
    protected float method_7436() {
        return 0.99f;
    }

    @Override
    public boolean method_5727(double cameraX, double cameraY, double cameraZ) {
        return true;
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10556("Returning", this.returning);
        nbt.method_10569("FlightTicks", this.flightTicks);
        nbt.method_10556("FromOffhand", this.thrownFromOffhand);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);

        this.returning = nbt.method_10577("Returning");
        this.flightTicks = nbt.method_10550("FlightTicks");
        this.thrownFromOffhand = nbt.method_10577("FromOffhand");
        // startReturning does not run again after loading, so no-clip is restored here for a
        // returning weapon.
        if (this.returning) this.method_7433(true);
        // The render copy is rebuilt from the loaded stack.
        this.field_6011.method_12778(RENDER_STACK, this.method_54759().method_46651(1));
    }
}
