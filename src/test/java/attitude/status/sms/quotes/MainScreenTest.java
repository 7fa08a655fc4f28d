/*
 * Robolectric tests of the main screen and of both screens' ads, each starting the app through
 * AppDriver from its launcher. Interstitial checks follow one pattern: show() empties the stub's
 * loaded flag, the action under test runs, idle(0) lets the stub's posted load finish, and
 * isLoaded then tells whether a new request was made. Pager checks settle the scroll frame by
 * frame before reading pages, since the transformer's values depend on where each page ends up.
 */
package attitude.status.sms.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest
{
	@Test
	public void tabsAndPagerMoveTogetherWithDepthPages() throws Exception
	{
		MainActivity main = AppDriver.startApp().get();
		ActionBar bar = main.getActionBar();
		ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
		assertEquals("Attitude Status", bar.getTitle().toString().trim());
		assertEquals(2, bar.getTabCount());
		assertEquals("English", bar.getTabAt(0).getText());
		assertEquals("Hindi", bar.getTabAt(1).getText());

		// Selecting a tab moves the pager; settling lets the scroll finish so page 0 reaches its
		// final place before its transform is read.
		bar.selectTab(bar.getTabAt(1));
		AppDriver.settle(pager);
		assertEquals(1, pager.getCurrentItem());
		assertEquals(AppDriver.assetRows("hindistatus"), AppDriver.rows(AppDriver.shownList(main)));
		// The page left behind sits one width off: shrunk and faded to the floor.
		assertEquals(1f, AppDriver.page(main, 1).getScaleX(), 0.001f);
		// Page 0 ends at position -1; the expected 0.85 scale and 0.5 alpha match those the
		// transformer test below expects at 0.5.
		assertEquals(0.85f, AppDriver.page(main, 0).getScaleX(), 0.001f);
		assertEquals(0.5f, AppDriver.page(main, 0).getAlpha(), 0.001f);

		// The reverse direction: a page change made on the pager must select the matching tab.
		pager.setCurrentItem(0);
		assertEquals(0, bar.getSelectedNavigationIndex());
	}

	/**
	 * Returns the dialog that Back showed; it must be showing at once, without idling.
	 */
	private static AlertDialog pressBack(MainActivity main)
	{
		main.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// Uses up the interstitial loaded at start, so that only a new request loads one again.
		main.interstitialAd.show();
		return dialog;
	}

	private static void press(MainActivity main, AlertDialog dialog, int button)
	{
		// idle(0) is needed because the stub completes a load only on the main looper's next turn.
		dialog.getButton(button).performClick();
		AppDriver.idle(0);
		assertTrue("each button asks for an interstitial", main.interstitialAd.isLoaded());
	}

	@Test
	public void backAsksToExitWithYesNoAndRateUs() throws Exception
	{
		MainActivity main = AppDriver.startApp().get();
		AlertDialog dialog = pressBack(main);
		assertEquals(main.getString(R.string.app_name), shadowOf(dialog).getTitle());
		assertEquals("Do you want to exit?", shadowOf(dialog).getMessage());
		press(main, dialog, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		assertFalse(main.isFinishing());

		// Rate us fires a view intent for the store URI; nothing fails yet because Robolectric
		// does not check that an activity resolves it by default.
		press(main, pressBack(main), DialogInterface.BUTTON_NEUTRAL);
		Intent market = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=attitude.status.sms.quotes", market.getDataString());
		// From here Robolectric throws ActivityNotFoundException for an intent no activity
		// resolves, so the same button must fall back to the toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		press(main, pressBack(main), DialogInterface.BUTTON_NEUTRAL);
		assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());

		press(main, pressBack(main), DialogInterface.BUTTON_POSITIVE);
		assertTrue(shadowOf(main).isTaskMovedToBack());
		assertTrue(main.isFinishing());
	}

	/** The banner that a screen added to its mainLayout, checked for the application's unit id. */
	private static AdView banner(Activity screen)
	{
		// Only direct children of mainLayout are searched, and the first AdView found is checked
		// and returned.
		ViewGroup mainLayout = (ViewGroup) screen.findViewById(R.id.mainLayout);
		for (int i = 0; i < mainLayout.getChildCount(); i++)
		{
			if (mainLayout.getChildAt(i) instanceof AdView)
			{
				AdView banner = (AdView) mainLayout.getChildAt(i);
				assertEquals(AttitudeApplication.bannerAdUnitId, banner.getAdUnitId());
				assertSame(AdSize.BANNER, banner.getAdSize());
				return banner;
			}
		}
		throw new AssertionError("no banner in mainLayout");
	}

	/** The interstitial was asked for at start, and is asked for again on restart. */
	private static void assertAsksAtStartAndRestart(ActivityController<?> screen, InterstitialAd interstitial)
	{
		assertEquals(AttitudeApplication.interstitialAdUnitId, interstitial.getAdUnitId());
		assertTrue(interstitial.isLoaded());
		interstitial.show();
		// Stopping and restarting the screen must request again: the flag was emptied just before,
		// so only a load asked for on the way back sets it.
		screen.pause().stop().restart().start().resume();
		AppDriver.idle(0);
		assertTrue(interstitial.isLoaded());
	}

	@Test
	public void bothScreensShowABannerAndAskForInterstitials() throws Exception
	{
		ActivityController<MainActivity> mainController = AppDriver.startApp();
		MainActivity main = mainController.get();
		AdView banner = banner(main);
		// Hides the container before the load; the stub tells the banner's listener only on
		// idle(0), after which mainLayout must be visible.
		main.adContainer.setVisibility(View.INVISIBLE);
		banner.loadAd(new AdRequest.Builder().build());
		AppDriver.idle(0);
		assertEquals(View.VISIBLE, main.findViewById(R.id.mainLayout).getVisibility());
		assertAsksAtStartAndRestart(mainController, main.interstitialAd);

		// Opens the first row of the English tab to run the same checks on StatusShow.
		ActivityController<StatusShow> showController = AppDriver.openStatus(main, 0, 0);
		banner(showController.get());
		assertAsksAtStartAndRestart(showController, showController.get().interstitialAd);
	}

	@Test
	public void depthPageTransformerFadesAndScalesByPosition()
	{
		View page = new View(RuntimeEnvironment.getApplication());
		// A 1000 by 800 layout gives the page a width for the transformer's translation; the
		// expected 30 at -0.1 and -30 at 0.1 are in these pixels.
		page.layout(0, 0, 1000, 800);
		DepthPageTransformer transformer = new DepthPageTransformer();

		transformer.transformPage(page, -1.5f);
		assertEquals(0f, page.getAlpha(), 0f);
		// Alpha is reset so the next check proves that the call at 1.5 sets it to 0 itself.
		page.setAlpha(1f);
		transformer.transformPage(page, 1.5f);
		assertEquals(0f, page.getAlpha(), 0f);

		transformer.transformPage(page, -0.1f);
		assertEquals(0.9f, page.getScaleX(), 0.001f);
		assertEquals(0.9f, page.getScaleY(), 0.001f);
		assertEquals(2f / 3, page.getAlpha(), 0.001f);
		assertEquals(30f, page.getTranslationX(), 0.01f);
		transformer.transformPage(page, 0.1f);
		assertEquals(-30f, page.getTranslationX(), 0.01f);

		transformer.transformPage(page, 0.5f);
		assertEquals(0.85f, page.getScaleX(), 0.001f);
		assertEquals(0.5f, page.getAlpha(), 0.001f);
	}

	@Test
	public void statusShowAsksOnEverySeventhPageChangeAndPress() throws Exception
	{
		StatusShow show = AppDriver.openStatus(AppDriver.startApp().get(), 0, 1).get();
		for (int round = 0; round < 2; round++)
		{
			show.interstitialAd.show();
			// Opened at row 1, change % 2 + 1 gives 2, 1, 2, 1, 2, 1: six real page changes ending
			// on item 1, so no load yet; the move to 3 is the seventh. The second round shows the
			// count starts over after each request.
			for (int change = 1; change < 7; change++)
			{
				show.viewPager.setCurrentItem(change % 2 + 1);
			}
			AppDriver.idle(0);
			assertFalse(show.interstitialAd.isLoaded());
			show.viewPager.setCurrentItem(3);
			AppDriver.idle(0);
			assertTrue(show.interstitialAd.isLoaded());
		}

		// Next, prev and random change at most three pages a round, too few for the page count.
		View[] presses = {show.copy, show.next, show.random, show.prev, show.copy, show.copy};
		for (int round = 0; round < 2; round++)
		{
			// A load is expected only after the twelve clicks of this loop plus the one copy after
			// it, in each of two rounds.
			show.interstitialAd.show();
			for (View button : presses)
			{
				button.performClick();
				show.share.performClick();
			}
			AppDriver.idle(0);
			assertFalse(show.interstitialAd.isLoaded());
			show.copy.performClick();
			AppDriver.idle(0);
			assertTrue(show.interstitialAd.isLoaded());
		}
	}
}
