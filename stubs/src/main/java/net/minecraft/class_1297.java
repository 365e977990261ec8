/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.fabricmc.fabric.api.attachment.v1.AttachmentTarget;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;

/** Any entity: position, motion, rotation, riding, tags, tracked data and attachments. */
public class class_1297 implements AttachmentTarget {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    final class_1299<?> type;
    /** The world the entity is in (a player's changes when it travels to another dimension). */
    class_1937 world;
    private int id = NEXT_ID.incrementAndGet();
    private final UUID uuid = UUID.randomUUID();
    private final Set<String> commandTags = new HashSet<>();
    final List<class_1297> passengers = new ArrayList<>();
    private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
    class_1297 vehicle;
    class_243 pos = class_243.field_1353;
    class_243 velocity = class_243.field_1353;
    float yaw;
    float pitch;
    boolean onGround;
    boolean removed;
    boolean noGravity;
    int fireTicks;
    private class_4050 pose;

    /** Ticks this entity has existed. */
    public int field_6012;
    public float field_6017;
    /** Set when the velocity changed and must be sent to clients. */
    public boolean field_6037;
    protected final class_5819 field_5974 = class_5819.method_43047();
    protected final class_2945 field_6011 = new class_2945();

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        method_5693(new class_2945.class_9222(field_6011));
    }

    /** Declares this entity's tracked data with its defaults. */
    protected void method_5693(class_2945.class_9222 builder) {
    }

    public class_1299<?> method_5864() {
        return type;
    }

    public class_1937 method_37908() {
        return world;
    }

    public int method_5628() {
        return id;
    }

    /** Gives the entity another id: a client's copy takes the id the server gave (the host's join). */
    public void setId(int id) {
        this.id = id;
    }

    /** The volume category of the entity's sounds. */
    public class_3419 method_5634() {
        return class_3419.field_15248;
    }

    public UUID method_5667() {
        return uuid;
    }

    /**
     * One tick: the age grows, fire burns down, the entity moves by its velocity, the block it stands
     * on and the blocks its box is in hear of it, and a portal it waited in long enough sends it on.
     */
    public void method_5773() {
        field_6012++;
        if (fireTicks > 0) fireTicks--;
        if (!removed) moveByVelocity();
        if (!removed && onGround) stepOn();
        if (!removed) touchBlocks();
        if (!removed) tickPortal();
    }

    /** The block just under the feet of an entity on the ground hears that it is stepped on. */
    void stepOn() {
        class_2338 at = class_2338.method_49638(pos.method_1031(0.0, -1e-5, 0.0));
        class_2680 state = world.method_8320(at);
        state.method_26204().method_9591(world, at, state, this);
    }

    /** Each block the entity's box is inside hears of the entity (the host's collision check). */
    void touchBlocks() {
        class_238 box = method_5829();
        for (int x = (int) Math.floor(box.field_1323 + 1e-5); x <= (int) Math.floor(box.field_1320 - 1e-5); x++) {
            for (int y = (int) Math.floor(box.field_1322 + 1e-5); y <= (int) Math.floor(box.field_1325 - 1e-5); y++) {
                for (int z = (int) Math.floor(box.field_1321 + 1e-5); z <= (int) Math.floor(box.field_1324 - 1e-5); z++) {
                    class_2338 at = new class_2338(x, y, z);
                    class_2680 state = world.method_8320(at);
                    state.method_26204().method_9548(state, world, at, this);
                }
            }
        }
    }

    /** The entity's own move in its tick (the host's part; mobs move in their travel instead). */
    void moveByVelocity() {
        pos = pos.method_1019(velocity);
    }

    // ---- position and motion

    public class_243 method_19538() {
        return pos;
    }

    public double method_23317() {
        return pos.field_1352;
    }

    public double method_23318() {
        return pos.field_1351;
    }

    public double method_23321() {
        return pos.field_1350;
    }

    /** A particle x; the spread is left out here. */
    public double method_23322(double widthScale) {
        return method_23317();
    }

    /** A particle z; the spread is left out here. */
    public double method_23325(double widthScale) {
        return method_23321();
    }

    public class_243 method_33571() {
        return new class_243(method_23317(), method_23318() + eyeHeight(), method_23321());
    }

    public class_2338 method_24515() {
        return class_2338.method_49638(pos);
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        this.pos = new class_243(x, y, z);
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public void method_18800(double x, double y, double z) {
        method_18799(new class_243(x, y, z));
    }

    public boolean method_24828() {
        return onGround;
    }

    /** The entity touches down or leaves the ground (the host's physics, which the stand-in leaves out). */
    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }

    public boolean method_5740() {
        return noGravity;
    }

    public void method_5875(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public float method_17682() {
        return type == null ? 1.8f : type.method_18386().comp_2186();
    }

    private float eyeHeight() {
        return type == null ? 1.62f : type.eyeHeight();
    }

    public class_4050 method_18376() {
        return pose;
    }

    public class_4048 method_18377(class_4050 pose) {
        return type == null ? new class_4048(0.6f, 1.8f) : type.method_18386();
    }

    public class_238 method_5829() {
        return method_18377(pose).method_30231(method_23317(), method_23318(), method_23321());
    }

    public double method_5707(class_243 pos) {
        return this.pos.method_1025(pos);
    }

    public double method_5858(class_1297 other) {
        return method_5707(other.method_19538());
    }

    /** The damage sources of the entity's world. */
    public class_8109 method_48923() {
        return world.method_48963();
    }

    /** Plays a sound at the entity (silent here). */
    public void method_5783(class_3414 sound, float volume, float pitch) {
    }

    // ---- rotation

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    // ---- state

    public boolean method_5805() {
        return !removed;
    }

    public boolean method_31481() {
        return removed;
    }

    /** Discards the entity: removes it for that reason. */
    public void method_31472() {
        method_5650(class_5529.DISCARDED);
    }

    /** Removes the entity from the world (the world drops it at the end of its entity ticks). */
    public void method_5650(class_5529 reason) {
        this.removed = true;
    }

    public boolean method_7325() {
        return false;
    }

    public boolean method_5809() {
        return fireTicks > 0;
    }

    /** Whether attacks and projectiles can hit the entity; most entities cannot. */
    public boolean method_5863() {
        return false;
    }

    /** Damages the entity; an entity that is not living takes no damage. */
    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }

    /** Whether the entity is immune to this source; a removed entity is. */
    public boolean method_5679(class_1282 source) {
        return removed;
    }

    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) {
        return false;
    }

    public void method_5800(class_3218 world, class_1538 lightning) {
    }

    public boolean method_21750() {
        return false;
    }

    public boolean method_5787() {
        return !world.field_9236;
    }

    public boolean method_5722(class_1297 other) {
        return false;
    }

    public boolean method_5822(boolean allowVehicles) {
        return (allowVehicles || vehicle == null) && method_5805();
    }

    /** Ticks after a crossing before the entity may start another one; kept up while it stays in a portal. */
    private static final int PORTAL_COOLDOWN = 20;
    /** The portal the entity waits in, where, for how many ticks, and whether it touched it this tick. */
    private class_9797 portal;
    private class_2338 portalPos;
    private int portalTicks;
    private boolean inPortal;
    private int portalCooldown;

    /** Starts (or goes on) using the portal block at the position; right after a crossing the entity must step out first. */
    public void method_60697(class_9797 portal, class_2338 pos) {
        if (portalCooldown > 0) {
            portalCooldown = PORTAL_COOLDOWN;
            return;
        }
        if (this.portal != portal) portalTicks = 0;
        this.portal = portal;
        this.portalPos = pos.method_10062();
        this.inPortal = true;
    }

    /** The crossing: once the entity waited the portal's delay in it, it goes where the portal sends it; stepping out ends the wait. */
    void tickPortal() {
        if (portalCooldown > 0) portalCooldown--;
        if (portal == null || !(world instanceof class_3218 from)) return;
        if (!inPortal) {
            portal = null;
            return;
        }
        inPortal = false;
        if (++portalTicks < portal.method_60772(from, this)) return;
        class_5454 target = portal.method_60770(from, this, portalPos);
        portal = null;
        if (target != null) {
            portalCooldown = PORTAL_COOLDOWN;
            method_5731(target);
        }
    }

    /** Moves the entity to the target: into its world when that is another one, to its spot, rotation and velocity; then the arrival action runs. */
    public class_1297 method_5731(class_5454 target) {
        if (target.world != world) {
            world.entities.remove(this);
            this.world = target.world;
            target.world.method_8649(this);
        }
        method_5808(target.pos.field_1352, target.pos.field_1351, target.pos.field_1350, target.yaw, target.pitch);
        method_18799(target.velocity);
        target.postTransition.onTransition(this);
        return this;
    }

    /** Keeps the chunk at the portal loaded for a while after a crossing (no chunks here). */
    public void method_60950(class_2338 pos) {
    }

    // ---- riding

    public List<class_1297> method_5685() {
        return passengers;
    }

    public boolean method_5782() {
        return !passengers.isEmpty();
    }

    /** The rider that steers: the first passenger, when it is living. */
    public class_1309 method_5642() {
        return !passengers.isEmpty() && passengers.get(0) instanceof class_1309 living ? living : null;
    }

    /** The entity gets on the vehicle as its last rider (the host's part: a player uses a mount or boat). */
    public void startRiding(class_1297 vehicle) {
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
    }

    /** Removes a rider; called when the rider stops riding this entity. */
    protected void method_5793(class_1297 passenger) {
        passengers.remove(passenger);
    }

    /** Whether the two ride the same vehicle or one carries the other. */
    public boolean method_5794(class_1297 other) {
        return other != this && (vehicle == other || other.vehicle == this || vehicle != null && vehicle == other.vehicle);
    }

    // ---- tags

    public Set<String> method_5752() {
        return commandTags;
    }

    public boolean method_5780(String tag) {
        return commandTags.add(tag);
    }

    /** A player starts tracking (seeing) the entity. */
    public void method_5837(class_3222 player) {
    }

    /** A player stops tracking the entity. */
    public void method_5742(class_3222 player) {
    }

    // ---- saving

    protected void method_5652(class_2487 nbt) {
    }

    protected void method_5749(class_2487 nbt) {
    }

    // ---- attachments

    @Override
    @SuppressWarnings("unchecked")
    public <A> A getAttached(AttachmentType<A> type) {
        return (A) attachments.get(type);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <A> A setAttached(AttachmentType<A> type, A value) {
        return (A) (value == null ? attachments.remove(type) : attachments.put(type, value));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <A> A removeAttached(AttachmentType<A> type) {
        return (A) attachments.remove(type);
    }

    @Override
    public boolean hasAttached(AttachmentType<?> type) {
        return attachments.containsKey(type);
    }

    /** Why an entity is removed. */
    public static enum class_5529 {
        /** Died. */
        KILLED,
        /** Taken out of the world otherwise. */
        DISCARDED
    }
}
