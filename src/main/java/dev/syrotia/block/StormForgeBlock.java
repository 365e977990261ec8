package dev.syrotia.block;

import dev.syrotia.Fx;
import dev.syrotia.item.ForgeUpgrades;
import dev.syrotia.item.Runes;
import dev.syrotia.item.StormRuneItem;
import dev.syrotia.registry.ModItems;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_9062;

/**
 * The Storm Forge: hold an upgradable item and right-click the forge to
 * upgrade it (shards taken from the off hand); with a Storm Rune in the off
 * hand, right-clicking sockets the rune into the main-hand item instead.
 */
public class StormForgeBlock extends class_2248 {
	
	/**
	 * Only UPGRADED changes either stack.
	 */
	public enum Result { UPGRADED, NOT_UPGRADABLE, MAX_LEVEL, NEED_SHARDS }

	/**
	 * Upgrades the item one level, spending STORM_SHARDs from {@code shards}
	 * when the player needs them. Creative players upgrade for free. Touches
	 * nothing but the two stacks.
	 */
	public static Result tryUpgrade(class_1657 player, class_1799 item, class_1799 shards) {
		if (!ForgeUpgrades.isUpgradable(item)) return Result.NOT_UPGRADABLE;
		int level = ForgeUpgrades.level(item);
		// Levels top out at 5; the cost looked up is for the next level.
		if (level >= ForgeUpgrades.MAX_LEVEL) return Result.MAX_LEVEL;
		int cost = ForgeUpgrades.cost(level + 1);
		boolean free = player.method_56992();
		// Shards count only in the stack passed in, and it must hold at least the full cost.
		if (!free && (!shards.method_31574(ModItems.STORM_SHARD) || shards.method_7947() < cost)) {
			return Result.NEED_SHARDS;
		}
		if (!free) shards.method_7934(cost);
		ForgeUpgrades.setLevel(item, level + 1);
		return Result.UPGRADED;
	}

	public StormForgeBlock(class_4970.class_2251 settings) {
		super(settings);
	}

	@Override
	protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos,
			class_1657 player, class_1268 hand, class_3965 hit) {
		// Off-hand clicks do nothing here, so one right-click does not act twice.
		if (hand != class_1268.field_5808) return class_9062.field_47732;

		// Rune socketing takes priority: a rune in the off hand and a socketable item in the main hand.
		if (player.method_6079().method_7909() instanceof StormRuneItem && Runes.canSocket(stack)) {
			if (!world.field_9236) {
				Runes.socket(player, stack, player.method_6079());
			}
			return class_9062.method_55644(world.field_9236);
		}

		if (!ForgeUpgrades.isUpgradable(stack)) return class_9062.field_47731; // pass through

		if (world.field_9236) return class_9062.field_47728; // the upgrade happens server-side

		// Read before the upgrade for the first sound's pitch and for the shard message.
		int before = ForgeUpgrades.level(stack);
		Result result = StormForgeBlock.tryUpgrade(player, stack, player.method_6079());
		switch (result) {
			case UPGRADED -> {
				int now = ForgeUpgrades.level(stack);
				player.method_7353(class_2561.method_43469("message.syrotia.forge_upgraded", stack.method_7964(), now)
						.method_27692(class_124.field_1076), true);
				// Ceremony proportional to the new tier.
				class_3218 sw = (class_3218) world;
				double x = pos.method_10263() + 0.5;
				double y = pos.method_10264() + 1.05;
				double z = pos.method_10260() + 0.5;
				// 40 to 80 particles for new levels 1 to 5.
				Fx.particles(sw, class_2398.field_29644, x, y, z, 30 + 10 * now, 0.35, 0.2, 0.35, 0.3);
				Fx.particles(sw, class_2398.field_11215, x, y + 0.3, z, 40, 0.4, 0.4, 0.4, 0.6);
				Fx.particles(sw, class_2398.field_11207, x, y, z, 8, 0.2, 0.3, 0.2, 0.05);
				// Pitch 1.1 to 1.5 for previous levels 0 to 4.
				world.method_8396(null, pos, class_3417.field_14559, class_3419.field_15245, 0.8F, 1.1F + 0.1F * before);
				// Pitch 0.95 to 1.55 for new levels 1 to 5.
				world.method_8396(null, pos, class_3417.field_43154, class_3419.field_15245, 1.0F, 0.8F + 0.15F * now);
				world.method_8396(null, pos, class_3417.field_14956, class_3419.field_15245, 0.5F, 1.6F);
				return class_9062.field_47728;
			}
			case MAX_LEVEL -> player.method_7353(class_2561.method_43469("message.syrotia.forge_max", ForgeUpgrades.MAX_LEVEL)
					.method_27692(class_124.field_1065), true);
			case NEED_SHARDS -> {
				player.method_7353(class_2561.method_43469("message.syrotia.forge_need_shards",
						ForgeUpgrades.cost(before + 1), before + 1).method_27692(class_124.field_1061), true);
				world.method_8396(null, pos, class_3417.field_14833, class_3419.field_15245, 0.3F, 1.8F);
			}
			// NOT_UPGRADABLE cannot reach here, since non-upgradable items returned earlier.
			default -> { }
		}
		// Every outcome other than an upgrade still uses up the click.
		return class_9062.field_47729;
	}

	@Override
	protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
		if (!world.field_9236) {
			player.method_7353(class_2561.method_43471("message.syrotia.forge_hint")
					.method_27692(class_124.field_1080), true);
		}
		return class_1269.field_5812;
	}
}
