/*
 * Each session gets a random id and its start time when created.
 */
package core;

import java.util.UUID;

public class SessionState {
	public final String id = UUID.randomUUID().toString();
	public final long startTime = System.currentTimeMillis();
	public long pausedAt;
}
