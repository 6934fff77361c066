/*
 * Reports a timed span: onStart gives a start time and tick, onEvent gives intermediate points,
 * and onEnd gives a duration and tick string.
 */
package app.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface TimedEventListener {
    void onStart(long time, @NonNull String tick, @Nullable JSONObject eventInfo);

    void onEvent(long currentTime, @NonNull String context, @Nullable JSONObject eventInfo);

    void onEnd(long duration, @NonNull String tick);
}
