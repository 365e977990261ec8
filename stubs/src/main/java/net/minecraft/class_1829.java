/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A sword. */
public class class_1829 extends class_1792 {
    private final class_1832 material;

    /** The durability is the material's unless the settings gave one. */
    public class_1829(class_1832 material, class_1792.class_1793 settings) {
        super(settings.maxDamage > 0 ? settings : settings.method_7895(material.method_8025()));
        this.material = material;
    }
}
