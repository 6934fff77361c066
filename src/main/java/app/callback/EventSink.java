/*
 * Receives tagged records, header JSON, and payload JSON with a real-time flag; every JSON
 * argument may be null.
 */
package app.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface EventSink {
    void onRecord(@NonNull String tag, @Nullable JSONObject eventJson);

    void onHeader(@Nullable JSONObject header);

    void onPayload(@Nullable JSONObject data, boolean isRealTime);
}
