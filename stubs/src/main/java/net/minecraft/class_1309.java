/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;

import dev.syrotia.mixin.LivingEntityJumpingAccessor;

/** A living entity: health, equipment, hands, status effects. */
public class class_1309 extends class_1297 implements LivingEntityJumpingAccessor {
    final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    final Map<class_6880<class_1291>, class_1293> effects = new HashMap<>();
    class_1268 activeHand;
    /** Ticks left of the current item use. */
    int useTimeLeft;
    final Map<class_6880<class_1320>, class_1324> attributes = new HashMap<>();
    private float health;

    /** Ticks of invulnerability left after a hit. */
    public int field_6008;
    /** The head's yaw. */
    public float field_6241;
    /** Whether the entity is jumping (read through the mod's accessor). */
    protected boolean field_6282;
    /** The walk animation state (leg swing position and speed). */
    public final class_8080 field_42108 = new class_8080();

    public class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        this.health = method_6063();
    }

    @Override
    public boolean syrotia$isJumping() {
        return field_6282;
    }

    /** The entity holds or lets go of jump (the host's input). */
    public void setJumping(boolean jumping) {
        this.field_6282 = jumping;
    }

    @Override
    public boolean method_5805() {
        return super.method_5805() && health > 0.0f;
    }

    /** A living entity can be hit while it is in the world. */
    @Override
    public boolean method_5863() {
        return !method_31481();
    }

    public boolean method_29504() {
        return health <= 0.0f;
    }

    // ---- health

    public float method_6032() {
        return health;
    }

    public void method_6033(float health) {
        this.health = Math.max(0.0f, Math.min(health, method_6063()));
    }

    /** The max health attribute's value. */
    public float method_6063() {
        return (float) method_45325(class_5134.field_23716);
    }

    /** Ticks of the death animation run so far. */
    public int field_6213;
    /** The damage of the last hit, for the hurt cooldown. */
    private float lastDamageTaken;
    /** The living attacker of the last hit that landed, and the age it landed at (read by the revenge goal). */
    class_1309 attacker;
    int attackedAt;

    /** One tick: the hurt cooldown runs down, effects tick, and a dead entity runs its death animation. */
    @Override
    public void method_5773() {
        super.method_5773();
        if (field_6008 > 0) field_6008--;
        if (activeHand != null) {
            // The held item's use tick; the use stops when the stack left the hand or its time ran out.
            class_1799 using = method_6030();
            if (using.method_7960()) activeHand = null;
            else using.method_7909().method_7852(method_37908(), this, using, useTimeLeft);
            if (activeHand != null && --useTimeLeft <= 0) activeHand = null;
        }
        for (class_1293 effect : new java.util.ArrayList<>(effects.values())) {
            class_1291 type = effect.method_5579().comp_349();
            if (type.method_5552(effect.method_5584(), effect.method_5578())) type.method_5572(this, effect.method_5578());
            if (!effect.method_48559() && !effect.tick()) removeEffect(effect);
        }
        if (method_29504()) method_6108();
    }

    /**
     * The damage path: immune sources and the dead take nothing; during the hurt cooldown only a
     * stronger hit lands, and only by what it exceeds the last one; then health drops, the
     * after-damage event fires and at zero health the entity dies.
     */
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (method_37908().method_8608() || method_5679(source) || method_29504()) return false;
        float dealt = amount;
        if (field_6008 > 10) {
            if (amount <= lastDamageTaken) return false;
            dealt = amount - lastDamageTaken;
        } else {
            field_6008 = 20;
        }
        lastDamageTaken = amount;
        if (source.method_5529() instanceof class_1309 by) {
            attacker = by;
            attackedAt = field_6012;
        }
        method_6074(source, dealt);
        ServerLivingEntityEvents.AFTER_DAMAGE.invoker().afterDamage(this, source, amount, dealt, false);
        if (method_29504()) method_6078(source);
        return true;
    }

    /** Fall damage: a point per block fallen beyond three, times {@code damageMultiplier}; true when it hurt. */
    @Override
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) {
        int damage = (int) Math.ceil((fallDistance - 3.0F) * damageMultiplier);
        return damage > 0 && method_5643(damageSource, damage);
    }

    /** Takes the damage off the health. */
    protected void method_6074(class_1282 source, float amount) {
        method_6033(method_6032() - amount);
    }

    /** Called once when the entity dies: the after-death event fires. */
    public void method_6078(class_1282 damageSource) {
        ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, damageSource);
    }

    /** The death animation: after 20 ticks the entity is removed (a player stays until it respawns). */
    protected void method_6108() {
        if (++field_6213 >= 20 && !(this instanceof class_1657)) method_5650(class_5529.KILLED);
    }

    public void method_6025(float amount) {
        if (health > 0.0f) {
            method_6033(health + amount);
        }
    }

    /** Whether the entity is on a ladder or similar. */
    public boolean method_6101() {
        return false;
    }

    private boolean gliding;

    /** Whether the entity glides (elytra flight). */
    public boolean method_6128() {
        return gliding;
    }

    /** The entity starts or stops gliding (the host's input: a jump in mid-air with wings worn). */
    public void setGliding(boolean gliding) {
        this.gliding = gliding;
    }

    // ---- size and sight

    public float method_17681() {
        return method_5864() == null ? 0.6f : method_5864().method_18386().comp_2185();
    }

    public double method_23323(double heightScale) {
        return method_23318() + method_17682() * heightScale;
    }

    /** Moves by the given offset (no collision here). */
    public void method_5784(class_1313 type, class_243 movement) {
        this.pos = pos.method_1019(movement);
    }

    public double method_23319() {
        return method_23323(0.5);
    }

    public double method_23320() {
        return method_33571().field_1351;
    }

    public float method_5791() {
        return field_6241;
    }

    /** Whether no block stands between this entity's eyes and the other's eyes, in the same world. */
    public boolean method_6057(class_1297 entity) {
        if (entity.method_37908() != method_37908()) return false;
        return method_37908().method_17742(new class_3959(method_33571(), entity.method_33571(),
                class_3959.class_3960.field_17558, class_3959.class_242.field_1347, this))
                .method_17783() == class_239.class_240.field_1333;
    }

    public class_5819 method_59922() {
        return field_5974;
    }

    public boolean method_5799() {
        return false;
    }

    public boolean method_5771() {
        return false;
    }

    public void method_5639(float seconds) {
        this.fireTicks = Math.max(fireTicks, (int) (seconds * 20));
    }

    public void method_5762(double x, double y, double z) {
        class_243 v = method_18798();
        method_18800(v.field_1352 + x, v.field_1351 + y, v.field_1350 + z);
    }

    /** The unit vector for the given pitch and yaw, in degrees. */
    public class_243 method_5631(float pitch, float yaw) {
        double p = Math.toRadians(pitch);
        double y = Math.toRadians(-yaw);
        double c = Math.cos(p);
        return new class_243(Math.sin(y) * c, -Math.sin(p), Math.cos(y) * c);
    }

    /** The direction the entity looks in. */
    public class_243 method_5720() {
        return method_5631(method_36455(), method_36454());
    }

    // ---- riding

    public boolean method_5765() {
        return vehicle != null;
    }

    public void method_5848() {
        if (vehicle != null) vehicle.method_5793(this);
        this.vehicle = null;
    }

    // ---- hands and equipment

    public static class_1304 method_56079(class_1268 hand) {
        return hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171;
    }

    public class_1799 method_6118(class_1304 slot) {
        return equipment.getOrDefault(slot, class_1799.field_8037);
    }

    /** Puts the stack into the equipment slot. */
    public void method_5673(class_1304 slot, class_1799 stack) {
        equipment.put(slot, stack);
    }

    public class_1799 method_5998(class_1268 hand) {
        return method_6118(method_56079(hand));
    }

    public class_1799 method_6047() {
        return method_6118(class_1304.field_6173);
    }

    public class_1799 method_6079() {
        return method_6118(class_1304.field_6171);
    }

    /** The item being used (drawn bow, raised shield), or empty. */
    public class_1799 method_6030() {
        return activeHand == null ? class_1799.field_8037 : method_5998(activeHand);
    }

    /** Whether the entity is using an item. */
    public boolean method_6115() {
        return activeHand != null;
    }

    /** Ticks left of the current use. */
    public int method_6014() {
        return activeHand == null ? 0 : useTimeLeft;
    }

    /** The user lets go of the use button: the item's release hook runs with the ticks left (the host's input). */
    public void releaseUse() {
        if (activeHand == null) return;
        class_1799 using = method_6030();
        if (!using.method_7960()) using.method_7909().method_7840(using, method_37908(), this, useTimeLeft);
        activeHand = null;
    }

    /** Whether the entity is blocking: using a shield. */
    public boolean method_6039() {
        return activeHand != null && method_6030().method_7909() instanceof class_1819;
    }

    // ---- attributes

    public class_1324 method_5996(class_6880<class_1320> attribute) {
        return attributes.computeIfAbsent(attribute, a -> {
            // Base values come from the type's registered defaults; max health is 20 without them.
            class_1324 instance = new class_1324(a);
            class_5132.class_5133 defaults = FabricDefaultAttributeRegistry.get(method_5864());
            double fallback = a == class_5134.field_23716 ? 20.0 : 0.0;
            instance.method_6192(defaults == null ? fallback : defaults.base(a, fallback));
            return instance;
        });
    }

    public double method_45325(class_6880<class_1320> attribute) {
        return method_5996(attribute).value();
    }

    /** Knocks the entity back: its velocity gains {@code strength} horizontally, opposite to (x, z). */
    public void method_6005(double strength, double x, double z) {
        class_243 push = new class_243(x, 0, z).method_1029().method_1021(strength);
        method_18799(method_18798().method_1020(push));
    }

    /** Emits a game event at the entity (not listened to here). */
    public void method_32876(class_5712 event) {
    }

    // ---- status effects

    public boolean method_6059(class_6880<class_1291> effect) {
        return effects.containsKey(effect);
    }

    public class_1293 method_6112(class_6880<class_1291> effect) {
        return effects.get(effect);
    }

    public boolean method_6092(class_1293 effect) {
        return method_37222(effect, null);
    }

    /** Adds the effect, applied by the given entity (may be null). */
    public boolean method_37222(class_1293 effect, class_1297 source) {
        class_1293 old = effects.put(effect.method_5579(), effect);
        if (old != null) old.method_5579().comp_349().removeModifiers(this);
        class_1291 type = effect.method_5579().comp_349();
        type.applyModifiers(this, effect.method_5578());
        type.method_52520(this, effect.method_5578());
        return true;
    }

    /** Removes the effect and its attribute modifiers. */
    void removeEffect(class_1293 effect) {
        effects.remove(effect.method_5579());
        effect.method_5579().comp_349().removeModifiers(this);
    }

    /** Removes every effect; true when there was any. */
    public boolean method_6012() {
        boolean any = !effects.isEmpty();
        for (class_1293 effect : new java.util.ArrayList<>(effects.values())) removeEffect(effect);
        return any;
    }
}
