/*
 * Use branches on whether the stack carries a contract component. A blank stack asks Contracts to
 * sign one with the world's random source; a signed stack is abandoned when the player sneaks, and
 * otherwise its progress is sent to the player. All of this runs only for server-side players. The
 * same component also switches on the glint and chooses the tooltip lines, so signing or
 * abandoning changes how the item looks without any extra state kept here.
 */
package dev.syrotia.item;

import dev.syrotia.contract.Contracts;
import dev.syrotia.contract.StormContract;
import dev.syrotia.registry.ModComponents;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/**
 * The Storm Contract: right-click a blank one to sign a contract drawn by {@link Contracts},
 * right-click a signed one to see its progress, or sneak-right-click to abandon it.
 *
 * <p>The contract is carried in {@link ModComponents#CONTRACT}.</p>
 */
public class StormContractItem extends class_1792 {

	public StormContractItem(class_1792.class_1793 settings) {
		super(settings);
	}

	@Override
	public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
		class_1799 stack = player.method_5998(hand);
		// Client-side or non-server players get the stack back unchanged, so signing, abandoning
		// and messages happen only for the server player.
		if (!(player instanceof class_3222 sp)) return class_1271.method_22427(stack);
		if (!stack.method_57826(ModComponents.CONTRACT)) {
			// The boolean from sign picks which of the two results is returned; any change to the
			// stack is made inside Contracts.
			boolean signed = Contracts.sign(sp, stack, world.method_8409());
			return signed ? class_1271.method_22427(stack) : class_1271.method_22431(stack);
		}
		// Sneaking is checked only after the blank case, so sneak-using a blank contract signs it
		// rather than abandoning anything.
		if (player.method_5715()) {
			Contracts.abandon(sp, stack);
			return class_1271.method_22427(stack);
		}
		// Otherwise show the contract's progress.
		StormContract c = stack.method_57824(ModComponents.CONTRACT);
		// c cannot be null here, because stacks without the component already returned above.
		sp.method_7353(class_2561.method_43469("message.syrotia.contract.progress",
				c.progress(), c.needed()).method_27692(class_124.field_1075), true);
		return class_1271.method_22430(stack);
	}

	@Override
	public boolean method_7886(class_1799 stack) { // enchantment glint once signed
		return stack.method_57826(ModComponents.CONTRACT);
	}

	@Override
	public void method_7851(class_1799 stack, class_1792.class_9635 context,
							List<class_2561> tooltip, class_1836 type) {
		StormContract c = stack.method_57824(ModComponents.CONTRACT);
		if (c == null) {
			tooltip.add(class_2561.method_43471("tooltip.syrotia.storm_contract.blank").method_27692(class_124.field_1080));
		} else {
			// Status takes one of three texts. A "bring" contract always shows its fixed status
			// line, whatever its completion. Otherwise a completed contract shows the done line,
			// and any other shows a count such as 2/5 built from progress and needed.
			class_2561 status = "bring".equals(c.kind())
					? class_2561.method_43471("tooltip.syrotia.storm_contract.bring_status")
					: c.isComplete() ? class_2561.method_43471("tooltip.syrotia.storm_contract.done")
					: class_2561.method_43470(c.progress() + "/" + c.needed());
			tooltip.add(class_2561.method_43469("tooltip.syrotia.storm_contract.mode",
					Contracts.describe(c), status).method_27692(class_124.field_1075));
		}
		// These two lines are added for blank and signed contracts alike.
		tooltip.add(class_2561.method_43471("tooltip.syrotia.storm_contract.usage").method_27692(class_124.field_1063));
		tooltip.add(class_2561.method_43471("tooltip.syrotia.storm_contract.rules").method_27692(class_124.field_1063));
	}
}
