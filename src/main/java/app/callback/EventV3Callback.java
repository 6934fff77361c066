/*
 * onEventV3 receives an event name with nullable JSON params; onEventDetail receives string
 * identifiers and times plus long category and event codes.
 */
package app.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface EventV3Callback {
    void onEventV3(@NonNull String event_v3, @Nullable JSONObject params);

    void onEventDetail(
            @NonNull String rangerSessionId,
            @NonNull String loadTime,
            String url,
            long category,
            long event,
            String duration);
}
