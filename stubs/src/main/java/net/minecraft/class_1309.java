/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;

import dev.syrotia.mixin.LivingEntityJumpingAccessor;

/** A living entity: health, equipment, hands, status effects. */
public class class_1309 extends class_1297 implements LivingEntityJumpingAccessor {
    final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    final Map<class_6880<class_1291>, class_1293> effects = new HashMap<>();
    class_1268 activeHand;
    final Map<class_6880<class_1320>, class_1324> attributes = new HashMap<>();
    private float health;

    /** Ticks of invulnerability left after a hit. */
    public int field_6008;
    /** The head's yaw. */
    public float field_6241;
    /** Whether the entity is jumping (read through the mod's accessor). */
    protected boolean field_6282;

    public class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        this.health = method_6063();
    }

    @Override
    public boolean syrotia$isJumping() {
        return field_6282;
    }

    @Override
    public boolean method_5805() {
        return super.method_5805() && health > 0.0f;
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

    public void method_6025(float amount) {
        if (health > 0.0f) {
            method_6033(health + amount);
        }
    }

    /** Whether the entity is on a ladder or similar. */
    public boolean method_6101() {
        return false;
    }

    public boolean method_6128() {
        return false;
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

    /** Whether nothing blocks the line of sight to the entity (not traced here). */
    public boolean method_6057(class_1297 entity) {
        return true;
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
        this.vehicle = null;
    }

    // ---- hands and equipment

    public static class_1304 method_56079(class_1268 hand) {
        return hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171;
    }

    public class_1799 method_6118(class_1304 slot) {
        return equipment.getOrDefault(slot, class_1799.field_8037);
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

    public boolean method_6039() {
        return false;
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

    /** Knocks the entity back away from the given direction (not modelled here). */
    public void method_6005(double strength, double x, double z) {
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
        effects.put(effect.method_5579(), effect);
        return true;
    }

    /** Removes every effect; true when there was any. */
    public boolean method_6012() {
        boolean any = !effects.isEmpty();
        effects.clear();
        return any;
    }
}
