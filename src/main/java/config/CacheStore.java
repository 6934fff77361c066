/*
 * Stores strings in private SharedPreferences named after an app id, so each app id keeps its own
 * device id.
 */
package config;

import android.content.Context;
import android.content.SharedPreferences;

public class CacheStore {
	private final SharedPreferences prefs;

	public CacheStore(Context context, String appId) {
		prefs = context.getSharedPreferences(appId, Context.MODE_PRIVATE);
	}

	public String get(String key) {
		return prefs.getString(key, null);
	}

	public void put(String key, String value) {
		// apply saves the value in the background.
		prefs.edit().putString(key, value).apply();
	}
}
