/*
 * Holds the settings JSON that refresh replaces and that the setting getters read.
 */
package config;

import org.json.JSONObject;

public class ConfigManager {
	public JSONObject settings = new JSONObject();
}
