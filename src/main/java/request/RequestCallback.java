/*
 * Result callback type that sendRequest and postRequest receive; it is invoked from a background
 * thread.
 */
package request;

import app.callback.ResultCallback;

public interface RequestCallback extends ResultCallback {
}
