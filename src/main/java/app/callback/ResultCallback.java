/*
 * Delivers a result wrapped in a Payload, and onResult may run on any thread.
 */
package app.callback;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ResultCallback {

    @AnyThread
    void onResult(@NonNull Payload payload);

    /**
     * The value is final and set once by the constructor, so a Payload never changes after
     * creation, though its value may be null.
     */
    final class Payload {

        @Nullable
        public final String value;

        public Payload(@Nullable String value) {
            this.value = value;
        }

    }
}
