/*
 * Holds a string value: reads may return null, but writes require a non-null value.
 */
package app.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ValueHolder {
    @Nullable
    String getValue();

    void setValue(@NonNull String value);
}
