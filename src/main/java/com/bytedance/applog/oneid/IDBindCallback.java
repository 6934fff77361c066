/*
 * The result callback type that bindIdentities receives; it adds nothing to ResultCallback.
 */
package com.bytedance.applog.oneid;

import app.callback.ResultCallback;

public interface IDBindCallback extends ResultCallback {
}
