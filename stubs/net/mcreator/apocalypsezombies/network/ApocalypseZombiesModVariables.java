// Stand-in for the Apocalypse Zombies mod's variables: the Tank values kept for each world.
package net.mcreator.apocalypsezombies.network;

import java.util.HashMap;
import java.util.Map;

public class ApocalypseZombiesModVariables {

	public static class MapVariables {

		private static final Map<Object, MapVariables> byWorld = new HashMap<>();

		public double TankSlamRange;
		public double TankSpinRange;
		public double TankSlamDamage;
		public double TankSpinDamage;
		public double TankPreSpinTicks;
		public double TankSpinDurationTicks;
		public double TankSpinDamageCheckTicksInterval;
		public double TankSpinBlindnessDuration;
		public double TankSpinBlindnessLevel;
		public double TankSpinSlownessDuration;
		public double TankSpinSlownessLevel;
		public double TankSpinStunDuration;
		public double TankSlamBlindnessDuration;
		public double TankSlamBlindnessLevel;
		public double TankSlamSlownessDuration;
		public double TankSlamSlownessLevel;
		public double TankSpinKnockback;
		public double TankSpinKnockbackUp;
		public double TankSlamKnockback;
		public double TankSlamKnockbackUp;

		/**
		 * Here one in-memory instance per world object; the mod keeps one overworld saved-data
		 * instance for all server levels.
		 */
		public static MapVariables get(Object world) {
			return byWorld.computeIfAbsent(world, key -> new MapVariables());
		}
	}
}
