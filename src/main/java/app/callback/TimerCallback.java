/*
 * Receives elapsed durations on each tick, a stop notice and a nullable completion result.
 */
package app.callback;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface TimerCallback {
    void onTick(long duration);

    void onStop();

    void onComplete(@Nullable JSONObject result);
}
