/*
 * Robolectric tests of how the app starts: the application object's push setup, the launcher's
 * language screen, how a chosen language is kept, the two-press back exit, and how a push payload
 * opens a detail screen. Each test starts an activity through the start helper it inherits and
 * reads the intent of the activity that was opened through started. The Parse classes here keep
 * what the app hands them in static fields and maps, so the tests read those directly.
 */
package com.dordatro.ramitahealthbeauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.dordatro.ramitahealthbeauty.activity.LanguageActivity;
import com.dordatro.ramitahealthbeauty.activity.MainActivity;
import com.dordatro.ramitahealthbeauty.newandactivity.NewAndActivityDetailActivity;
import com.dordatro.ramitahealthbeauty.product.ProductDetailActivity;
import com.dordatro.ramitahealthbeauty.promotion.PromotionDetailActivity;
import com.dordatro.ramitahealthbeauty.pushnotification.PushCheck;
import com.dordatro.ramitahealthbeauty.utils.utils;
import com.parse.Parse;
import com.parse.ParseInstallation;
import com.parse.PushService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestBase {

	@Test
	public void startSetsUpPushAndShowsTheLanguages() {
		Context app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof RamitaApplication);
		assertEquals(app.getString(R.string.pust_Application_ID), Parse.applicationId);
		assertEquals(app.getString(R.string.pust_Application_Client_Key), Parse.clientKey);
		// The "RAMITA" channel and the default callback must both name PushCheck, so any push is
		// routed to that activity.
		assertEquals(PushCheck.class, PushService.channels.get("RAMITA"));
		assertEquals(PushCheck.class, PushService.defaultPushCallback);

		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(LanguageActivity.class.getName(), launch.getComponent().getClassName());
		LanguageActivity screen = start(LanguageActivity.class, launch);
		assertTrue(screen.findViewById(R.id.layoutThai).isShown());
		assertTrue(screen.findViewById(R.id.layoutEnglish).isShown());
		assertTrue(screen.findViewById(R.id.layoutViteNam).isShown());
	}

	@Test
	public void choosingALanguageKeepsItAndOpensTheMainScreen() {
		// These are parallel arrays: row i stores language code i + 1 and the installation filter
		// filters[i], so Thai gives 1 and "th", English 2 and "en", and Vietnamese 3 and "vie".
		int[] rows = {R.id.layoutThai, R.id.layoutEnglish, R.id.layoutViteNam};
		String[] filters = {"th", "en", "vie"};
		for (int i = 0; i < rows.length; i++) {
			// A new screen is built on each pass because the click leaves for MainActivity.
			LanguageActivity screen = start(LanguageActivity.class, new Intent());
			screen.findViewById(rows[i]).performClick();
			assertEquals(i + 1, RamitaApplication.currentLanguage);
			// The default of 0 shows whether the click stored nothing in the package-named
			// preferences.
			assertEquals(i + 1, screen.getSharedPreferences(screen.getPackageName(), Context.MODE_PRIVATE)
					.getInt(utils.KEY_LANGUAGE, 0));
			assertEquals(filters[i], ParseInstallation.getCurrentInstallation().saved.get("language"));
			started(screen, MainActivity.class);
		}
	}

	@Test
	public void backLeavesOnlyWhenPressedTwiceWithinTwoSeconds() {
		LanguageActivity screen = start(LanguageActivity.class, new Intent());
		screen.onBackPressed();
		assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
		assertFalse(screen.isFinishing());
		// Waiting 2100 ms runs past the two-second window. The next press therefore counts as a
		// first press again, and only the press after it, with no time passing, finishes the
		// screen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
		screen.onBackPressed();
		assertFalse(screen.isFinishing());
		screen.onBackPressed();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void aPushSetsTheLanguageAndOpensTheDetailOfItsType() {
		// These are parallel arrays: the push type chooses the detail screen and its extra key,
		// and the language code sets currentLanguage to i + 1.
		String[] types = {"promotion", "news", "product"};
		String[] languages = {"th", "en", "vie"};
		Class<?>[] screens = {PromotionDetailActivity.class, NewAndActivityDetailActivity.class, ProductDetailActivity.class};
		String[] keys = {PromotionDetailActivity.KEY_PROMOTION_ID, NewAndActivityDetailActivity.KEY_ID,
				ProductDetailActivity.KEY_PRODUCT_ID};
		for (int i = 0; i < types.length; i++) {
			PushCheck push = start(PushCheck.class, "com.parse.Data",
					"{\"id\":\"7\",\"type\":\"" + types[i] + "\",\"language\":\"" + languages[i] + "\"}");
			assertEquals(i + 1, RamitaApplication.currentLanguage);
			// The id from the payload must reach the detail screen unchanged, as the string "7",
			// under that screen's own key.
			assertEquals("7", started(push, screens[i]).getStringExtra(keys[i]));
			assertTrue(push.isFinishing());
		}
	}

	@Test
	public void aPushThatDoesNotParseJustCloses() {
		// The payload carries an id but no type or language, so PushCheck must start nothing and
		// still finish.
		PushCheck push = start(PushCheck.class, "com.parse.Data", "{\"id\":\"7\"}");
		assertNull(shadowOf(push).getNextStartedActivity());
		assertTrue(push.isFinishing());
	}
}
