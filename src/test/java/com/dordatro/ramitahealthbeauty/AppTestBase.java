package com.dordatro.ramitahealthbeauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowViewRootImpl;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.WebService;

/**
 * Runs the app under Robolectric against the stand-in web service, serving the tests' own data.
 */
public abstract class AppTestBase {
	private static HttpServer server;

	@BeforeClass
	public static void startService() throws Exception {
		server = WebService.start("src/test/data/data.json", 80);
	}

	@AfterClass
	public static void stopService() {
		server.stop(0);
	}

	/** Runs the main looper until the condition holds, while answers come in off the main thread. */
	protected static void waitFor(BooleanSupplier condition) {
		for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); ) {
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			idle(20);
		}
	}

	/** Lets pending answers arrive, for checks that nothing is shown. */
	protected static void settle() {
		for (int i = 0; i < 40; i++) {
			idle(25);
		}
	}

	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idle();
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	protected static <T extends Activity> T start(Class<T> screen, String key, String value) {
		return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, value));
	}

	/** The intent that the screen started last, which must be for the given class. */
	protected static Intent started(Activity from, Class<?> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing started", intent);
		if (!intent.getComponent().getClassName().equals(screen.getName())) {
			fail("started " + intent.getComponent().getClassName());
		}
		return intent;
	}

	/**
	 * Taps the middle of the word drawn on an image-only button, as a finger does, and checks the
	 * word, that the button's colour is as wide, and that it looks different while it is held.
	 */
	protected static void tap(View button, String word) {
		FrameLayout frame = (FrameLayout) button.getParent();
		TextView label = (TextView) ((FrameLayout) frame.getParent()).getChildAt(1);
		assertEquals(word, label.getText().toString());
		assertEquals(label.getWidth(), button.getWidth());
		View root = button.getRootView();
		Shadow.<ShadowViewRootImpl>extract(root.getViewRootImpl()).callWindowFocusChanged(true);
		shadowOf(Looper.getMainLooper()).idle();
		int[] at = new int[2];
		label.getLocationInWindow(at);
		float x = at[0] + label.getWidth() / 2f, y = at[1] + label.getHeight() / 2f;
		Drawable look = frame.getForeground().getCurrent();
		root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout()));
		assertNotSame(look, frame.getForeground().getCurrent());
		root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	protected static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}
