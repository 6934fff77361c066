/*
 * Keeps one mutable header of app and device fields, a queue of event records in Engine, and a
 * session, and turns tracking calls into records. Every tracking method ends in record, which
 * filters the event, merges its parameters, stamps the session and time, queues it and notifies
 * the registered callbacks, sinks and listeners. flush later drains the queue, posts header and
 * events together through NetClient, and puts the events back if sending fails. initWithConfig
 * must run first: until it sets initConfig, record drops everything, and flush also needs started
 * and a domain from setCustomDomain or setNetworkConfig.
 */
package core;

import app.callback.*;
import app.callback.EventListener;
import config.*;
import engine.Engine;
import network.NetClient;
import plugin.Plugin;
import request.RequestCallback;

import android.accounts.Account;
import android.app.*;
import android.content.Context;
import android.net.Uri;
import android.os.*;
import android.view.View;

import com.bytedance.applog.oneid.IDBindCallback;

import java.util.*;

import lombok.*;

import org.json.*;

/** The SDK: records events and sends them in batches to the collector. */
public class AppLog implements AppLogApi {
	/**
	 * Fields sent with every batch; the setters below write here, and getCommonHeader copies it
	 * for sending.
	 */
	JSONObject header = new JSONObject();
	/**
	 * Base parameters that every event starts from; the event's own params and the provider's
	 * values override them.
	 */
	@Setter JSONObject eventParams = new JSONObject();
	RuntimeConfig config = new RuntimeConfig();
	@Getter Engine engine = new Engine();
	@Getter NetClient netClient = new NetClient();
	/**
	 * Bound to the main looper, so delayed tracking runs on the main thread.
	 */
	Handler handler = new Handler(Looper.getMainLooper());
	SessionState session = new SessionState();
	List<EventV3Callback> v3Callbacks = new ArrayList<>();
	List<LegacyEventCallback> legacyCallbacks = new ArrayList<>();
	List<EventListener> eventListeners = new ArrayList<>();
	List<EventSink> sinks = new ArrayList<>();
	List<TimedEventListener> timedListeners = new ArrayList<>();
	/**
	 * timers and timerStarts share keys: startTimer fills both, stop clears both, and record ticks
	 * every started timer.
	 */
	Map<Integer, TimerCallback> timers = new HashMap<>();
	Map<Integer, Long> timerStarts = new HashMap<>();
	/**
	 * blockedKeys are stripped from every event's params; disabledEvents names the events that
	 * record refuses.
	 */
	Set<String> blockedKeys = new HashSet<>(), disabledEvents = new HashSet<>();
	Set<Class<?>> ignoredClasses = new HashSet<>();
	/**
	 * This set and viewProperties hold views as weak keys, so ignoring or tagging a view does not
	 * keep it from being garbage collected.
	 */
	Set<View> ignoredViews = Collections.newSetFromMap(new WeakHashMap<>());
	Map<View, JSONObject> viewProperties = new WeakHashMap<>();
	/**
	 * Keys that stay in the stored header but are left out of every copy that getCommonHeader
	 * returns.
	 */
	@Setter String[] trackedKeys = {};
	@Getter Map<String, String> headerMap;
	/**
	 * A null deepLinkScheme accepts deep links of any scheme.
	 */
	@Setter String appKey = "", deepLinkScheme;
	/**
	 * Body of the last flush answer, or null after a failed one; requestResult and the flush
	 * callbacks read it.
	 */
	String lastResult;
	@Getter Context context;
	@Getter InitConfig initConfig;
	ParamsContext paramsContext;
	@Setter AppConfig initListener;
	@Getter @Setter LegacyConfig legacyConfig;
	@Getter @Setter Plugin pluginConfig;
	@Getter @Setter NetworkConfig networkConfig;
	@Getter @Setter ConfigManager configManager = new ConfigManager();
	@Getter @Setter JsonConsumer jsonConsumer;
	@Setter ParamsProvider paramsProvider;
	@Setter ResultCallback resultCallback;
	@Setter LogListener logListener;

	/**
	 * JSONObject.wrap turns maps, collections and arrays into JSON form, and the checked
	 * JSONException is rethrown unchecked so callers can use this inside lambdas.
	 */
	static JSONObject put(JSONObject object, String key, Object value) {
		try {
			return object.put(key, JSONObject.wrap(value));
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}

	/**
	 * Copies every key of from into into, overwriting equal keys, and returns into for chaining; a
	 * null from leaves into unchanged. Example: merge({a:1,b:2}, {b:3}) gives {a:1,b:3}.
	 */
	static JSONObject merge(JSONObject into, JSONObject from) {
		if (from != null) from.keys().forEachRemaining(key -> put(into, key, from.opt(key)));
		return into;
	}

	/**
	 * Takes alternating key and value arguments, so pairs must have an even length with a String
	 * in every even slot; obj("x", 1, "y", 2) gives {x:1,y:2}.
	 */
	static JSONObject obj(Object... pairs) {
		JSONObject object = new JSONObject();
		for (int i = 0; i < pairs.length; i += 2) put(object, (String) pairs[i], pairs[i + 1]);
		return object;
	}

	/**
	 * Leaves item as the only element; the set...Listener and setEventSink methods use it to swap
	 * every registered listener for one.
	 */
	static <T> void replace(List<T> list, T item) {
		list.clear();
		list.add(item);
	}

	void set(String key, Object value) { put(header, key, value); }

	/**
	 * Messages go out only when debug mode is on and a LogListener is set; otherwise they are
	 * dropped.
	 */
	void log(String message) {
		if (config.debug && logListener != null) logListener.onLog(message);
	}

	public void initContext(Context context) { setupContext(context); }
	/**
	 * Keeps the application context rather than the passed one, so an Activity given here is not
	 * held beyond its life.
	 */
	public void setupContext(Context context) { this.context = context.getApplicationContext(); }

	/**
	 * Order matters: the header gets aid, channel and a stored or new device id before started is
	 * set and the first session opens, and only then is initListener told. After this call
	 * initConfig is non-null, which isInitFinished and record require.
	 */
	public void initWithConfig(Context context, InitConfig initConfig) {
		setupContext(context);
		this.initConfig = initConfig;
		String appId = initConfig.appId();
		appendHeader(obj("aid", appId, "channel", initConfig.channel(), "device_id", getOrCreateDeviceId(context, appId, true, paramsContext)));
		config.started = true;
		newSession();
		if (initListener != null) initListener.onInitComplete();
	}

	public void initWithActivity(Context context, InitConfig initConfig, Activity activity) {
		initWithConfig(context, initConfig);
		trackActivity(activity);
	}

	/**
	 * The whole map, app_id included, goes into the header before initWithConfig runs, so the aid,
	 * channel and device_id written there win over map entries with the same names.
	 */
	public void initWithParams(Context context, Map<String, String> params, boolean encrypt, ParamsContext paramsContext) {
		this.paramsContext = paramsContext;
		setEncrypt(encrypt);
		setHeaderMap(params);
		initWithConfig(context, new InitConfig(params.get("app_id"), params.get("channel")));
	}

	public void resumeTracking(Context context) {
		setupContext(context);
		resume();
	}

	/**
	 * Reads device_id from the preferences named after appId. When it is absent and create is
	 * true, a new random UUID is stored and returned; when create is false, the result is null.
	 * Two AppLog objects with the same appId therefore share one id. The call also replaces the
	 * stored paramsContext.
	 */
	public String getOrCreateDeviceId(Context context, String appId, boolean create, ParamsContext paramsContext) {
		this.paramsContext = paramsContext;
		CacheStore store = new CacheStore(context, appId);
		String id = store.get("device_id");
		if (id == null && create) store.put("device_id", id = UUID.randomUUID().toString());
		return id;
	}

	public boolean isInitFinished() { return initConfig != null; }
	public String getDid() { return header.optString("device_id"); }
	public String getUdid() { return getDid(); }
	public String getAid() { return header.optString("aid"); }
	public String getAppId() { return getAid(); }
	public CacheStore getCacheStore(String appid) { return new CacheStore(context, appid); }

	public void appendHeader(JSONObject header) { merge(this.header, header); }
	public void setExtraHeader(JSONObject header) { appendHeader(header); }
	public void setHeaderOverrides(JSONObject header) { appendHeader(header); }
	/**
	 * Existing header values win: the argument is copied, the current header is merged over the
	 * copy, and the result is merged back, so only keys not yet present are added. Example: header
	 * {aid:7} with {aid:9,os:x} becomes {aid:7,os:x}.
	 */
	public void setInitialHeader(JSONObject header) { appendHeader(merge(merge(new JSONObject(), header), this.header)); }

	public void setHeaderMap(Map<String, String> headerMap) {
		this.headerMap = headerMap;
		appendHeader(new JSONObject(headerMap));
	}

	public void setCustomKeyValue(String key, String value) {
		if (key != null) set(key, value);
	}

	public void setCustomParams(HashMap<String, Object> customParams) { appendHeader(new JSONObject(customParams)); }
	public void setHeaderValue(String key, String value) { set(key, value); }
	public void setChannel(String channel) { set("channel", channel); }
	/**
	 * An absent channel gives null here, while getAbVersion and getUserUniqueId give an empty
	 * string.
	 */
	public String getChannel() { return header.optString("channel", null); }
	public void setAbVersion(String abVersion) { set("ab_version", abVersion); }
	public String getAbVersion() { return header.optString("ab_version"); }
	public void setAppVersion(String appVersion) { set("app_version", appVersion); }
	public void setVersionCode(String versionCode) { set("version_code", versionCode); }
	/**
	 * The version code is stored as a string; optInt parses it, so "12" gives 12, and an absent or
	 * non-numeric value gives 0.
	 */
	public int getVersionCode() { return header.optInt("version_code"); }
	public void setLanguage(String language) { set("language", language); }
	public void setSource(String source) { set("source", source); }
	public void setUserId(String userId) { set("user_unique_id", userId); }
	public String getUserId() { return header.optString("user_unique_id", null); }
	public String getUserUniqueId() { return header.optString("user_unique_id"); }
	public void setUserTag(String tag) { set("user_tag", tag); }
	public void setSessionTag(String sessionTag) { set("session_tag", sessionTag); }
	public void setAccount(Account account) { set("account", account.name); }
	public void setPosition(float x, float y, String name) { set("position", obj("x", x, "y", y, "name", name)); }
	public void setCustomData(Object userData) { set("custom_data", userData); }
	/**
	 * Stores a copy of properties with the value added under "value"; properties itself is not
	 * changed.
	 */
	public void setPrivateData(Object value, JSONObject properties) { set("private_data", put(merge(new JSONObject(), properties), "value", value)); }

	/**
	 * Returns a copy, so removing trackedKeys never touches the stored header; with trackedKeys
	 * {"channel"} and header {aid:7,channel:web}, it returns {aid:7}.
	 */
	public JSONObject getCommonHeader() {
		JSONObject copy = merge(new JSONObject(), header);
		for (String key : trackedKeys) copy.remove(key);
		return copy;
	}

	public JSONObject getHeader() { return getCommonHeader(); }
	public String getApiKey() { return appKey; }
	/**
	 * Needs a context set by setupContext or an init method first.
	 */
	public String getAppName() { return context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString(); }
	public String getBuildNumber() { return Build.DISPLAY; }
	public String getDeviceModel() { return Build.MODEL; }
	public String getTimezone() { return TimeZone.getDefault().getID(); }
	public String getSdkVersion() { return "1.0"; }

	public void onEventV3(String event, JSONObject params) { record(event, params); }

	/**
	 * Returns false and stores nothing when AppLog is not initialized, collection is off, tracking
	 * is paused, or the event is disabled. A session older than sessionTimeout, counted from its
	 * start and not from the last event, is replaced first. Params are built from eventParams,
	 * then the event's params, then the provider's values, each overriding the one before, and
	 * blocked keys are removed last, so they never survive, even from the provider. Example:
	 * params {a:1,b:3}, provider {p:"2"} and blocked {b} give {a:1,p:"2"}.
	 */
	boolean record(String event, JSONObject params) {
		if (!isTrackingEnabled() || disabledEvents.contains(event)) return false;
		long now = System.currentTimeMillis();
		if (config.sessionTimeout != null && now - session.startTime > config.sessionTimeout) newSession();
		JSONObject all = merge(merge(new JSONObject(), eventParams), params);
		Map<String, String> provided = paramsProvider == null ? null : paramsProvider.provideParams(paramsContext);
		if (provided != null) merge(all, new JSONObject(provided));
		blockedKeys.forEach(all::remove);
		JSONObject record = obj("event", event, "params", all, "session_id", session.id, "local_time_ms", now);
		engine.add(record);
		v3Callbacks.forEach(callback -> callback.onEventV3(event, all));
		sinks.forEach(sink -> sink.onRecord(event, record));
		if (jsonConsumer != null) jsonConsumer.accept(record);
		timedListeners.forEach(listener -> listener.onEvent(now, event, all));
		// Every started timer gets the time elapsed since its start on each recorded event.
		timerStarts.forEach((id, start) -> timers.get(id).onTick(now - start));
		log("event " + record);
		// With sendInterval 3, the event that brings the queue to 3 starts a flush on a new
		// thread; 0 or less never flushes automatically.
		if (config.sendInterval > 0 && engine.size() >= config.sendInterval) new Thread(this::flush).start();
		return true;
	}

	public void trackBundle(String event, Bundle params) {
		JSONObject properties = new JSONObject();
		// A null Bundle yields an event with empty params.
		if (params != null) for (String key : params.keySet()) put(properties, key, params.get(key));
		onEventV3(event, properties);
	}

	/**
	 * Listeners hear about the event even when record refused it, and recorded tells them which
	 * case applies; missing category, tag, label, value or ext_value fields arrive as empty
	 * strings.
	 */
	public void trackLegacy(String eventType, JSONObject eventData) {
		boolean recorded = record(eventType, eventData);
		JSONObject data = merge(new JSONObject(), eventData);
		try {
			for (EventListener listener : eventListeners) {
				listener.onDetailedEvent(recorded, eventType, data.optString("category"), data.optString("tag"),
						data.optString("label"), data.optString("value"), data.optString("ext_value"));
			}
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	public void trackCustomEvent(String eventName, JSONObject properties, String extraData) {
		onEventV3(eventName, properties);
		// The pair goes to listeners whether or not the event was recorded.
		eventListeners.forEach(listener -> listener.onEventPair(eventName, extraData));
	}

	public void trackPage(Activity activity, JSONObject properties) {
		if (isClassIgnored(activity.getClass())) return;
		// Page name and title are put first so that properties can override them.
		onEventV3("page_view", merge(obj("page", activity.getClass().getName(), "title", activity.getTitle()), properties));
	}

	public void trackDialog(Dialog dialog, String dialogName) {
		if (!isClassIgnored(dialog.getClass())) onEventV3("dialog_show", obj("dialog", dialogName));
	}

	public void trackView(View view) {
		if (isViewIgnored(view) || isClassIgnored(view.getClass())) return;
		// Properties bound to the view are merged over its class name; a view with none bound adds
		// nothing, because merge skips null.
		onEventV3("view_click", merge(obj("view", view.getClass().getName()), viewProperties.get(view)));
	}

	public void trackEventRaw(String event, JSONObject properties) { onEventV3(event, properties); }
	/**
	 * The tracking checks run when the delay of delay milliseconds expires on the main looper, not
	 * when the call is scheduled.
	 */
	public void trackEventDelayed(String eventName, JSONObject params, int delay) { handler.postDelayed(() -> onEventV3(eventName, params), delay); }
	public void trackBundleDelayed(String event, Bundle params, int delay) { handler.postDelayed(() -> trackBundle(event, params), delay); }
	public void trackActivity(Activity activity) { trackPage(activity, null); }
	public void trackActivityResult(Activity activity, int resultCode) { onEventV3("activity_result", obj("page", activity.getClass().getName(), "result_code", resultCode)); }

	/**
	 * Creates and keeps an empty object on first access, so the bind and set methods below can
	 * write into it.
	 */
	public JSONObject getViewProperties(View view) { return viewProperties.computeIfAbsent(view, v -> new JSONObject()); }
	public void setViewProperties(View view, JSONObject properties) { viewProperties.put(view, properties); }
	public void bindViewData(View view, JSONObject properties) { merge(getViewProperties(view), properties); }
	public void setViewId(View view, String viewId) { put(getViewProperties(view), "view_id", viewId); }
	public void setViewLabel(View view, String text) { put(getViewProperties(view), "label", text); }
	public void bindViewTag(View view, String tag) { put(getViewProperties(view), "tag", tag); }
	public void ignoreView(View view) { ignoredViews.add(view); }
	public boolean isViewIgnored(View view) { return ignoredViews.contains(view); }
	public void ignoreClasses(Class<?>... classes) { ignoredClasses.addAll(Arrays.asList(classes)); }
	/**
	 * Undoes ignoreClasses for the given classes.
	 */
	public void registerClasses(Class<?>... classes) { ignoredClasses.removeAll(Arrays.asList(classes)); }
	public boolean isClassIgnored(Class<?> clazz) { return ignoredClasses.contains(clazz); }

	public void handleDeepLink(Uri uri) {
		// With no scheme configured, every link is tracked; otherwise, links of any other scheme
		// are dropped.
		if (deepLinkScheme != null && !deepLinkScheme.equals(uri.getScheme())) return;
		JSONObject params = obj("url", uri.toString());
		// Each query parameter becomes a param; for a repeated name, getQueryParameter keeps only
		// its first value.
		for (String name : uri.getQueryParameterNames()) put(params, name, uri.getQueryParameter(name));
		onEventV3("deep_link", params);
	}

	public void setBlockedKeys(List<String> keys, boolean clear) {
		// clear true replaces the blocked set; clear false adds to it.
		if (clear) blockedKeys.clear();
		blockedKeys.addAll(keys);
	}

	public void setFeatureEnabled(boolean enabled, String feature) {
		// feature is an event name: disabling it makes record refuse that event.
		if (enabled) disabledEvents.remove(feature);
		else disabledEvents.add(feature);
	}

	public void setProfile(JSONObject profile) {
		// With profiles off, nothing is recorded, but listeners still get the profile along with
		// the false flag.
		if (config.profileEnabled) onEventV3("profile_set", profile);
		eventListeners.forEach(listener -> listener.onStateEvent(config.profileEnabled, profile));
	}

	public void setUserProperty(Object key, String value) { setProfile(obj(String.valueOf(key), value)); }
	public void setUserExtra(String key, Object value) { setProfile(obj(key, value)); }

	public void flush() {
		// Nothing happens until start or init has set started, a domain is configured and
		// something is queued.
		if (!config.started || networkConfig == null || engine.size() == 0) return;
		// The queue is drained before sending, so events recorded during the request stay queued
		// for the next flush.
		List<JSONObject> events = engine.take();
		JSONObject sentHeader = getCommonHeader(), body = obj("header", sentHeader, "events", new JSONArray(events));
		for (EventSink sink : sinks) {
			sink.onHeader(sentHeader);
			sink.onPayload(body, false);
		}
		legacyCallbacks.forEach(callback -> callback.onBatch(body));
		try {
			// An answer that is not JSON also counts as a failure, because parsing it throws into
			// the catch below, which sets lastResult back to null.
			JSONObject summary = new JSONObject(lastResult = send("/app_log", body));
			legacyCallbacks.forEach(callback -> callback.onSummary(summary));
		} catch (Exception e) {
			lastResult = null;
			// Failed events go back to the end of the queue, behind any recorded in the meantime,
			// so the next flush sends them.
			events.forEach(engine::add);
			legacyCallbacks.forEach(callback -> callback.onFailure(obj("error", String.valueOf(e))));
		}
		// After a failure, the callback gets a null value.
		if (resultCallback != null) resultCallback.onResult(new ResultCallback.Payload(lastResult));
		// Each event in the batch is reported with the answer text, or with "null" after a
		// failure.
		for (JSONObject event : events) eventListeners.forEach(listener -> listener.onEventBatch(event.optString("event"), event.toString(), String.valueOf(lastResult)));
		log("flush " + lastResult);
	}

	String send(String path, JSONObject body) throws Exception {
		// A null body makes NetClient issue a GET.
		return netClient.send(networkConfig.domain() + path, body == null ? null : body.toString());
	}

	/**
	 * Sends on its own thread and always calls back, with a null value when the request failed, so
	 * the callback runs off the calling thread.
	 */
	void sendAsync(String path, JSONObject body, ResultCallback callback) {
		new Thread(() -> {
			String result = null;
			try {
				result = send(path, body);
			} catch (Exception e) {
				log("send " + e);
			}
			callback.onResult(new ResultCallback.Payload(result));
		}).start();
	}

	public void requestResult(ResultCallback callback) {
		// Hands back the answer of the last flush without sending a request; the value is null if
		// no flush has succeeded yet or the last one failed.
		if (callback != null) callback.onResult(new ResultCallback.Payload(lastResult));
	}

	public void sendRequest(JSONObject body, RequestCallback callback) {
		// Sinks see the body with the flag set to true, which marks a direct request rather than a
		// flush batch.
		sinks.forEach(sink -> sink.onPayload(body, true));
		sendAsync("/app_log", body, callback);
	}

	public void bindIdentities(Map<String, String> identities, IDBindCallback callback) {
		// Sends the header without trackedKeys together with the identities.
		sendAsync("/bind", obj("header", getCommonHeader(), "identities", new JSONObject(identities)), callback);
	}

	/**
	 * Runs the GET on the calling thread; on failure, the old settings stay.
	 */
	public void refresh() {
		try {
			configManager.settings = new JSONObject(send("/settings", null));
		} catch (Exception e) {
			log("refresh " + e);
		}
	}

	/**
	 * Returns the value only when it is an instance of typeClass; a JSON integer 5 read as String
	 * yields defaultValue.
	 */
	public <T> T getSettingAs(String key, T defaultValue, Class<T> typeClass) {
		Object value = configManager.settings.opt(key);
		return typeClass.isInstance(value) ? typeClass.cast(value) : defaultValue;
	}

	public <T> T getSettingValue(String key, T defaultValue) {
		return configManager.settings.has(key) ? (T) configManager.settings.opt(key) : defaultValue;
	}

	public void postRequest(JSONObject body, RequestCallback callback) { sendRequest(body, callback); }
	public void setSendInterval(int sendAppCount) { config.sendInterval = sendAppCount; }
	public void setCustomDomain(String domain) { networkConfig = new NetworkConfig(domain); }
	/**
	 * Lets flush send again after stop; recording itself does not depend on started.
	 */
	public void start() { config.started = true; }

	/**
	 * Each running timer gets a final tick, onStop, and onComplete with its duration, and timed
	 * listeners get onEnd, before all timers are dropped. Recording continues; only flushing
	 * stops.
	 */
	public void stop() {
		config.started = false;
		long now = System.currentTimeMillis();
		timerStarts.forEach((id, start) -> {
			TimerCallback callback = timers.get(id);
			callback.onTick(now - start);
			callback.onStop();
			callback.onComplete(obj("timer_id", id, "duration", now - start));
			timedListeners.forEach(listener -> listener.onEnd(now - start, String.valueOf(id)));
		});
		timers.clear();
		timerStarts.clear();
	}

	/**
	 * Reusing an id replaces that id's callback and restarts its clock.
	 */
	public void startTimer(int id, TimerCallback callback) {
		long now = System.currentTimeMillis();
		timers.put(id, callback);
		timerStarts.put(id, now);
		timedListeners.forEach(listener -> listener.onStart(now, String.valueOf(id), null));
	}

	void newSession() {
		// Listeners get the new id and start time; record, resume and reset start new sessions
		// through here.
		session = new SessionState();
		eventListeners.forEach(listener -> listener.onSessionEvent(true, obj("session_id", session.id, "start_time", session.startTime)));
	}

	public void pause() {
		// Pausing also blocks recording, through isTrackingEnabled.
		config.paused = true;
		session.pausedAt = System.currentTimeMillis();
	}

	public void resume() {
		// A new session starts only when a pause lasted longer than sessionInterval: with the
		// default of 30000, a resume 30001 ms after the pause starts one, while a resume at 30000
		// ms does not. A resume without a pause keeps the session.
		if (config.paused && System.currentTimeMillis() - session.pausedAt > config.sessionInterval) newSession();
		config.paused = false;
	}

	/**
	 * Queued events are discarded unsent, not flushed.
	 */
	public void reset() {
		header.remove("user_unique_id");
		engine.take();
		newSession();
	}

	public SessionState getSessionState() { return session; }
	public String getSessionId() { return session.id; }
	public boolean isTrackingEnabled() { return isInitFinished() && config.collectionEnabled && !config.paused; }
	public boolean isEnabled() { return config.collectionEnabled; }
	public boolean isCollectionEnabled() { return config.collectionEnabled; }
	public void setCollectionEnabled(boolean enabled) { config.collectionEnabled = enabled; }
	public void setDebugMode(boolean openDebug) { config.debug = openDebug; }
	public boolean isDebugMode() { return config.debug; }
	public void setEncrypt(boolean encrypt) { config.encrypt = encrypt; }
	public boolean isEncrypt() { return config.encrypt; }
	public void setProfileEnabled(boolean profileEnabled) { config.profileEnabled = profileEnabled; }
	public boolean isProfileEnabled() { return config.profileEnabled; }
	public boolean isStarted() { return config.started; }
	public boolean isPaused() { return config.paused; }
	public void setSessionInterval(long sessionInterval) { config.sessionInterval = sessionInterval; }
	public void setSessionTimeout(Long sessionTimeout) { config.sessionTimeout = sessionTimeout; }

	public void registerCallbacks(EventV3Callback eventCallback, LegacyEventCallback interceptor) {
		// Both lists are cleared, so setEventV3Callback also removes every legacy callback.
		v3Callbacks.clear();
		legacyCallbacks.clear();
		addCallbacks(eventCallback, interceptor);
	}

	public void addCallbacks(EventV3Callback eventCallback, LegacyEventCallback interceptor) {
		if (eventCallback != null) v3Callbacks.add(eventCallback);
		if (interceptor != null) legacyCallbacks.add(interceptor);
	}

	public void setEventV3Callback(EventV3Callback callback) { registerCallbacks(callback, null); }
	public void addEventV3Callback(EventV3Callback callback) { addCallbacks(callback, null); }
	public void setEventListener(EventListener listener) { replace(eventListeners, listener); }
	public void addEventListener(EventListener listener) { eventListeners.add(listener); }
	public void setEventSink(EventSink sink) { replace(sinks, sink); }
	public void addSink(EventSink sink) { sinks.add(sink); }
	public void setTimedEventListener(TimedEventListener listener) { replace(timedListeners, listener); }
	public void addTimedListener(TimedEventListener listener) { timedListeners.add(listener); }
	public AppConfig getAppConfig() { return initListener; }

	public RuntimeConfig getRuntimeConfig() { return config; }
}
