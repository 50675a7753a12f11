/*
 * Robolectric tests drive MainActivity, MainOnline and FullStoryDisplay through their views and
 * the intents they start. Before each test a loopback HTTP server starts, and its address goes
 * into MainActivity.url1, so every online list downloads from it; after each test it stops. The
 * helpers chain: launch builds the launcher activity, online builds MainOnline and pumps the main
 * looper until its background download has shown rows or a toast, and assertOpensStory taps a row
 * and builds FullStoryDisplay from the intent it started.
 */
package photo.collage.editors.photo.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	HttpServer server;
	/**
	 * Scheme, host and port of the running server, used to build request URLs.
	 */
	String base;

	// The story server's stand-in: stubs/stories.json on loopback, anything else answered with text that is no JSON.
	@Before
	public void serveStories() throws Exception {
		// Port 0 lets the system pick a free port, read back below to build base.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// Any path but /stories.json still gets status 200, so the failure MainOnline sees
			// comes from JSON parsing, not from HTTP.
			byte[] body = exchange.getRequestURI().getPath().equals("/stories.json")
					? Files.readAllBytes(Paths.get("stubs/stories.json")) : "no json".getBytes();
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
		// url1 is static, so it outlives the test; each setup overwrites it with the current port.
		MainActivity.url1 = base + "/stories.json";
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	static MainActivity launch() {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("photo.collage.editors.photo.maker");
		// Checks that the manifest's launcher entry is MainActivity; setup() then runs it through
		// create, start and resume.
		assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
		return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
	}

	static ListView list(Activity activity) {
		return activity.findViewById(R.id.listView1);
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	static void assertRow(ListView list, int position, String no, String title) {
		// A null convertView makes the adapter build a fresh row each time.
		View row = list.getAdapter().getView(position, null, list);
		assertEquals(no, text(row, R.id.textView2));
		assertEquals(title, text(row, R.id.textView1));
	}

	static void idleUntil(BooleanSupplier done) throws InterruptedException {
		// Polls at most 400 times 25 ms, about ten seconds: the sleep lets the download thread
		// run, and idling the looper runs what it posted with runOnUiThread. A timeout returns
		// quietly and leaves the failure to the caller's assertions.
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	static void assertOpensStory(Activity from, ListView list, int position, String title, String story) {
		list.performItemClick(null, position, 0);
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(FullStoryDisplay.class.getName(), intent.getComponent().getClassName());
		// Building from the started intent makes FullStoryDisplay read the same extras it would
		// get on a device.
		Activity display = Robolectric.buildActivity(FullStoryDisplay.class, intent).setup().get();
		assertEquals(title, text(display.getWindow().getDecorView(), R.id.txtTitle));
		assertEquals(story, text(display.getWindow().getDecorView(), R.id.txtStory));
	}

	static ListView online(Intent intent) throws InterruptedException {
		assertEquals(MainOnline.class.getName(), intent.getComponent().getClassName());
		ListView list = list(Robolectric.buildActivity(MainOnline.class, intent).setup().get());
		// Either outcome ends the wait: rows on success, a toast on failure.
		idleUntil(() -> list.getAdapter().getCount() > 0 || ShadowToast.shownToastCount() > 0);
		return list;
	}

	@Test
	public void startListsNumberedBundledTitles() {
		ListView list = list(launch());
		// Expects 31 titles, each number shown with ")  " after it.
		assertEquals(31, list.getAdapter().getCount());
		assertRow(list, 0, "1)  ", "Bivi Ki Adlabadli");
		assertRow(list, 30, "31)  ", "Vakt She Pahele OR Kismat She Jayda");
	}

	@Test
	public void tappedTitleOpensItsOwnStory() {
		MainActivity activity = launch();
		assertOpensStory(activity, list(activity), 0, "Bivi Ki Adlabadli", "The story of Bivi Ki Adlabadli.");
		assertOpensStory(activity, list(activity), 30, "Vakt She Pahele OR Kismat She Jayda",
				"The story of Vakt She Pahele OR Kismat She Jayda.");
	}

	@Test
	public void getStoriesControlsOpenOnlineStoriesOfUrl1() throws Exception {
		MainActivity activity = launch();
		activity.findViewById(R.id.relBtnGetStories).performClick();
		// The counter is expected to rise by one per entry point: 1, 2, then 3.
		assertEquals(1, MainActivity.counter);
		assertEquals(MainActivity.url1, shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
		activity.findViewById(R.id.button1).performClick();
		assertEquals(2, MainActivity.counter);
		assertEquals(MainActivity.url1, shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
		activity.getStories(null);
		assertEquals(3, MainActivity.counter);
		// The earlier two intents were already popped, so this is the one from getStories.
		ListView list = online(shadowOf(activity).getNextStartedActivity());
		assertEquals(2, list.getAdapter().getCount());
		assertRow(list, 1, "2)  ", "Monsoon Letter");
		assertOpensStory(activity, list, 1, "Monsoon Letter", "A letter arrives a year late, in the rain.");
	}

	@Test
	public void getOnlineStoriesListsUrl1WithoutUrlExtra() throws Exception {
		MainActivity activity = launch();
		activity.getOnlineStories(null);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// Without the extra, MainOnline falls back to url1.
		assertFalse(intent.hasExtra("url"));
		assertRow(online(intent), 0, "1)  ", "The Old Well");
	}

	@Test
	public void failedDownloadSaysSoAndListsNothing() throws Exception {
		int closedPort;
		// The port is free at bind time and left with no listener once the socket closes.
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		// One URL fails on connecting, the other on parsing; either way download returns null.
		String[] urls = { "http://127.0.0.1:" + closedPort + "/stories.json", base + "/bad.json" };
		for (int i = 0; i < urls.length; i++) {
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainOnline.class).putExtra("url", urls[i]);
			assertEquals(0, online(intent).getAdapter().getCount());
			// Toasts accumulate across iterations, so the count after pass i is i + 1.
			assertEquals(i + 1, ShadowToast.shownToastCount());
			assertEquals("Could not load the stories", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void moreAppsOpensStorePage() {
		MainActivity activity = launch();
		activity.moreApps(null);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.example.otherapp", intent.getDataString());
	}

	@Test
	public void optionsMenuInflates() {
		MainActivity activity = launch();
		// A PopupMenu supplies only a Menu to inflate into.
		assertTrue(activity.onCreateOptionsMenu(new PopupMenu(activity, list(activity)).getMenu()));
	}
}
