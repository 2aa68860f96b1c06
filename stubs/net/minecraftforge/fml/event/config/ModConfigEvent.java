// Stand-in for Forge's ModConfigEvent: posted on the mod event bus when a mod's config is loaded.
package net.minecraftforge.fml.event.config;

import net.minecraftforge.fml.config.ModConfig;

public class ModConfigEvent {

	private final ModConfig config;

	public ModConfigEvent(ModConfig config) {
		this.config = config;
	}

	public ModConfig getConfig() {
		return config;
	}

	public static class Loading extends ModConfigEvent {

		public Loading(ModConfig config) {
			super(config);
		}
	}
}
