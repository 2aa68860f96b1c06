// Example host: plays Forge's and torsarel_api's part for one server start and prints what came out.
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import net.mcreator.apocalypsezombies.network.ApocalypseZombiesModVariables;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.torsarel.apocalypse_zombies_config.Main;
import org.torsarel.torsarel_api.torsarel_api_main;

public class ExampleServer {

	@SuppressWarnings("unchecked")
	public static void main(String[] args) throws Exception {
		// Constructing Main writes the config, registers the mod and hooks its listeners, so it
		// must precede both posts; post only reaches listeners added earlier.
		new Main();
		String modId = Main.class.getAnnotation(Mod.class).value();
		// Main reacts only to a Loading event carrying its own mod id, hence the id is read from
		// @Mod.
		FMLJavaModLoadingContext.get().getModEventBus().post(new ModConfigEvent.Loading(new ModConfig(modId)));

		// Any fresh object serves as the world: variables are kept per world object, and the
		// server-start handler fills the entry for curWorld.
		torsarel_api_main.curWorld = new Object();
		MinecraftForge.EVENT_BUS.post(new ServerStartedEvent());
		Object variables = ApocalypseZombiesModVariables.MapVariables.get(torsarel_api_main.curWorld);
		for(Field field : variables.getClass().getFields()) {
			System.out.println(field.getName() + " = " + field.get(variables));
		}

		for(Map.Entry<String, String> mod : torsarel_api_main.mods.entrySet()) {
			Class<?> served = Class.forName(mod.getValue());
			// The hooks are static, so invoke(null): list resource paths, expand each to files,
			// and print each listened file's JSON under data/<namespace>/.
			for(String path : (List<String>) served.getMethod("getResources").invoke(null)) {
				for(String file : (List<String>) served.getMethod("handleResource", String.class).invoke(null, path)) {
					if((Boolean) served.getMethod("isResourceListened", String.class).invoke(null, file)) {
						System.out.println("data/" + mod.getKey() + "/" + file + ":");
						System.out.println(served.getMethod("getJson", String.class).invoke(null, file));
					}
				}
			}
		}
	}
}
