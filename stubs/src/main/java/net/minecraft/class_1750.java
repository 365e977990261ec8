/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

/** The context of placing a block item. */
public class class_1750 extends class_1838 {
}
