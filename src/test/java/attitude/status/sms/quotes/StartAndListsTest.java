/*
 * Tests of the launch path and of the two lists on the main screen. Each list is compared row by
 * row, in order, with the matching table read straight from the database asset, and the adapter's
 * row animations are checked by the sign of their starting vertical offset.
 */
package attitude.status.sms.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartAndListsTest
{
	@Test
	public void splashStartsMainActivityAfterItsDelayAndFinishes() throws Exception
	{
		Activity splash = AppDriver.startSplash().get();
		assertTrue(splash instanceof SplashScreen);
		// 100 ms short of the delay nothing has started; the next 100 ms reach exactly
		// SPLASH_DELAY_MS, when the splash must start MainActivity and finish.
		AppDriver.idle(SplashScreen.SPLASH_DELAY_MS - 100);
		assertNull(shadowOf(splash).peekNextStartedActivity());
		assertFalse(splash.isFinishing());

		AppDriver.idle(100);
		Intent started = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void englishListShowsTableStatusAndAnimatesByScrollDirection() throws Exception
	{
		MainActivity main = AppDriver.startApp().get();
		ListView list = AppDriver.shownList(main);
		assertEquals(AppDriver.assetRows("status"), AppDriver.rows(list));

		// A row above the last one shown drops from above; one below it slides up from below.
		StatusArrayAdapter adapter = (StatusArrayAdapter) list.getAdapter();
		assertTrue(startOffsetY(adapter.getView(1, null, list).getAnimation()) < 0);
		assertTrue(startOffsetY(adapter.getView(3, null, list).getAnimation()) > 0);
	}

	@Test
	public void hindiListShowsTableHindistatus() throws Exception
	{
		MainActivity main = AppDriver.startApp().get();
		main.getActionBar().setSelectedNavigationItem(1);
		AppDriver.idle(0);
		assertEquals(AppDriver.assetRows("hindistatus"), AppDriver.rows(AppDriver.shownList(main)));
	}

	private static float startOffsetY(Animation animation)
	{
		// initialize gives the animation a size so relative values resolve; the first
		// getTransformation call takes the time passed as its start, so time 0 yields the first
		// frame.
		animation.initialize(100, 100, 100, 100);
		Transformation transformation = new Transformation();
		animation.getTransformation(0, transformation);
		float[] values = new float[9];
		transformation.getMatrix().getValues(values);
		// A negative value means the row starts above its place, a positive one below it.
		return values[Matrix.MTRANS_Y];
	}
}
