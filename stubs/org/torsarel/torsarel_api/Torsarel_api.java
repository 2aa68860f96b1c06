// Stand-in for torsarel_api's Torsarel_api: the debug and dev switches, from system properties.
package org.torsarel.torsarel_api;

public class Torsarel_api {

	public static boolean debug_mode = Boolean.getBoolean("torsarel_api.debug_mode");
	public static boolean dev_mode = Boolean.getBoolean("torsarel_api.dev_mode");
}
