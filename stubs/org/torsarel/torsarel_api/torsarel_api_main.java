// Stand-in for torsarel_api's torsarel_api_main: registered mods, TOML configs and the current world.
package org.torsarel.torsarel_api;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class torsarel_api_main {

	/** Namespace to the name of the class that serves its resources. */
	public static final Map<String, String> mods = new LinkedHashMap<>();
	private static final Map<String, Object> values = new HashMap<>();
	public static Object curWorld;

	public static void registerMod(String namespace, String className, int version) {
		mods.put(namespace, className);
	}

	/**
	 * Each entry of params holds the value class, the comment and the default. Keys missing from
	 * config/name.toml are written with their defaults; the user's values are kept.
	 */
	public static void createConfig(String modid, String name, FMLJavaModLoadingContext context, Map<String, List<Object>> params) {
		File folder = new File("config");
		folder.mkdirs();
		try(CommentedFileConfig config = CommentedFileConfig.builder(new File(folder, name + ".toml")).preserveInsertionOrder().sync().build()) {
			config.load();
			params.forEach((key, entry) -> {
				if(!config.contains(key)) {
					config.set(key, entry.get(2));
				}
				config.setComment(key, " " + entry.get(1));
				Object value = config.get(key);
				if(value instanceof Number number && entry.get(0) == Double.class) {
					value = number.doubleValue();
				} else if(value instanceof Number number && entry.get(0) == Integer.class) {
					value = number.intValue();
				}
				values.put(modid + ":" + key, value);
			});
			config.save();
		}
	}

	public static Object getValue(String key) {
		return values.get(key);
	}
}
