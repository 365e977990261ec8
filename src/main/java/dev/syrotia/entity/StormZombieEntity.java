package dev.syrotia.entity;

import java.util.UUID;

import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1642;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_9282;
import net.minecraft.class_9334;

import org.jetbrains.annotations.Nullable;

/**
 * A zombie in copper-dyed leather armor that drops neither its gear nor experience and does not pick up
 * items.
 */
public class StormZombieEntity extends class_1642 {
	/**
	 * Passed to class_9282 when dyeing both armor pieces in dyed().
	 */
	public static final int COPPER_COLOR = 0xC4703C;

	@Nullable private UUID summoner;

	/**
	 * method_5749 repeats method_5952(false) after loading, so a loaded zombie matches a newly built
	 * one.
	 */
	public StormZombieEntity(class_1299<? extends StormZombieEntity> type, class_1937 world) {
		super(type, world);
		this.field_6194 = 0;
		this.method_5952(false);
	}

	public static class_5132.class_5133 createStormZombieAttributes() {
		return class_1642.method_26940()
				.method_26868(class_5134.field_23716, 20.0)
				.method_26868(class_5134.field_23721, 4.0)
				.method_26868(class_5134.field_23719, 0.25)
				.method_26868(class_5134.field_23717, 40.0)
				.method_26868(class_5134.field_23727, 0.0);
	}

	/** Puts on the copper-dyed helmet and chestplate; nothing it wears is ever dropped. */
	public void equipStormGear() {
		this.method_5673(class_1304.field_6169, dyed(new class_1799(class_1802.field_8267)));
		this.method_5673(class_1304.field_6174, dyed(new class_1799(class_1802.field_8577)));
		// Sets 0.0f on every slot, not only the two filled above, so no worn item drops.
		for (class_1304 slot : class_1304.values()) {
			this.method_5946(slot, 0.0f);
		}
	}

	/**
	 * Changes the given stack and returns that same stack.
	 */
	private static class_1799 dyed(class_1799 stack) {
		stack.method_57379(class_9334.field_49644, new class_9282(COPPER_COLOR, false));
		return stack;
	}

	@Nullable
	public UUID getSummoner() {
		return summoner;
	}

	public void setSummoner(@Nullable UUID summoner) {
		this.summoner = summoner;
	}

	// Vanilla zombie behaviours this summon opts out of.
	protected boolean method_7216() {
		return false;
	}

	protected boolean method_7209() {
		return false;
	}

	protected boolean method_27071() {
		return false;
	}

	public boolean method_6054() {
		return false;
	}

	protected int method_6110() {
		return 0;
	}

	public boolean method_5939(class_1799 stack) {
		return false;
	}

	@Override
	public void method_5652(class_2487 nbt) {
		super.method_5652(nbt);
		// The key is written only when a summoner is set. method_5749 turns a missing key back into
		// null, so null survives a save and load.
		if (summoner != null) {
			nbt.method_25927("Summoner", summoner);
		}
	}

	@Override
	public void method_5749(class_2487 nbt) {
		super.method_5749(nbt);
		this.summoner = nbt.method_25928("Summoner") ? nbt.method_25926("Summoner") : null;
		// Reapplied after the parent read, matching the constructor.
		this.method_5952(false);
	}
}
