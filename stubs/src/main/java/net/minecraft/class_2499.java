/* Stand-in for the game (not the real thing): written from the mod's callers. */
package net.minecraft;

import java.util.ArrayList;

/** An NBT list. */
public class class_2499 extends ArrayList<class_2520> implements class_2520 {
}
