/*
 * Tests MainActivity's drawer and the five contents it swaps into content_frame: home promotions,
 * news, product groups, about and contact regions. Each test sets the static language, starts the
 * screen and opens an entry by clicking the drawer list. It then waits for that entry's list to
 * get an adapter and checks the rows and the intents they start. Other tests cover the drawer
 * toggle, the title bar swap, rebuilding after recreate, and the screen names sent to the tracker.
 */
package com.dordatro.ramitahealthbeauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dordatro.ramitahealthbeauty.activity.ContactActivity;
import com.dordatro.ramitahealthbeauty.activity.MainActivity;
import com.dordatro.ramitahealthbeauty.constant.Constant;
import com.dordatro.ramitahealthbeauty.fragment.ContactFragment;
import com.dordatro.ramitahealthbeauty.fragment.HomeFragment;
import com.dordatro.ramitahealthbeauty.fragment.ProductsFragment;
import com.dordatro.ramitahealthbeauty.newandactivity.NewAndActivityDetailActivity;
import com.dordatro.ramitahealthbeauty.product.ProductListActivity;
import com.dordatro.ramitahealthbeauty.promotion.PromotionDetailActivity;
import com.google.analytics.tracking.android.EasyTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTestBase {

	private static MainActivity main(int language) {
		// Set before start, because the drawer labels and the home answer checked later depend on
		// this language.
		RamitaApplication.currentLanguage = language;
		return start(MainActivity.class, new Intent());
	}

	/** Taps a drawer entry and waits for the entry's list to be filled. */
	private static ListView open(MainActivity screen, int entry, int listId) {
		((ListView) screen.findViewById(R.id.left_drawer)).performItemClick(null, entry, 0);
		// The entry's list exists only once its fragment has been added, so the null check must
		// come before the adapter check.
		waitFor(() -> screen.findViewById(listId) != null && ((ListView) screen.findViewById(listId)).getAdapter() != null);
		return (ListView) screen.findViewById(listId);
	}

	private static View row(ListView list, int position) {
		// A fresh row is built each call, so rows can be read without the list being laid out.
		return list.getAdapter().getView(position, null, list);
	}

	private static Fragment content(MainActivity screen) {
		// Fragment transactions commit on the main looper, so idling first lets the lookup see the
		// latest swap.
		shadowOf(Looper.getMainLooper()).idle();
		return screen.getSupportFragmentManager().findFragmentById(R.id.content_frame);
	}

	/** Runs the drawer's slide, which moves on each frame drawn (Robolectric draws none). */
	private static void slide(DrawerLayout layout) {
		// Sixty 16 ms steps give about a second, enough for the slide to finish either way.
		for (int i = 0; i < 60; i++) {
			layout.computeScroll();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		}
	}

	@Test
	public void drawerListsTheMenuInTheLanguageAndSwapsTheContent() {
		MainActivity screen = main(Constant.KEY_VIETNAM);
		String[] labels = screen.getResources().getStringArray(R.array.textMenuDrawerVietnam);
		// Icons are compared by the resource id each drawable was made from, row by row in menu
		// order.
		int[] icons = {R.drawable.home, R.drawable.news, R.drawable.products, R.drawable.aboutus, R.drawable.contacts};
		ListView drawer = (ListView) screen.findViewById(R.id.left_drawer);
		assertEquals(5, drawer.getAdapter().getCount());
		for (int i = 0; i < 5; i++) {
			assertEquals(labels[i], text(row(drawer, i), R.id.textMenu));
			ImageView icon = (ImageView) row(drawer, i).findViewById(R.id.imageIcon);
			assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
		}

		DrawerLayout layout = (DrawerLayout) screen.findViewById(R.id.drawer_layout);
		tap(screen.findViewById(R.id.imageToggleMenu), "Menu");
		slide(layout);
		assertTrue(layout.isDrawerOpen(Gravity.START));
		// The open drawer covers the button, so only the button's own click can reach it now.
		screen.findViewById(R.id.imageToggleMenu).performClick();
		slide(layout);
		assertFalse(layout.isDrawerOpen(Gravity.START));

		assertTrue(content(screen) instanceof HomeFragment);
		// Opening products shows its label in the title bar and hides the logo image; returning
		// home reverses both.
		drawer.performItemClick(null, 2, 0);
		assertTrue(content(screen) instanceof ProductsFragment);
		assertEquals(labels[2], text(screen, R.id.textViewTitleBar));
		assertEquals(View.GONE, screen.findViewById(R.id.imageTitleBar).getVisibility());
		drawer.performItemClick(null, 0, 0);
		assertTrue(content(screen) instanceof HomeFragment);
		assertEquals(View.VISIBLE, screen.findViewById(R.id.imageTitleBar).getVisibility());
		assertEquals(View.GONE, screen.findViewById(R.id.textViewTitleBar).getVisibility());

		// clickRegin swaps the content to ContactFragment directly, without going through the
		// region list.
		screen.clickRegin(3);
		assertTrue(content(screen) instanceof ContactFragment);
		tap(screen.findViewById(R.id.imageSetting), "Language");
		// The Language button finishes the main screen.
		assertTrue(screen.isFinishing());
	}

	@Test
	public void homeShowsThePromotionsOfTheLanguageAndOpensOne() {
		MainActivity screen = main(Constant.KEY_ENGLISH);
		ListView list = (ListView) screen.findViewById(R.id.listPromotion);
		waitFor(() -> list.getAdapter() != null);
		// The English home answer has two promotions; clicking the second must open promotion 5.
		assertEquals(2, list.getAdapter().getCount());
		ImageView banner = (ImageView) row(list, 0).findViewById(R.id.imageThumePromotion);
		waitFor(() -> banner.getDrawable() != null);
		list.performItemClick(null, 1, 0);
		assertEquals("5", started(screen, PromotionDetailActivity.class).getStringExtra(PromotionDetailActivity.KEY_PROMOTION_ID));
	}

	@Test
	public void homeStaysEmptyWhenTheAnswerIsNotASuccess() {
		MainActivity screen = main(Constant.KEY_THAI);
		// The Thai home answer is not a success, so after settle the list still has no adapter.
		settle();
		assertNull(((ListView) screen.findViewById(R.id.listPromotion)).getAdapter());
	}

	@Test
	public void newsListsTheItemsAndOpensOne() {
		MainActivity screen = main(Constant.KEY_ENGLISH);
		ListView list = open(screen, 1, R.id.listViewNew);
		assertEquals("News & Activities", text(screen, R.id.textViewTitleBar));
		View row = row(list, 0);
		assertEquals("Shop opens", text(row, R.id.textTitle));
		assertEquals("In Chiang Mai", text(row, R.id.textViewDescription));
		// The date is shown with a "Posted " prefix.
		assertEquals("Posted 01/12/2026", text(row, R.id.textViewDate));
		list.performItemClick(row, 0, 0);
		assertEquals("7", started(screen, NewAndActivityDetailActivity.class).getStringExtra(NewAndActivityDetailActivity.KEY_ID));
	}

	@Test
	public void productsListTheGroupsInTurningColoursAndOpenOne() {
		MainActivity screen = main(Constant.KEY_ENGLISH);
		ListView list = open(screen, 2, R.id.listViewProduct);
		TextView first = (TextView) row(list, 0).findViewById(R.id.textTitle);
		TextView second = (TextView) row(list, 1).findViewById(R.id.textTitle);
		assertEquals("Ramita Skin Care", first.getText().toString());
		// The first two group rows use different title colours: #00A8CF for the first, #F2306A for
		// the second.
		assertEquals(Color.parseColor("#00A8CF"), first.getCurrentTextColor());
		assertEquals("Supplements", second.getText().toString());
		assertEquals(Color.parseColor("#F2306A"), second.getCurrentTextColor());
		list.performItemClick((View) first.getParent(), 0, 0);
		Intent intent = started(screen, ProductListActivity.class);
		// The group name reaches the product list with a leading space, and the group id as a
		// string.
		assertEquals(" Skin Care", intent.getStringExtra(ProductListActivity.KEY_PRODUCT_TITLE));
		assertEquals("2", intent.getStringExtra(ProductListActivity.KEY_GROUP_ID));
	}

	@Test
	public void aboutShowsTheTextAndPictureOfTheLanguage() {
		MainActivity screen = main(Constant.KEY_ENGLISH);
		((ListView) screen.findViewById(R.id.left_drawer)).performItemClick(null, 3, 0);
		// The about view lives in a fragment, so it may be null until the fragment is added; the
		// picture is then awaited separately.
		waitFor(() -> screen.findViewById(R.id.textAbout) != null && screen.findViewById(R.id.textAbout).isShown());
		assertEquals("Ramita since 2001", text(screen, R.id.textAbout));
		ImageView picture = (ImageView) screen.findViewById(R.id.imageAbout);
		waitFor(() -> picture.getDrawable() != null);
	}

	@Test
	public void contactListsTheRegionsAndOpensOne() {
		MainActivity screen = main(Constant.KEY_ENGLISH);
		ListView list = open(screen, 4, R.id.listViewContact);
		String[] regions = {"Thailand", "Laos", "Cambodia", "Vietnam"};
		assertEquals(4, list.getAdapter().getCount());
		for (int i = 0; i < regions.length; i++) {
			assertEquals(regions[i], ((TextView) row(list, i)).getText().toString());
		}
		// Position 3 opens region 4, as the region id is position + 1.
		list.performItemClick(null, 3, 0);
		assertEquals("4", started(screen, ContactActivity.class).getStringExtra(ContactActivity.REGIONID));

		// Turning the device rebuilds the screen, both with the region list and with a region's contacts.
		ActivityController<MainActivity> turned = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
		open(turned.get(), 4, R.id.listViewContact);
		// After recreate the content is HomeFragment again, both from the region list and, further
		// on, from a region's contacts.
		turned.recreate();
		assertTrue(content(turned.get()) instanceof HomeFragment);
		turned.get().clickRegin(1);
		assertTrue(content(turned.get()) instanceof ContactFragment);
		ListView contacts = (ListView) turned.get().findViewById(R.id.listViewContact);
		waitFor(() -> contacts.getAdapter() != null);
		assertEquals("Ramita Bangkok", text(row(contacts, 0), R.id.textTitle));
		turned.recreate();
		assertTrue(content(turned.get()) instanceof HomeFragment);
	}

	@Test
	public void eachScreenReportsItsName() {
		List<Map<String, String>> hits = EasyTracker.getInstance(null).hits;
		// The size is taken first so that hits left by earlier tests are not counted.
		int before = hits.size();
		MainActivity screen = main(Constant.KEY_ENGLISH);
		open(screen, 1, R.id.listViewNew);
		List<String> names = new ArrayList<String>();
		for (Map<String, String> hit : hits.subList(before, hits.size())) {
			// Every hit here is an appview, and its &cd field carries the screen name.
			assertEquals("appview", hit.get("&t"));
			names.add(hit.get("&cd"));
		}
		assertTrue(names.toString(), names.contains("MAINACTIVITY"));
		assertTrue(names.toString(), names.contains("PromotionActivity"));
		assertTrue(names.toString(), names.contains("NewsActivity"));
	}
}
