/*
 * Holds registry keys naming the Storm Realm world, its dimension options and its biome, plus the
 * block tag for portal frames, all under the mod's namespace. isStormRealm compares a world's key
 * with STORM_REALM.
 */
package dev.syrotia.realm;

import dev.syrotia.SyroTia;

import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_2248;
import net.minecraft.class_5321;
import net.minecraft.class_5363;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

/** Keys for the Storm Realm dimension and its biome. */
public final class ModDimensions {

    /**
     * The world key and the options key share one identifier but live in different registries, so
     * they do not collide.
     */
    public static final class_5321<class_1937> STORM_REALM = class_5321.method_29179(class_7924.field_41223,
            SyroTia.id("storm_realm"));
    public static final class_5321<class_5363> STORM_REALM_OPTIONS =
            class_5321.method_29179(class_7924.field_41224, SyroTia.id("storm_realm"));
    public static final class_5321<class_1959> STORM_PEAKS = class_5321.method_29179(class_7924.field_41236,
            SyroTia.id("storm_peaks"));

    /** Block tag of valid portal frame blocks. */
    public static final class_6862<class_2248> PORTAL_FRAME = class_6862.method_40092(class_7924.field_41254,
            SyroTia.id("storm_portal_frame"));

    public static boolean isStormRealm(class_1937 world) {
        // Uses == because registry keys built from the same registry and identifier are interned
        // to one instance.
        return world.method_27983() == STORM_REALM;
    }

    private ModDimensions() {}
}
