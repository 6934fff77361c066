/*
 * Receives a non-null error message and a Throwable that may be null.
 */
package app.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ErrorListener {
    void onError(@NonNull String message, @Nullable Throwable throwable);
}
