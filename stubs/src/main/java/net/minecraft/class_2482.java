/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A slab block. */
public class class_2482 extends class_2248 {
    public class_2482(class_4970.class_2251 settings) {
        super(settings);
    }
}
