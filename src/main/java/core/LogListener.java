/*
 * Receives AppLog's debug messages, and only while debug mode is on.
 */
package core;

public interface LogListener {
	void onLog(String message);
}
