/*
 * Declares the contract an analytics client exposes: setup from an Android Context with an
 * optional InitConfig or Activity, event tracking from JSONObject or Bundle payloads, header and
 * identity setters, lifecycle switches, and getters for ids, settings and collaborators. Only the
 * interface is defined here, so all behaviour lives in implementing classes, and callers rely on
 * the nullability and threading annotations as the contract. refresh and flush are marked
 * @WorkerThread and must be kept off the main thread, while requestResult is marked @AnyThread.
 * Members marked @Deprecated remain abstract, so every implementation must still provide them.
 */
package app.callback;

import core.LegacyConfig;
import core.LogListener;
import core.RuntimeConfig;
import core.SessionState;

import android.accounts.Account;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.bytedance.applog.oneid.IDBindCallback;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * No member has a default body, so adding a method here breaks every existing implementer until it
 * supplies one.
 */
public interface AppLogApi {

    void initContext(@NonNull Context context);

    void setupContext(@NonNull Context context);

    void initWithConfig(@NonNull Context context, @NonNull InitConfig initConfig);

    /**
     * Takes the same non-null Context and InitConfig as initWithConfig, plus an Activity that
     * carries no nullability annotation.
     */
    void initWithActivity(@NonNull Context context, @NonNull InitConfig initConfig, Activity activity);

    /**
     * Deprecated path that takes a raw string map and an encrypt flag instead of an InitConfig
     * object.
     */
    @Deprecated
    void initWithParams(Context context, Map<String, String> params, boolean encrypt, ParamsContext paramsContext);

    void trackBundle(@NonNull String event, @Nullable Bundle params);

    void trackActivityResult(@NonNull Activity activity, int resultCode);

    /**
     * The delay is a plain int whose unit the signature does not state, so each implementation
     * decides how to interpret it.
     */
    void trackEventDelayed(@NonNull String eventName, @Nullable JSONObject params,int delay);

    @NonNull
    String getBuildNumber();

    void setConfigManager(config.ConfigManager configManager);

    config.ConfigManager getConfigManager();

    @Nullable
    AppConfig getAppConfig();

    Context getContext();

    @NonNull
    network.NetClient getNetClient();

    @Deprecated
    @Nullable
    LegacyConfig getLegacyConfig();

    void setInitListener(AppConfig monitor);

    @Deprecated
    void setLegacyConfig(@NonNull LegacyConfig legacyConfig);

    void setResultCallback(@Nullable ResultCallback callback);

    /**
     * May be called from any thread and accepts a null callback, so implementations must tolerate
     * both.
     */
    @AnyThread
    void requestResult(@Nullable ResultCallback callback);

    void setExtraHeader(JSONObject header);

    RuntimeConfig getRuntimeConfig();

    void setPrivateData(Object privateValue, JSONObject properties);

    void setEncrypt(boolean encrypt);

    void stop();

    void start();

    /**
     * Sets the AB version; setAppVersion is a separate method.
     */
    void setAbVersion(@NonNull String abVersion);

    @NonNull
    String getAbVersion();

    void setCustomParams(HashMap<String, Object> customParams);

    void setCustomKeyValue(@Nullable String key, @Nullable String value);

    void setDebugMode(boolean openDebug);

    void setChannel(@NonNull String channel);

    void setVersionCode(String versionCode);

    void setAppVersion(String appVersion);

    void setUserId(@NonNull String userId);

    void bindIdentities(Map<String, String> identities, IDBindCallback callback);

    @Deprecated
    void setParamsProvider(ParamsProvider provider);

    @Deprecated
    JsonConsumer getJsonConsumer();

    @Deprecated
    void setJsonConsumer(JsonConsumer consumer);

    void setLogListener(LogListener listener);

    @Deprecated
    void registerCallbacks(EventV3Callback eventCallback, LegacyEventCallback interceptor);

    @Deprecated
    void addCallbacks(EventV3Callback eventCallback, LegacyEventCallback interceptor);

    @Nullable
    NetworkConfig getNetworkConfig();

    void setNetworkConfig(NetworkConfig networkConfig);

    void trackActivity(Activity activity);

    void trackDialog(Dialog dialog, String dialogName);

    void trackView(View view);

    void setTimedEventListener(TimedEventListener appLogTimedEventListener);

    void setUserProperty(Object key, String value);

    void setDeepLinkScheme(String scheme);

    void setCustomDomain(@NonNull String domain);

    void setSendInterval(int sendAppCount);

    void trackEventRaw(String event, JSONObject properties);

    void setSessionTag(String sessionTag);

    void addEventListener(EventListener observer);

    void setEventSink(EventSink tracker);

    void onEventV3(@NonNull String event, @Nullable JSONObject params);

    void setProfileEnabled(boolean profileEnabled);

    void setCustomData(Object userData);

    void setEventV3Callback(EventV3Callback eventV3Callback);

    void setEventListener(EventListener eventCallback);

    void addEventV3Callback(EventV3Callback eventV3Callback);

    void setAppKey(@NonNull String appKey);

    void setHeaderOverrides(JSONObject header);

    <T> T getSettingAs(String key, T defaultValue, Class<T> typeClass);

    /**
     * May return null even though a default is passed; getSettingAs has no annotation and also
     * takes a Class to type its result.
     */
    @Nullable
    <T> T getSettingValue(String key, T defaultValue);

    void setBlockedKeys(List<String> keys, boolean clear);

    void setLanguage(String language);

    @NonNull
    String getAppId();

    @NonNull
    String getAppName();

    @Nullable
    String getChannel();

    @NonNull
    String getApiKey();

    @NonNull
    String getDid();

    String getSessionId();

    @NonNull
    String getUserUniqueId();

    @Deprecated
    String getAid();

    @Deprecated
    @NonNull
    String getUdid();

    int getVersionCode();

    @NonNull
    String getSdkVersion();

    @NonNull
    String getTimezone();

    @NonNull
    String getDeviceModel();

    void setInitialHeader(JSONObject header);

    @Deprecated
    String getOrCreateDeviceId(Context context, String appId, boolean create, ParamsContext paramsContext);

    @Nullable
    SessionState getSessionState();

    plugin.Plugin getPluginConfig();

    config.CacheStore getCacheStore(@NonNull String appid);

    void setSessionInterval(long sessionInterval);

    void setSessionTimeout(Long sessionTimeout);

    void setHeaderMap(Map<String, String> headerMap);

    @Nullable
    InitConfig getInitConfig();

    @Deprecated
    void trackLegacy(@NonNull String eventType, @Nullable JSONObject eventData);

    void ignoreClasses(Class<?>... classes);

    void registerClasses(Class<?>... classes);

    boolean isClassIgnored(Class<?> clazz);

    void setTrackedKeys(String[] sensitiveKeys);

    void addTimedListener(TimedEventListener timedListener);

    void resumeTracking(@NonNull Context context);

    void setUserExtra(String key, Object value);

    void addSink(EventSink sink);

    boolean isInitFinished();

    boolean isEnabled();

    void bindViewData(View view, JSONObject properties);

    void bindViewTag(@NonNull View view, @NonNull String tag);

    boolean isTrackingEnabled();

    void trackCustomEvent(String eventName, JSONObject propertiesMap, String extraData);

    void setSource(@Nullable String source);

    void setViewLabel(View view, String text);

    void appendHeader(JSONObject header);

    void setEventParams(JSONObject eventParams);

    void setProfile(JSONObject profile);

    @Deprecated
    void setCollectionEnabled(boolean enabled);

    @Deprecated
    boolean isCollectionEnabled();

    @WorkerThread
    void refresh();

    void pause();

    void resume();

    void reset();

    @WorkerThread
    void flush();

    void setUserTag(@NonNull String tag);

    String getUserId();

    boolean isStarted();

    boolean isDebugMode();

    boolean isEncrypt();

    boolean isProfileEnabled();

    boolean isPaused();

    void ignoreView(View view);

    boolean isViewIgnored(View view);

    void setViewId(@NonNull View view, @NonNull String viewId);

    void setViewProperties(View view, JSONObject properties);

    JSONObject getViewProperties(View view);

    @NonNull
    JSONObject getCommonHeader();

    @Deprecated
    void sendRequest(JSONObject body, request.RequestCallback callback);

    @Deprecated
    void postRequest(JSONObject body, request.RequestCallback callback);

    void setPluginConfig(plugin.Plugin pluginConfig);

    void setHeaderValue(@NonNull String key, @NonNull String value);

    @Deprecated
    void setAccount(Account account);

    @Deprecated
    @Nullable
    JSONObject getHeader();

    void setPosition(float x, float y, String name);

    @Deprecated
    Map<String, String> getHeaderMap();

    void trackBundleDelayed(@NonNull String event, @Nullable Bundle params, int delay);

    engine.Engine getEngine();

    /**
     * Declares checked reflection exceptions and JSONException, so every caller must catch or
     * rethrow all five.
     */
    void handleDeepLink(Uri uri) throws IllegalAccessException, InstantiationException, NoSuchMethodException,
            InvocationTargetException, JSONException;

    void startTimer(int id, TimerCallback callback);

    void trackPage(Activity activity, JSONObject properties);

    /**
     * The flag comes before the feature name, the reverse of the key-first order used by
     * setUserProperty.
     */
    void setFeatureEnabled(boolean enabled, String feature);
}
