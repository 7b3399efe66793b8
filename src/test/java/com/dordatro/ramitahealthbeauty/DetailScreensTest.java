/*
 * Tests the detail screens that the main lists open: promotion detail with its share dialog, news
 * detail with file downloads, product list and product detail, and the page viewer. Each screen is
 * started with the extras its caller would pass. The tests then wait on views that the answer
 * fills. They read the HTML given to each WebView through its Robolectric shadow and check the
 * intents that buttons start. Share tests register packages in the shadow package manager so that
 * the app finds the target app installed.
 */
package com.dordatro.ramitahealthbeauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.dordatro.ramitahealthbeauty.activity.WebViewDetail;
import com.dordatro.ramitahealthbeauty.dialog.DownloadDialog;
import com.dordatro.ramitahealthbeauty.dialog.ShareDialog;
import com.dordatro.ramitahealthbeauty.newandactivity.NewAndActivityDetailActivity;
import com.dordatro.ramitahealthbeauty.product.ProductDetailActivity;
import com.dordatro.ramitahealthbeauty.product.ProductListActivity;
import com.dordatro.ramitahealthbeauty.promotion.PromotionDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest extends AppTestBase {

	/**
	 * The content roots stay GONE until an answer fills them, so visibility is the signal that the
	 * answer has been handled.
	 */
	private static void waitShown(Activity screen, int id) {
		waitFor(() -> screen.findViewById(id).getVisibility() == View.VISIBLE);
	}

	/**
	 * Returns the data string of the last loadDataWithBaseURL call as the shadow records it; pages
	 * built from HTML reach the WebView that way.
	 */
	private static String page(Activity screen, int id) {
		return shadowOf((WebView) screen.findViewById(id)).getLastLoadDataWithBaseURL().data;
	}

	/**
	 * A drawable is set only once the picture download ends, so this waits for the network as well
	 * as the looper.
	 */
	private static void waitPicture(Activity screen, int id) {
		waitFor(() -> ((ImageView) screen.findViewById(id)).getDrawable() != null);
	}

	/** Opens the share dialog and taps one of its rows. */
	private static Dialog share(Activity screen, int choice) {
		screen.findViewById(R.id.textShare).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof ShareDialog && dialog.isShowing());
		dialog.findViewById(choice).performClick();
		// The dialog must close after every choice, cancel included, before the next share is
		// opened.
		assertFalse(dialog.isShowing());
		return dialog;
	}

	/**
	 * Registers a bare PackageInfo carrying only the package name, enough for a lookup by name to
	 * find the app.
	 */
	private static void install(String packageName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}

	@Test
	public void promotionDetailShowsThePromotionAndGoesBack() {
		// Promotion 2 answers with a true result, a title and a description.
		PromotionDetailActivity screen = start(PromotionDetailActivity.class, PromotionDetailActivity.KEY_PROMOTION_ID, "2");
		waitShown(screen, R.id.rootView);
		waitPicture(screen, R.id.imageThume);
		String page = page(screen, R.id.webViewDetail);
		// The page must carry a style block and the title in the given colour; the description
		// follows after a line break.
		assertTrue(page, page.contains("#text{font-size:14;") && page.contains("color=\"#4358A0\">Sale #1</font>"));
		assertTrue(page, page.contains("<br>Save 20% today</p>"));
		tap(screen.findViewById(R.id.imageBack), "Back");
		assertTrue(screen.isFinishing());
	}

	@Test
	public void promotionShareHandsItToTheChosenAppOrAsksToInstallIt() {
		PromotionDetailActivity screen = start(PromotionDetailActivity.class, PromotionDetailActivity.KEY_PROMOTION_ID, "2");
		waitPicture(screen, R.id.imageThume);
		share(screen, R.id.layoutFacebook);
		// With nothing installed, each of the three share rows only shows a toast naming the
		// missing app, and cancel starts nothing.
		assertEquals("Please install Facebook Application", ShadowToast.getTextOfLatestToast());
		share(screen, R.id.layoutIG);
		assertEquals("Please install Instagram Application", ShadowToast.getTextOfLatestToast());
		share(screen, R.id.layoutTweeter);
		assertEquals("Please install Twitter Application", ShadowToast.getTextOfLatestToast());
		share(screen, R.id.layoutCancel);
		assertEquals(null, shadowOf(screen).getNextStartedActivity());

		// Once the package is installed, the photo share starts an intent aimed at it. The title
		// goes in as text and the loaded picture, saved to a file ending in android.png, as the
		// stream.
		install("com.instagram.android");
		share(screen, R.id.layoutIG);
		Intent instagram = shadowOf(screen).getNextStartedActivity();
		assertEquals("com.instagram.android", instagram.getPackage());
		assertEquals("Sale #1", instagram.getStringExtra(Intent.EXTRA_TEXT));
		assertTrue(instagram.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("android.png"));

		// The other share looks up activities for an ACTION_SEND image intent and picks the
		// composer by its class name, so the test registers exactly that resolve entry.
		ResolveInfo composer = new ResolveInfo();
		composer.activityInfo = new ActivityInfo();
		composer.activityInfo.name = "com.twitter.android.composer.ComposerActivity";
		composer.activityInfo.packageName = "com.twitter.android";
		composer.activityInfo.applicationInfo = new android.content.pm.ApplicationInfo();
		composer.activityInfo.applicationInfo.packageName = "com.twitter.android";
		shadowOf(screen.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/*"), composer);
		share(screen, R.id.layoutTweeter);
		Intent tweet = shadowOf(screen).getNextStartedActivity();
		assertEquals(composer.activityInfo.name, tweet.getComponent().getClassName());
		assertEquals("Sale #1", tweet.getStringExtra(Intent.EXTRA_TEXT));

		// Promotion 5's picture has not arrived, so there is no picture to share yet.
		PromotionDetailActivity early = start(PromotionDetailActivity.class, PromotionDetailActivity.KEY_PROMOTION_ID, "5");
		// The content is shown before the picture arrives, so the share checks run while no
		// picture is there.
		waitShown(early, R.id.rootView);
		share(early, R.id.layoutIG);
		// The photo share warns with a toast, while the other share starts nothing and says
		// nothing.
		assertEquals("Please wait until the picture has loaded", ShadowToast.getTextOfLatestToast());
		share(early, R.id.layoutTweeter);
		assertEquals(null, shadowOf(early).getNextStartedActivity());
	}

	@Test
	public void aPromotionWithAFalseResultStaysHidden() {
		// Promotion 99 answers with a false result, so neither the content nor the share link
		// appears.
		PromotionDetailActivity screen = start(PromotionDetailActivity.class, PromotionDetailActivity.KEY_PROMOTION_ID, "99");
		settle();
		assertEquals(View.GONE, screen.findViewById(R.id.rootView).getVisibility());
		// isShown is false when any parent is GONE, so this checks the share link is unreachable
		// under the hidden root.
		assertFalse(screen.findViewById(R.id.textShare).isShown());
	}

	@Test
	public void newsDetailShowsTheItemAndDownloadsItsFile() {
		// News item 7 has two files: the first exists on the service, the second does not.
		NewAndActivityDetailActivity screen = start(NewAndActivityDetailActivity.class, NewAndActivityDetailActivity.KEY_ID, "7");
		waitShown(screen, R.id.rootView);
		String page = page(screen, R.id.webViewDetail);
		assertTrue(page, page.contains("Shop opens") && page.contains("Come and see"));
		ListView files = (ListView) screen.findViewById(R.id.listDownload);
		assertEquals(2, files.getAdapter().getCount());
		// getView with no recycled view builds a row directly, so rows can be read without waiting
		// for list layout.
		View row = files.getAdapter().getView(0, null, files);
		assertEquals("Brochure", text(row, R.id.textDownload));

		// The download is expected at this path on external storage, under the RAMITA/FileDownload
		// folder.
		File saved = new File(Environment.getExternalStorageDirectory(), "RAMITA/FileDownload/brochure.png");
		row.findViewById(R.id.btDownload).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof DownloadDialog);
		// The download dialog closes itself when the download ends. Matching lengths with the
		// served file show the whole body was written.
		waitFor(() -> !dialog.isShowing());
		assertEquals(new File("src/test/data/files/brochure.png").length(), saved.length());
		tap(screen.findViewById(R.id.imageBack), "Back");
		assertTrue(screen.isFinishing());
	}

	@Test
	public void aFileTheServiceDoesNotHaveShowsError() {
		NewAndActivityDetailActivity screen = start(NewAndActivityDetailActivity.class, NewAndActivityDetailActivity.KEY_ID, "7");
		waitShown(screen, R.id.rootView);
		ListView files = (ListView) screen.findViewById(R.id.listDownload);
		files.getAdapter().getView(1, null, files).findViewById(R.id.btDownload).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		TextView message = (TextView) dialog.findViewById(R.id.textPersen);
		// On a failed download the dialog stays open, and its percent text turns visible with
		// ERROR instead.
		waitFor(() -> message.getVisibility() == View.VISIBLE);
		assertEquals("ERROR", message.getText().toString());
		assertTrue(dialog.isShowing());
	}

	@Test
	public void productListShowsTheGroupsSliderAndProductsAndOpensOne() {
		// Group 2 is opened with a title; the same title must pass through unchanged to the
		// product detail.
		ProductListActivity screen = start(ProductListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				ProductListActivity.class).putExtra(ProductListActivity.KEY_PRODUCT_TITLE, "Skin Care")
				.putExtra(ProductListActivity.KEY_GROUP_ID, "2"));
		ListView list = (ListView) screen.findViewById(R.id.listProduct);
		waitFor(() -> list.getAdapter() != null);
		assertEquals("Skin Care", text(screen, R.id.textViewTitleBar));
		// The slider is visible because group 2's answer carries slider pictures.
		assertEquals(View.VISIBLE, ((SliderLayout) screen.findViewById(R.id.slider)).getVisibility());
		assertEquals(2, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		// The cost is shown twice, in textCost and textNormalCost, and the product key gains a
		// "Product Key: " prefix.
		String[] shown = {text(row, R.id.textName), text(row, R.id.textSubName), text(row, R.id.textCost),
				text(row, R.id.textNormalCost), text(row, R.id.textMemCost), text(row, R.id.textPv), text(row, R.id.textProductKey)};
		assertEquals("[Day Cream, 50 ml, 590, 590, 490, 40, Product Key: SK-01]", java.util.Arrays.toString(shown));
		// The click must start ProductDetailActivity with the product's id from the answer, here
		// 2, and the list's title.
		list.performItemClick(row, 0, 0);
		Intent intent = started(screen, ProductDetailActivity.class);
		assertEquals("2", intent.getStringExtra(ProductDetailActivity.KEY_PRODUCT_ID));
		assertEquals("Skin Care", intent.getStringExtra(ProductListActivity.KEY_PRODUCT_TITLE));
		tap(screen.findViewById(R.id.imageBack), "Back");
		assertTrue(screen.isFinishing());

		// Started with no extras, the list still opens, with no title.
		ProductListActivity bare = start(ProductListActivity.class, new Intent());
		// With no title extra, the title bar text view is hidden rather than shown empty.
		assertEquals(View.GONE, bare.findViewById(R.id.textViewTitleBar).getVisibility());
	}

	/**
	 * Starts a product detail with the list title and the given id, then waits for RootView, whose
	 * id is spelled with a capital R in this layout.
	 */
	private static ProductDetailActivity product(String id) {
		ProductDetailActivity screen = start(ProductDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				ProductDetailActivity.class).putExtra(ProductListActivity.KEY_PRODUCT_TITLE, "Skin Care")
				.putExtra(ProductDetailActivity.KEY_PRODUCT_ID, id));
		waitShown(screen, R.id.RootView);
		return screen;
	}

	@Test
	public void productDetailShowsTheProductItsPageAndShares() {
		ProductDetailActivity screen = product("2");
		int[] ids = {R.id.textName, R.id.textSubname, R.id.textCost, R.id.textNormalCost, R.id.textMemCost, R.id.textPv,
				R.id.textProductKey};
		String[] expected = {"Day Cream", "50 ml", "590", "590", "490", "40", "Product Key: SK-01"};
		for (int i = 0; i < ids.length; i++) {
			assertEquals(expected[i], text(screen, ids[i]));
		}
		// The product's description is HTML and reaches the WebView unchanged, unlike the
		// promotion page, which wraps its text.
		assertEquals("<p style=\"color:#123456\">Pure 100% cream</p>", page(screen, R.id.webViewDetail));
		waitPicture(screen, R.id.imageThume);

		// btMore opens the product's URL in WebViewDetail under the list title.
		screen.findViewById(R.id.btMore).performClick();
		Intent more = started(screen, WebViewDetail.class);
		assertEquals("http://service.example/files/picture.png", more.getStringExtra(WebViewDetail.KEY_URL));
		assertEquals("Skin Care", more.getStringExtra(WebViewDetail.KEY_TITLE));

		install("com.instagram.android");
		share(screen, R.id.layoutIG);
		assertEquals("Day Cream", shadowOf(screen).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
		tap(screen.findViewById(R.id.imageBack), "Back");
		assertTrue(screen.isFinishing());
	}

	@Test
	public void aProductWithNoPageHidesMore() {
		// Product 3 has an empty URL, so the bar holding More stays GONE.
		ProductDetailActivity screen = product("3");
		assertEquals(View.GONE, screen.findViewById(R.id.layoutButtom).getVisibility());
		// Its picture has not arrived, so neither share can hand one on yet.
		install("com.instagram.android");
		share(screen, R.id.layoutIG);
		assertEquals("Please wait until the picture has loaded", ShadowToast.getTextOfLatestToast());
		// As with promotion 5, the photo share warns and the other share starts nothing while no
		// picture is loaded.
		share(screen, R.id.layoutTweeter);
		assertEquals(null, shadowOf(screen).getNextStartedActivity());
	}

	@Test
	public void webViewLoadsTheGivenPageUnderTheGivenTitle() {
		WebViewDetail screen = start(WebViewDetail.class, new Intent(RuntimeEnvironment.getApplication(), WebViewDetail.class)
				.putExtra(WebViewDetail.KEY_URL, "http://service.example/files/picture.png").putExtra(WebViewDetail.KEY_TITLE, "Skin Care"));
		assertEquals("Skin Care", text(screen, R.id.textViewTitleBar));
		// The viewer hands the URL to loadUrl, so the shadow's last loaded URL matches the extra
		// exactly.
		assertEquals("http://service.example/files/picture.png",
				shadowOf((WebView) screen.findViewById(R.id.webDetail)).getLastLoadedUrl());
		tap(screen.findViewById(R.id.imageBack), "Back");
		assertTrue(screen.isFinishing());
	}
}
