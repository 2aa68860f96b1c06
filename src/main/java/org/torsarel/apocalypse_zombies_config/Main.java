/*
 * Declares configuration for the Tank zombie's attacks and spawn rules through torsarel_api, then
 * feeds the loaded values into the zombie mod and into a generated biome modifier. The constructor
 * declares every key with its type, description and default, and listens for config loading;
 * onConfigLoad reads the stored values back into this class's fields. When the server starts,
 * onServerStarted copies the Tank fields into the zombie mod's world variables. The static
 * resource methods answer queries for the forge/biome_modifier folder by building the modifier
 * JSON from the static spawn fields, so loading has to come first or the field defaults are used.
 */
package org.torsarel.apocalypse_zombies_config;

import com.mojang.logging.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.mcreator.apocalypsezombies.network.ApocalypseZombiesModVariables;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.torsarel.torsarel_api.Torsarel_api;
import org.torsarel.torsarel_api.torsarel_api_main;
import org.slf4j.Logger;

@Mod(Main.MODID)
public class Main {

	/**
	 * Used to filter loading events in onConfigLoad; the "apocalypse_zombies_config:" prefix of
	 * every key read there is a separate literal that equals this value, so the two have to change
	 * together.
	 */
	public static final String MODID = "apocalypse_zombies_config";
	private static final Logger LOGGER = LogUtils.getLogger();

	/**
	 * Tank settings are per-instance boxed Doubles whose initial values match the defaults
	 * declared in the constructor, so they hold sensible numbers until onConfigLoad replaces them;
	 * tick counts and effect levels are stored as Double too.
	 */
	public Double TankSlamRange = 5.0d;
	public Double TankSpinRange = 5.0d;
	public Double TankSlamDamage = 6.0d;
	public Double TankSpinDamage = 6.0d;
	public Double TankPreSpinTicks = 40.0d;
	public Double TankSpinDurationTicks = 75.0d;
	public Double TankSpinDamageCheckTicksInterval = 5.0d;
	public Double TankSpinBlindnessDuration = 30.0d;
	public Double TankSpinBlindnessLevel = 2.0d;
	public Double TankSpinSlownessDuration = 40.0d;
	public Double TankSpinSlownessLevel = 3.0d;
	public Double TankSpinStunDuration = 30.0d;
	public Double TankSlamBlindnessDuration = 20.0d;
	public Double TankSlamBlindnessLevel = 2.0d;
	public Double TankSlamSlownessDuration = 45.0d;
	public Double TankSlamSlownessLevel = 3.0d;
	public Double TankSpinKnockback = 2.0d;
	public Double TankSpinKnockbackUp = 0.4d;
	public Double TankSlamKnockback = 1.5d;
	public Double TankSlamKnockbackUp = 0.3d;



	/**
	 * Spawn settings are static so that the static generateBiomeModifier can read them, though the
	 * instance method onConfigLoad writes them; unboxing a null from getValue into these int
	 * fields would throw NullPointerException.
	 */
	public static int SpawnWeight = 7;
	public static int SpawnMinCount = 1;
	public static int SpawnMaxCount = 2;
    
	public Main() {
		FMLJavaModLoadingContext context = FMLJavaModLoadingContext.get();
		MinecraftForge.EVENT_BUS.register(this);

		// A LinkedHashMap keeps keys in the order they are put. Each value is a five-element list
		// of type, description, default and two nulls, and each key must match a name read back in
		// onConfigLoad.
		Map<String, List<Object>> configParams = new LinkedHashMap<>();

		// The class name is a string literal rather than Main.class.getName(), so renaming or
		// moving this class does not update it.
		torsarel_api_main.registerMod("apocalypse_zombies", "org.torsarel.apocalypse_zombies_config.Main", 1);

		// Each default here repeats the matching field initializer; changing one without the other
		// gives different values before and after loading.
		configParams.put("TankSlamRange", Arrays.asList(Double.class, "Just debug mode", 5.0d, null, null));
		configParams.put("TankSpinRange", Arrays.asList(Double.class, "Just debug mode", 5.0d, null, null));
		configParams.put("TankSlamDamage", Arrays.asList(Double.class, "Just debug mode", 6.0d, null, null));
		configParams.put("TankSpinDamage", Arrays.asList(Double.class, "Just debug mode", 6.0d, null, null));
		configParams.put("TankPreSpinTicks", Arrays.asList(Double.class, "Just debug mode", 40.0d, null, null));
		configParams.put("TankSpinDurationTicks", Arrays.asList(Double.class, "Just debug mode", 75.0d, null, null));
		configParams.put("TankSpinDamageCheckTicksInterval", Arrays.asList(Double.class, "Just debug mode", 5.0d, null, null));
		configParams.put("TankSpinBlindnessDuration", Arrays.asList(Double.class, "Just debug mode", 30.0d, null, null));
		configParams.put("TankSpinBlindnessLevel", Arrays.asList(Double.class, "Just debug mode", 2.0d, null, null));
		configParams.put("TankSpinSlownessDuration", Arrays.asList(Double.class, "Just debug mode", 40.0d, null, null));
		configParams.put("TankSpinSlownessLevel", Arrays.asList(Double.class, "Just debug mode", 3.0d, null, null));
		configParams.put("TankSpinStunDuration", Arrays.asList(Double.class, "Just debug mode", 30.0d, null, null));
		configParams.put("TankSlamBlindnessDuration", Arrays.asList(Double.class, "Just debug mode", 20.0d, null, null));
		configParams.put("TankSlamBlindnessLevel", Arrays.asList(Double.class, "Just debug mode", 2.0d, null, null));
		configParams.put("TankSlamSlownessDuration", Arrays.asList(Double.class, "Just debug mode", 45.0d, null, null));
		configParams.put("TankSlamSlownessLevel", Arrays.asList(Double.class, "Just debug mode", 3.0d, null, null));
		configParams.put("TankSpinKnockback", Arrays.asList(Double.class, "Just debug mode", 2.0d, null, null));
		configParams.put("TankSpinKnockbackUp", Arrays.asList(Double.class, "Just debug mode", 0.4d, null, null));
		configParams.put("TankSlamKnockback", Arrays.asList(Double.class, "Just debug mode", 1.5d, null, null));
		configParams.put("TankSlamKnockbackUp", Arrays.asList(Double.class, "Just debug mode", 0.3d, null, null));
		
		// Defaults are int literals autoboxed to Integer, which matches the Integer.class type and
		// the (Integer) casts in onConfigLoad.
		configParams.put("SpawnWeight", Arrays.asList(Integer.class, "Just debug mode", 7, null, null));
		configParams.put("SpawnMinCount", Arrays.asList(Integer.class, "Just debug mode", 1, null, null));
		configParams.put("SpawnMaxCount", Arrays.asList(Integer.class, "Just debug mode", 2, null, null));

		torsarel_api_main.createConfig(MODID, "ApocalypseZombies", context, configParams);

		// Forge picks the event type from the parameter of onConfigLoad, so only
		// ModConfigEvent.Loading reaches it, not the separate Reloading event.
		context.getModEventBus().addListener(this::onConfigLoad);
	}
	/**
	 * Skips configs whose mod ID differs from MODID, then reads each key as "MODID:name" and casts
	 * it; a stored value of another type makes the cast throw ClassCastException.
	 */
	public void onConfigLoad(ModConfigEvent.Loading event) {
		if(event.getConfig().getModId().equals(MODID)) {
			TankSlamRange = (Double) torsarel_api_main.getValue("apocalypse_zombies_config:TankSlamRange");
			TankSpinRange = (Double) torsarel_api_main.getValue("apocalypse_zombies_config:TankSpinRange");
			TankSlamDamage = (Double) torsarel_api_main.getValue("apocalypse_zombies_config:TankSlamDamage");
			TankSpinDamage = (Double) torsarel_api_main.getValue("apocalypse_zombies_config:TankSpinDamage");
			TankPreSpinTicks = (Double) torsarel_api_main.getValue("apocalypse_zombies_config:TankPreSpinTicks");
			TankSpinDurationTicks = (Double) torsarel_api_main.getValue("apocalypse_zombies_config:TankSpinDurationTicks");
			TankSpinDamageCheckTicksInterval = (Double) torsarel_api_main.getValue("apocalypse_zombies_config:TankSpinDamageCheckTicksInterval");
			TankSpinBlindnessDuration = (Double) torsarel_api_main.getValue("apocalypse_zombies_config:TankSpinBlindnessDuration");
			TankSpinBlindnessLevel = (Double) torsarel_api_main.getValue("apocalypse_zombies_config:TankSpinBlindnessLevel");
			TankSpinSlownessDuration = (Double) torsarel_api_main.getValue("apocalypse_zombies_config:TankSpinSlownessDuration");
			TankSpinSlownessLevel = (Double) torsarel_api_main.getValue("apocalypse_zombies_config:TankSpinSlownessLevel");
			TankSpinStunDuration = (Double) torsarel_api_main.getValue("apocalypse_zombies_config:TankSpinStunDuration");
			TankSlamBlindnessDuration = (Double) torsarel_api_main.getValue("apocalypse_zombies_config:TankSlamBlindnessDuration");
			TankSlamBlindnessLevel = (Double) torsarel_api_main.getValue("apocalypse_zombies_config:TankSlamBlindnessLevel");
			TankSlamSlownessDuration = (Double) torsarel_api_main.getValue("apocalypse_zombies_config:TankSlamSlownessDuration");
			TankSlamSlownessLevel = (Double) torsarel_api_main.getValue("apocalypse_zombies_config:TankSlamSlownessLevel");
			TankSpinKnockback = (Double) torsarel_api_main.getValue("apocalypse_zombies_config:TankSpinKnockback");
			TankSpinKnockbackUp = (Double) torsarel_api_main.getValue("apocalypse_zombies_config:TankSpinKnockbackUp");
			TankSlamKnockback = (Double) torsarel_api_main.getValue("apocalypse_zombies_config:TankSlamKnockback");
			TankSlamKnockbackUp = (Double) torsarel_api_main.getValue("apocalypse_zombies_config:TankSlamKnockbackUp");
			
			// These writes go to the static fields, so they also change the output of every later
			// generateBiomeModifier call.
			SpawnWeight = (Integer) torsarel_api_main.getValue("apocalypse_zombies_config:SpawnWeight");
			SpawnMinCount = (Integer) torsarel_api_main.getValue("apocalypse_zombies_config:SpawnMinCount");
			SpawnMaxCount = (Integer) torsarel_api_main.getValue("apocalypse_zombies_config:SpawnMaxCount");	
		}
	}

	/**
	 * Copies the loaded Tank values into the map variables of torsarel_api_main.curWorld once the
	 * server has started. The spawn values are not copied here; they reach the game only through
	 * generateBiomeModifier.
	 */
	@SubscribeEvent
	public void onServerStarted(ServerStartedEvent event) {
		// The log line only appears when torsarel_api's debug flag is set.
		if(Torsarel_api.debug_mode) LOGGER.info("[apocalypse_zombies_config] setting variables from config to mod.");
		// Each assignment fetches MapVariables again for torsarel_api_main.curWorld, which must
		// refer to the running world when ServerStartedEvent fires. The copy happens once per
		// server start, so values loaded after that are not pushed until the next start.
		ApocalypseZombiesModVariables.MapVariables.get(torsarel_api_main.curWorld).TankSlamRange = TankSlamRange;
		ApocalypseZombiesModVariables.MapVariables.get(torsarel_api_main.curWorld).TankSpinRange = TankSpinRange;
		ApocalypseZombiesModVariables.MapVariables.get(torsarel_api_main.curWorld).TankSlamDamage = TankSlamDamage;
		ApocalypseZombiesModVariables.MapVariables.get(torsarel_api_main.curWorld).TankSpinDamage = TankSpinDamage;
		ApocalypseZombiesModVariables.MapVariables.get(torsarel_api_main.curWorld).TankPreSpinTicks = TankPreSpinTicks;
		ApocalypseZombiesModVariables.MapVariables.get(torsarel_api_main.curWorld).TankSpinDurationTicks = TankSpinDurationTicks;
		ApocalypseZombiesModVariables.MapVariables.get(torsarel_api_main.curWorld).TankSpinDamageCheckTicksInterval = TankSpinDamageCheckTicksInterval;
		ApocalypseZombiesModVariables.MapVariables.get(torsarel_api_main.curWorld).TankSpinBlindnessDuration = TankSpinBlindnessDuration;
		ApocalypseZombiesModVariables.MapVariables.get(torsarel_api_main.curWorld).TankSpinBlindnessLevel = TankSpinBlindnessLevel;
		ApocalypseZombiesModVariables.MapVariables.get(torsarel_api_main.curWorld).TankSpinSlownessDuration = TankSpinSlownessDuration;
		ApocalypseZombiesModVariables.MapVariables.get(torsarel_api_main.curWorld).TankSpinSlownessLevel = TankSpinSlownessLevel;
		ApocalypseZombiesModVariables.MapVariables.get(torsarel_api_main.curWorld).TankSpinStunDuration = TankSpinStunDuration;
		ApocalypseZombiesModVariables.MapVariables.get(torsarel_api_main.curWorld).TankSlamBlindnessDuration = TankSlamBlindnessDuration;
		ApocalypseZombiesModVariables.MapVariables.get(torsarel_api_main.curWorld).TankSlamBlindnessLevel = TankSlamBlindnessLevel;
		ApocalypseZombiesModVariables.MapVariables.get(torsarel_api_main.curWorld).TankSlamSlownessDuration = TankSlamSlownessDuration;
		ApocalypseZombiesModVariables.MapVariables.get(torsarel_api_main.curWorld).TankSlamSlownessLevel = TankSlamSlownessLevel;
		ApocalypseZombiesModVariables.MapVariables.get(torsarel_api_main.curWorld).TankSpinKnockback = TankSpinKnockback;
		ApocalypseZombiesModVariables.MapVariables.get(torsarel_api_main.curWorld).TankSpinKnockbackUp = TankSpinKnockbackUp;
		ApocalypseZombiesModVariables.MapVariables.get(torsarel_api_main.curWorld).TankSlamKnockback = TankSlamKnockback;
		ApocalypseZombiesModVariables.MapVariables.get(torsarel_api_main.curWorld).TankSlamKnockbackUp = TankSlamKnockbackUp;
	}

	/**
	 * Fills the four %s placeholders in order: type, SpawnWeight, SpawnMinCount, SpawnMaxCount.
	 * Type lands inside quotes verbatim, while the numbers are unquoted and so become JSON
	 * numbers. With the defaults and "apocalypse_zombies:tank" the spawner reads weight 7,
	 * minCount 1 and maxCount 2. The "forge:any" biome holder applies the spawn to every biome.
	 */
	public static String generateBiomeModifier(String type) {
		return """
		{
		  "type": "forge:add_spawns",
		  "biomes": {
		    "type": "forge:any"
		  },
		  "spawners": {
		    "type": "%s",
		    "weight": %s,
		    "minCount": %s,
		    "maxCount": %s
		  }
		}
	    """.formatted(type, SpawnWeight, SpawnMinCount, SpawnMaxCount);
	}


	/**
	 * The folder list is public and mutable, and getResources hands back this same list, so
	 * anything a caller adds to it changes later answers.
	 */
	public static List<String> listOfResourcesPaths = new ArrayList<>(List.of("forge/biome_modifier"));
	/**
	 * File paths accepted by isResourceListened; each entry has to match a path returned by
	 * handleResource and a name answered in getJson, or the file is listed but gets null content.
	 */
	public static List<String> listOfResourcesToReturn = new ArrayList<>(List.of("forge/biome_modifier/tank_biome_modifier.json"));
	public static List<String> getResources() {
		return listOfResourcesPaths;
	}
    public static boolean isResourceListened(String path) {
		return listOfResourcesToReturn.contains(path);
	}
		
	/**
	 * Maps a folder to the files it contains; the only folder with files is
	 * "forge/biome_modifier", and any other path yields an empty list rather than null.
	 */
	public static List<String> handleResource(String path) {
		if(Torsarel_api.dev_mode) LOGGER.info("[apocalypse_zombies] handleResource() called for Path: {}", path);
		List<String> data = new ArrayList<>();
		if(path.equals("forge/biome_modifier")) {
			data.add("forge/biome_modifier/tank_biome_modifier.json");
		}
		return data;
	} 

	/**
	 * Returns null for names that do not end in ".json" and for any JSON name other than the Tank
	 * modifier. The JSON is rebuilt on every call, so it reflects whatever spawn values are in the
	 * static fields at that moment.
	 */
	public static String getJson(String jsonFileName)
	{
		if(!jsonFileName.endsWith(".json")) { // Not a json File
			return null;
		}
		if(jsonFileName.equals("forge/biome_modifier/tank_biome_modifier.json")) {
			// "apocalypse_zombies:tank" becomes the spawner's entity type in the generated JSON.
			String json = generateBiomeModifier("apocalypse_zombies:tank");
			if(Torsarel_api.dev_mode) LOGGER.info("[apocalypse_zombies] returning {} to forge/biome/modifier/tank_biome_modifier.json", json);
			return json;
		}
		return null;
	}
}
