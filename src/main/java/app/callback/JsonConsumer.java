/*
 * Deprecated single-method consumer, usable as a lambda, that accepts non-null JSONObject event
 * data.
 */
package app.callback;

import androidx.annotation.NonNull;

import org.json.JSONObject;

@Deprecated
public interface JsonConsumer {
    void accept(@NonNull JSONObject eventData);
}
