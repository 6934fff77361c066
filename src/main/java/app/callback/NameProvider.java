/*
 * Supplies a name on request; callers must handle a null result.
 */
package app.callback;

import androidx.annotation.Nullable;

public interface NameProvider {

    @Nullable
    String getName();
}
