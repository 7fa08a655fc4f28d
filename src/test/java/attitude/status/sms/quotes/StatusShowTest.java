/*
 * Tests of the status screen, each reached by starting the app and tapping a row, so the screen
 * gets the list and position that MainActivity put in its intent. The page in view is found by
 * settling the pager and matching a child's left edge to its scroll, and the counter is read as
 * shown text in position+1/size form. Buttons and swipes are checked through the pager's current
 * item and the visibility of prev and next at both ends.
 */
package attitude.status.sms.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StatusShowTest
{
	private static StatusShow open(int tab, int row) throws Exception
	{
		return AppDriver.openStatus(AppDriver.startApp().get(), tab, row).get();
	}

	/** The status on the page in view once the pager's scroll has run its frames out. */
	private static String shown(StatusShow show)
	{
		AppDriver.settle(show.viewPager);
		View page = null;
		for (int i = 0; i < show.viewPager.getChildCount(); i++)
		{
			View child = show.viewPager.getChildAt(i);
			// A child whose left edge equals the scroll offset is the one in view; if none
			// matches, page stays null and findViewById throws.
			if (child.getLeft() == show.viewPager.getScrollX())
			{
				page = child;
			}
		}
		return ((TextView) page.findViewById(R.id.engstatus)).getText().toString();
	}

	private static String counter(StatusShow show)
	{
		return ((TextView) show.findViewById(R.id.counter)).getText().toString();
	}

	@Test
	public void tappingARowOfEitherListOpensThatStatusWithTheWholeList() throws Exception
	{
		List<Object> english = AppDriver.assetRows("status");
		StatusShow show = open(0, 2);
		// The screen holds the whole table, not just the tapped row.
		assertEquals(english, show.msgs);
		assertEquals(english.get(2), shown(show));
		assertEquals("3/" + english.size(), counter(show));

		List<Object> hindi = AppDriver.assetRows("hindistatus");
		show = open(1, 1);
		assertEquals(hindi, show.msgs);
		assertEquals(hindi.get(1), shown(show));
		assertEquals("2/" + hindi.size(), counter(show));
	}

	@Test
	public void nextPrevAndSwipesMoveOneStatusAndKeepTheCounter() throws Exception
	{
		StatusShow show = open(0, 1);
		int n = show.msgs.size();
		// From row 1: next gives item 2 and "3/n", then two prevs give item 0 and "1/n".
		show.next.performClick();
		assertEquals(show.msgs.get(2), shown(show));
		assertEquals("3/" + n, counter(show));
		show.prev.performClick();
		show.prev.performClick();
		assertEquals(show.msgs.get(0), shown(show));
		assertEquals("1/" + n, counter(show));

		// A swipe moves the pager itself.
		show.viewPager.setCurrentItem(n - 1);
		assertEquals(n + "/" + n, counter(show));
		assertEquals(View.VISIBLE, show.prev.getVisibility());
		assertEquals(View.INVISIBLE, show.next.getVisibility());
		show.viewPager.setCurrentItem(0);
		assertEquals("1/" + n, counter(show));
		assertEquals(View.INVISIBLE, show.prev.getVisibility());
		assertEquals(View.VISIBLE, show.next.getVisibility());
	}

	@Test
	public void prevAndNextAreHiddenAtTheEnds() throws Exception
	{
		StatusShow show = open(0, 0);
		int last = show.msgs.size() - 1;
		assertEquals(View.INVISIBLE, show.prev.getVisibility());
		assertEquals(View.VISIBLE, show.next.getVisibility());
		show.prev.performClick();
		assertEquals(0, show.viewPager.getCurrentItem());
		assertEquals(View.INVISIBLE, show.prev.getVisibility());
		assertEquals(View.VISIBLE, show.next.getVisibility());

		show = open(0, last);
		assertEquals(View.VISIBLE, show.prev.getVisibility());
		assertEquals(View.INVISIBLE, show.next.getVisibility());
		show.next.performClick();
		assertEquals(last, show.viewPager.getCurrentItem());
		assertEquals(View.INVISIBLE, show.next.getVisibility());

		// These extras carry the list and position StatusShow shows; a one-item list puts the
		// screen at both ends at once.
		Intent one = new Intent(show, StatusShow.class)
				.putExtra("WHOLELIST", new ArrayList<>(Arrays.asList("Only one")))
				.putExtra("MSG POSITION", 0);
		show = Robolectric.buildActivity(StatusShow.class, one).setup().get();
		assertEquals("1/1", counter(show));
		assertEquals(View.INVISIBLE, show.prev.getVisibility());
		assertEquals(View.INVISIBLE, show.next.getVisibility());
	}

	@Test
	public void copyPutsTheShownStatusTrimmedOnTheClipboard() throws Exception
	{
		StatusShow show = open(0, 3);
		// The entry is padded after the screen opened; the clipboard must hold it trimmed, and
		// copy shows one toast.
		show.msgs.set(3, "  " + show.msgs.get(3) + "\n");
		show.copy.performClick();
		ClipboardManager clipboard = (ClipboardManager) show.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(show.msgs.get(3).toString().trim(),
				clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals(1, ShadowToast.shownToastCount());
	}

	@Test
	public void randomMovesToAStatusOfTheList() throws Exception
	{
		StatusShow show = open(0, 0);
		int n = show.msgs.size();
		boolean moved = false;
		// Random may land on 0, so 50 presses are made and only one move off 0 is required; every
		// landing must be inside the list.
		for (int i = 0; i < 50; i++)
		{
			show.random.performClick();
			int item = show.viewPager.getCurrentItem();
			assertTrue(item >= 0 && item < n);
			moved |= item != 0;
		}
		assertTrue(moved);
	}

	@Test
	public void shareOpensAChooserWithTheStatusAndTheStoreLink() throws Exception
	{
		StatusShow show = open(1, 2);
		show.share.performClick();
		Intent chooser = shadowOf(show).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the send intent in EXTRA_INTENT, where the status and the store link
		// are looked for.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		String text = send.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text.contains(show.msgs.get(2).toString()));
		assertTrue(text.contains("https://play.google.com/store/apps/details?id=attitude.status.sms.quotes"));
	}

	@Test
	public void upAndBackCloseTheScreenAndBackAsksForAnInterstitial() throws Exception
	{
		StatusShow show = open(0, 0);
		// Up is sent as the home menu item; it must be handled and finish the screen.
		assertTrue(shadowOf(show).clickMenuItem(android.R.id.home));
		assertTrue(show.isFinishing());

		show = open(0, 1);
		// The options menu exists and the start request has loaded before Back is pressed.
		assertNotNull(shadowOf(show).getOptionsMenu());
		assertTrue(show.interstitialAd.isLoaded());
		show.onBackPressed();
		assertTrue(show.isFinishing());
		// The request made at start had loaded, so it is shown; Back's own request loads after.
		assertFalse(show.interstitialAd.isLoaded());
		AppDriver.idle(0);
		assertTrue(show.interstitialAd.isLoaded());
	}
}
