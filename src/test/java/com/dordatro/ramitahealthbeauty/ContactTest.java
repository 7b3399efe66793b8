/*
 * Drives ContactActivity for region 1 in English. It checks the title, then the single contact
 * row. Each of the row's four buttons must hand the contact on: a web view intent, the map dialog,
 * a dial intent and a mailto intent. Back must then close the screen. A second test checks that a
 * region with no contacts never gets an adapter.
 */
package com.dordatro.ramitahealthbeauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.dordatro.ramitahealthbeauty.activity.ContactActivity;
import com.dordatro.ramitahealthbeauty.constant.Constant;
import com.dordatro.ramitahealthbeauty.dialog.MapDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ContactTest extends AppTestBase {

	@Test
	public void contactShowsTheRegionsContactsAndHandsThemOn() {
		// The language is a static field shared by all tests, so each test sets it before starting
		// the screen rather than relying on an earlier one.
		RamitaApplication.currentLanguage = Constant.KEY_ENGLISH;
		ContactActivity screen = start(ContactActivity.class, ContactActivity.REGIONID, "1");
		assertEquals("Contact Us", text(screen, R.id.textViewTitleBar));
		ListView list = (ListView) screen.findViewById(R.id.listViewContact);
		// The adapter is set only after the answer has been parsed on the main looper, so waitFor
		// idles until then. The rows are laid out in a later pass, hence the second wait before
		// getChildAt.
		waitFor(() -> list.getAdapter() != null);
		assertEquals(1, list.getAdapter().getCount());
		waitFor(() -> list.getChildCount() == 1);
		View row = list.getChildAt(0);
		assertEquals("Ramita Bangkok", text(row, R.id.textTitle));
		assertEquals("Sukhumvit Road", text(row, R.id.textAddress));

		// Each tap also checks the label under the image and that the pressed look changes, so
		// these steps test the button's look as well as its action.
		tap(row.findViewById(R.id.imageWeb), "Web");
		Intent web = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("http://www.shop.example/", web.getDataString());

		tap(row.findViewById(R.id.imageMap), "Map");
		Dialog map = ShadowDialog.getLatestDialog();
		// The dialog's picture arrives by download, so the test waits for a drawable before
		// pressing done, which must close the dialog.
		assertTrue(map instanceof MapDialog && map.isShowing());
		waitFor(() -> ((ImageView) map.findViewById(R.id.imageMap)).getDrawable() != null);
		map.findViewById(R.id.btDone).performClick();
		assertFalse(map.isShowing());

		tap(row.findViewById(R.id.imageCall), "Call");
		Intent call = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, call.getAction());
		assertEquals("tel:020000000", call.getDataString());

		tap(row.findViewById(R.id.imageEmail), "Email");
		Intent email = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, email.getAction());
		assertEquals("mailto:bkk@shop.example", email.getDataString());

		// The toggle-menu image acts as Back on this screen.
		tap(screen.findViewById(R.id.imageToggleMenu), "Back");
		assertTrue(screen.isFinishing());
	}

	@Test
	public void aRegionWithNoContactsInTheLanguageStaysEmpty() {
		RamitaApplication.currentLanguage = Constant.KEY_ENGLISH;
		ContactActivity screen = start(ContactActivity.class, ContactActivity.REGIONID, "2");
		// settle idles for about a second (40 rounds of 25 ms), so a late answer would have been
		// handled by now; the null adapter shows that none was set.
		settle();
		assertEquals(null, ((ListView) screen.findViewById(R.id.listViewContact)).getAdapter());
	}
}
