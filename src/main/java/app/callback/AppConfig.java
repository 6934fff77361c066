/*
 * Callback that initWithConfig invokes once setup and the first session are done.
 */
package app.callback;

public interface AppConfig {
	void onInitComplete();
}
