/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** A wall block. */
public class class_2544 extends class_2248 {
    public class_2544(class_4970.class_2251 settings) {
        super(settings);
    }
}
