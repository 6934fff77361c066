/*
 * Robolectric tests that drive AppLog against a local collector process. The POST paths and bodies
 * the collector prints are read back to check what was sent, and a proxy spy records the order of
 * callback calls.
 */
package core;

import static core.AppLog.obj;
import static org.junit.Assert.*;

import android.net.Uri;
import android.view.View;
import app.callback.*;
import java.io.*;
import java.lang.reflect.Proxy;
import java.util.*;
import org.junit.*;
import org.junit.rules.Timeout;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AppLogTest {
	static BufferedReader printed;
	static String domain;
	AppLog log = new AppLog();
	List<Object> calls = new ArrayList<>();
	@Rule
	public Timeout timeout = Timeout.seconds(60);

	@BeforeClass
	public static void startCollector() throws IOException {
		// Port 0 lets the collector pick a free port; its first printed line is the base URL used
		// as the domain.
		Process collector = new ProcessBuilder("java", "stubs/Collector.java", "0", "src/test/resources/settings.json").start();
		// The hook ends the collector when the test JVM exits.
		Runtime.getRuntime().addShutdownHook(new Thread(collector::destroy));
		printed = new BufferedReader(new InputStreamReader(collector.getInputStream()));
		domain = printed.readLine();
	}

	@Before
	public void init() {
		// Every test starts initialized with app id 7, so device_id is stored in preferences named
		// 7 and recording is allowed.
		log.initWithConfig(RuntimeEnvironment.getApplication(), new InitConfig("7", "web"));
		log.setCustomDomain(domain);
	}

	<T> T spy(Class<T> type) {
		// Records each called method's name in calls and returns null.
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> calls.add(method.getName()) ? null : null));
	}

	String params() {
		// Drains the queue and lists each event's params as text.
		return log.getEngine().take().stream().map(event -> event.optString("params")).toList().toString();
	}

	@Test
	public void deviceIdIsKeptOnTheDevice() {
		// A fresh AppLog reading the preferences named 7 gets the id that init stored.
		assertEquals(log.getDid(), new AppLog().getOrCreateDeviceId(log.getContext(), "7", true, null));
	}

	@Test
	public void headerLeavesOutTrackedKeys() {
		// aid stays 7 because existing header values win; os is new.
		log.setInitialHeader(obj("aid", "9", "os", "x"));
		log.setTrackedKeys(new String[] {"device_id", "channel"});
		assertEquals("{\"aid\":\"7\",\"os\":\"x\"}", log.getCommonHeader().toString());
	}

	@Test
	public void eventsAreRecordedByTheRules() {
		// An AppLog that was never initialized refuses to record.
		assertFalse(new AppLog().record("e", null));
		log.setParamsProvider(context -> new HashMap<>(Map.of("p", "2")));
		log.setBlockedKeys(List.of("b"), false);
		log.onEventV3("e", obj("a", 1, "b", 3));
		log.pause();
		log.onEventV3("e", null);
		log.resume();
		log.setCollectionEnabled(false);
		log.onEventV3("e", null);
		log.setCollectionEnabled(true);
		log.setFeatureEnabled(false, "e");
		log.onEventV3("e", null);
		// Only the first event passes, since pause, disabled collection and the disabled event
		// each block one; b is blocked, and p comes from the provider.
		assertEquals("[{\"a\":1,\"p\":\"2\"}]", params());
	}

	@Test
	public void viewsAndDeepLinksAreTrackedUnlessIgnored() {
		View view = new View(log.getContext());
		log.bindViewTag(view, "buy");
		log.trackView(view);
		log.ignoreView(view);
		log.trackView(view);
		log.handleDeepLink(Uri.parse("app://x?a=1"));
		log.setDeepLinkScheme("app");
		log.handleDeepLink(Uri.parse("web://x?a=1"));
		// The ignored view and the web link are dropped; JSON output escapes the slashes.
		assertEquals("[{\"view\":\"android.view.View\",\"tag\":\"buy\"}, {\"url\":\"app:\\/\\/x?a=1\",\"a\":\"1\"}]", params());
	}

	@Test
	public void identitiesArePostedToBind() throws Exception {
		log.bindIdentities(Map.of("id", "a"), payload -> calls.add(payload.value));
		// The collector prints the request path and body, and the body ends with the identities
		// object.
		assertTrue(printed.readLine().matches("/bind .*\"identities\":\\{\"id\":\"a\"}}"));
		// Polls for up to about five seconds, because the callback runs on sendAsync's own thread.
		for (int i = 0; calls.isEmpty() && i < 99; i++) Thread.sleep(50);
		assertEquals("[{\"message\":\"success\"}]", calls.toString());
	}

	@Test
	public void longPauseStartsNewSession() {
		String first = log.getSessionId();
		log.pause();
		log.resume();
		assertEquals(first, log.getSessionId());
		// With -1, any pause is longer than the interval.
		log.setSessionInterval(-1);
		log.pause();
		log.resume();
		assertNotEquals(first, log.getSessionId());
	}

	@Test
	public void failedFlushKeepsEventsForTheNext() throws IOException {
		log.setEventListener(spy(app.callback.EventListener.class));
		log.addSink(spy(EventSink.class));
		log.registerCallbacks(null, spy(LegacyEventCallback.class));
		log.trackLegacy("buy", null);
		// Nothing listens on port 1, so this flush fails and puts the event back for the next one.
		log.setCustomDomain("http://127.0.0.1:1");
		log.flush();
		log.setCustomDomain(domain);
		log.flush();
		assertTrue(printed.readLine().contains("\"event\":\"buy\""));
		// The trace covers the recorded event, the failed flush and the successful retry.
		assertEquals("[onRecord, onDetailedEvent, onHeader, onPayload, onBatch, onFailure, onEventBatch, onHeader, onPayload, onBatch, onSummary, onEventBatch]", calls.toString());
	}

	@Test
	public void settingOfAnotherTypeGivesDefault() {
		// Fetches settings from the collector's settings file, where rate is expected to be an
		// integer.
		log.refresh();
		assertEquals(5, (int) log.getSettingAs("rate", 0, Integer.class));
		assertEquals("no", log.getSettingAs("rate", "no", String.class));
	}

	@Test
	public void stopEndsTimers() {
		log.startTimer(3, spy(TimerCallback.class));
		log.stop();
		// No timed listeners are set, so only the timer callback's calls appear.
		assertEquals("[onTick, onStop, onComplete]", calls.toString());
	}
}
