package dev.syrotia.item;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

/** Item form of a {@link StormRune}. */
public class StormRuneItem extends class_1792 {
	public final StormRune rune;

	public StormRuneItem(class_1792.class_1793 settings, StormRune rune) {
		super(settings);
		this.rune = rune;
	}

	@Override
	public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
		// The key is built from the rune id, e.g. LEECH gives tooltip.syrotia.rune.leech, so
		// every rune needs that key.
		tooltip.add(class_2561.method_43471("tooltip.syrotia.rune." + rune.method_15434()).method_27692(class_124.field_1075));
		tooltip.add(class_2561.method_43471("tooltip.syrotia.rune.socket").method_27692(class_124.field_1063));
	}
}
