/*
 * Delivers a value either as a string or as a JSONObject, and either may be null.
 */
package app.callback;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface JsonCallback {
    void onString(@Nullable String value);

    void onJson(@Nullable JSONObject value);
}
