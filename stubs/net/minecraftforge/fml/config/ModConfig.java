// Stand-in for Forge's ModConfig: a mod's config, known by its mod id.
package net.minecraftforge.fml.config;

public class ModConfig {

	private final String modId;

	public ModConfig(String modId) {
		this.modId = modId;
	}

	public String getModId() {
		return modId;
	}
}
