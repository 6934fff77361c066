/*
 * Describes a page through its path, its title and a JSONObject of extra data.
 */
package app.callback;

import org.json.JSONObject;

public interface PageInfo {
	String path();
	String title();

	JSONObject getExtras();
}
