/*
 * Switches and session timings, in milliseconds, shared by one AppLog.
 */
package core;

public class RuntimeConfig {
	public boolean debug, encrypt, started, paused;
	public boolean profileEnabled = true, collectionEnabled = true;
	public int sendInterval;
	public long sessionInterval = 30000;
	public Long sessionTimeout;
}
