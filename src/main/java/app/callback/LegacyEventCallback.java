/*
 * Deprecated callback with three handlers, for batch data, summaries and failures, each receiving
 * a nullable JSONObject.
 */
package app.callback;

import androidx.annotation.Nullable;

import org.json.JSONObject;

@Deprecated
public interface LegacyEventCallback {
    void onBatch(@Nullable JSONObject eventData);

    void onSummary(@Nullable JSONObject result);

    void onFailure(@Nullable JSONObject result);
}
