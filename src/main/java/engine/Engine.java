/*
 * Queue of event records guarded by its own lock; take returns every record and empties the queue
 * in one step.
 */
package engine;

import java.util.*;

import org.json.JSONObject;

public class Engine {
	private final List<JSONObject> events = new ArrayList<>();

	public synchronized void add(JSONObject event) {
		events.add(event);
	}

	public synchronized int size() {
		return events.size();
	}

	public synchronized List<JSONObject> take() {
		List<JSONObject> all = new ArrayList<>(events);
		events.clear();
		return all;
	}
}
