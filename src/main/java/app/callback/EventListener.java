/*
 * Callbacks for event outcomes, each delivering data in a different shape: name, event and result
 * strings; a string pair; a success flag with JSON; or a detailed category, tag, label and value
 * breakdown. Only onDetailedEvent may throw JSONException.
 */
package app.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public interface EventListener {
    void onEventBatch(@NonNull String eventName, @NonNull String event, @NonNull String result);

    void onEventPair(@NonNull String event, @NonNull String magic_tag);

    void onSessionEvent(boolean succ, @NonNull JSONObject sessionEvent);

    void onDetailedEvent(
            boolean succ,
            @Nullable String event,
            @NonNull String category,
            @NonNull String tag,
            @NonNull String label,
            @NonNull String value,
            @NonNull String ext_value)
            throws JSONException;

    void onStateEvent(boolean succ, @Nullable JSONObject stateEvent);
}
