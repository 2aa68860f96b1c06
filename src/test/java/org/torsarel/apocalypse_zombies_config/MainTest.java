/*
 * Tests Main against the stub Forge and torsarel_api classes, sharing one Main built after a TOML
 * file with three user values is written. Each test checks one stage: construction merges defaults
 * into the file and registers the mod; a config Loading event is ignored unless it carries Main's
 * mod id; server start copies every Tank value into the world's variables; the resource hooks
 * yield one biome modifier JSON. Tests needing config values post the Loading event themselves,
 * since they may run in any order.
 */
package org.torsarel.apocalypse_zombies_config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.mcreator.apocalypsezombies.network.ApocalypseZombiesModVariables;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.torsarel.torsarel_api.torsarel_api_main;

class MainTest {

	/**
	 * Relative path, the same config/<name>.toml that createConfig writes, so it resolves against
	 * the working directory.
	 */
	static final Path FILE = Path.of("config", "ApocalypseZombies.toml");
	static Main main;

	@BeforeAll
	static void start() throws Exception {
		Files.createDirectories(FILE.getParent());
		// Only these three keys come from the user; the other 20 must be added with defaults such
		// as TankSpinRange 5.0 and SpawnMinCount 1.
		Files.writeString(FILE, "TankSlamRange = 8\nSpawnWeight = 12\nSpawnMaxCount = 4\n");
		main = new Main();
	}

	static void load(String modId) {
		FMLJavaModLoadingContext.get().getModEventBus().post(new ModConfigEvent.Loading(new ModConfig(modId)));
	}

	@Test
	void startWritesConfigAndRegisters() throws Exception {
		List<String> lines = Files.readAllLines(FILE);
		Map<String, String> entries = new LinkedHashMap<>();
		// Each key takes a comment line then an entry line, so 23 keys make 46 lines; an odd line
		// count would overrun lines.get(i + 1).
		for(int i = 0; i < lines.size(); i += 2) {
			assertEquals("# Just debug mode", lines.get(i));
			String[] entry = lines.get(i + 1).split(" = ");
			entries.put(entry[0], entry[1]);
		}
		assertEquals(23, entries.size());
		assertEquals("8", entries.get("TankSlamRange"));
		assertEquals("12", entries.get("SpawnWeight"));
		assertEquals("5.0", entries.get("TankSpinRange"));
		assertEquals("0.3", entries.get("TankSlamKnockbackUp"));
		assertEquals("1", entries.get("SpawnMinCount"));
		assertEquals(Main.class.getName(), torsarel_api_main.mods.get("apocalypse_zombies"));
	}

	@Test
	void loadingReadsOnlyOwnConfig() {
		// Sentinels set first so the asserts show whether the foreign event touched them;
		// TankSlamRange is per instance, SpawnWeight static.
		main.TankSlamRange = null;
		Main.SpawnWeight = 0;
		load("other_mod");
		assertNull(main.TankSlamRange);
		assertEquals(0, Main.SpawnWeight);

		load(Main.MODID);
		// The file holds the integer 8, turned into 8.0 by createConfig because the key's value
		// class is Double.
		assertEquals(8.0d, main.TankSlamRange);
		assertEquals(5.0d, main.TankSpinRange);
		assertEquals(0.3d, main.TankSlamKnockbackUp);
		assertEquals(12, Main.SpawnWeight);
		assertEquals(1, Main.SpawnMinCount);
		assertEquals(4, Main.SpawnMaxCount);
	}

	@Test
	void serverStartCopiesTankValues() throws Exception {
		load(Main.MODID);
		// A fresh world object gets a fresh MapVariables with every field at 0.0, so only the copy
		// can make the values match.
		torsarel_api_main.curWorld = new Object();
		MinecraftForge.EVENT_BUS.post(new ServerStartedEvent());
		Object variables = ApocalypseZombiesModVariables.MapVariables.get(torsarel_api_main.curWorld);
		for(Field field : variables.getClass().getFields()) {
			// getField throws if Main lacks a public field named like a MapVariables field; the
			// name labels a failing assert.
			assertEquals(Main.class.getField(field.getName()).get(main), field.get(variables), field.getName());
		}
		assertEquals(8.0d, ApocalypseZombiesModVariables.MapVariables.get(torsarel_api_main.curWorld).TankSlamRange);
	}

	@Test
	void dataPackServesBiomeModifier() {
		load(Main.MODID);
		List<String> jsons = new ArrayList<>();
		for(String path : Main.getResources()) {
			for(String file : Main.handleResource(path)) {
				if(Main.isResourceListened(file)) {
					jsons.add(Main.getJson(file));
				}
			}
		}
		assertEquals(1, jsons.size());
		assertTrue(jsons.get(0).contains("\"type\": \"apocalypse_zombies:tank\""), jsons.get(0));
		// Matches the exact layout, indent and newlines included: weight 12 and maxCount 4 from
		// the file, minCount 1 by default.
		assertTrue(jsons.get(0).contains("\"weight\": 12,\n    \"minCount\": 1,\n    \"maxCount\": 4\n"), jsons.get(0));

		// A different extension or file name in the same folder gives null.
		assertNull(Main.getJson("forge/biome_modifier/tank_biome_modifier.txt"));
		assertNull(Main.getJson("forge/biome_modifier/other.json"));
		// An unknown folder expands to no files, and the folder path itself is not a listened
		// file.
		assertEquals(List.of(), Main.handleResource("forge/other"));
		assertFalse(Main.isResourceListened("forge/biome_modifier"));
	}
}
