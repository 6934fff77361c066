/*
 * Deprecated provider that turns a ParamsContext into a string parameter map, which may be null.
 */
package app.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

@Deprecated
public interface ParamsProvider {

    @Nullable
    HashMap<String, String> provideParams(@NonNull ParamsContext paramsContext);
}
