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
		RamitaApplication.currentLanguage = Constant.KEY_ENGLISH;
		ContactActivity screen = start(ContactActivity.class, "aa", "1");
		assertEquals("Contact Us", text(screen, R.id.textViewTitleBar));
		ListView list = (ListView) screen.findViewById(R.id.listViewContact);
		waitFor(() -> list.getAdapter() != null);
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("Ramita Bangkok", text(row, R.id.textTitle));
		assertEquals("Sukhumvit Road", text(row, R.id.textAddress));

		row.findViewById(R.id.imageWeb).performClick();
		Intent web = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("http://www.shop.example/", web.getDataString());

		row.findViewById(R.id.imageMap).performClick();
		Dialog map = ShadowDialog.getLatestDialog();
		assertTrue(map instanceof MapDialog && map.isShowing());
		waitFor(() -> ((ImageView) map.findViewById(R.id.imageMap)).getDrawable() != null);
		map.findViewById(R.id.btDone).performClick();
		assertFalse(map.isShowing());

		row.findViewById(R.id.imageCall).performClick();
		Intent call = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, call.getAction());
		assertEquals("tel:020000000", call.getDataString());

		row.findViewById(R.id.imageEmail).performClick();
		Intent email = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, email.getAction());
		assertEquals("mailto:bkk@shop.example", email.getDataString());

		screen.findViewById(R.id.imageToggleMenu).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void aRegionWithNoContactsInTheLanguageStaysEmpty() {
		RamitaApplication.currentLanguage = Constant.KEY_ENGLISH;
		ContactActivity screen = start(ContactActivity.class, "aa", "2");
		settle();
		assertEquals(null, ((ListView) screen.findViewById(R.id.listViewContact)).getAdapter());
	}
}
