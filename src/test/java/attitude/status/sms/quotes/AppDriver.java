/*
 * Test helpers that start each screen from the intent the previous one fired, as the system would.
 * startApp runs the launcher intent, idles the paused main looper for the splash delay and then
 * starts the splash's next intent; openStatus does the same from a tapped row. Posted work, such
 * as the splash task and the ad stubs' loads, runs only when idle is called.
 */
package attitude.status.sms.quotes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Drives the app as a user does: from the launcher's intent, through the screens that it starts.
 */
final class AppDriver
{
	private AppDriver()
	{
	}

	static ActivityController<Activity> startSplash() throws ClassNotFoundException
	{
		Context context = RuntimeEnvironment.getApplication();
		// The manifest's launcher intent is used, so a change of launcher activity needs no change
		// here.
		return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
	}

	/** Starts whatever activity the intent names, as the system would. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> ActivityController<T> start(Intent intent) throws ClassNotFoundException
	{
		// The class is loaded by the component's name, so the intent must be explicit: an implicit
		// one has a null component and throws here.
		Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup();
	}

	/** Starts the app at its launcher and returns the screen in front once the splash is over. */
	static ActivityController<MainActivity> startApp() throws ClassNotFoundException
	{
		Activity splash = startSplash().get();
		idle(SplashScreen.SPLASH_DELAY_MS);
		// getNextStartedActivity also takes the intent off the queue, so a second call sees the
		// one after it.
		return start(shadowOf(splash).getNextStartedActivity());
	}

	static void idle(long millis)
	{
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Runs a pager's scroll out, frame by frame, as drawing the screen would. */
	static void settle(ViewPager pager)
	{
		// 60 frames of 16 ms is about one second, each advancing the scroller as a draw would.
		for (int frame = 0; frame < 60; frame++)
		{
			idle(16);
			pager.computeScroll();
		}
	}

	/** The view of the main screen's page at a position. */
	static View page(MainActivity main, int position)
	{
		// The tag follows the naming that FragmentPagerAdapter gives its fragments; a page not yet
		// added gives a null fragment and a NullPointerException.
		return main.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":" + position).getView();
	}

	/** The list of the page that the main screen's pager shows. */
	static ListView shownList(MainActivity main)
	{
		ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
		return (ListView) page(main, pager.getCurrentItem()).findViewById(R.id.listView1);
	}

	/** Taps a row of the list on a tab of the main screen and starts the screen that it asks for. */
	static ActivityController<StatusShow> openStatus(MainActivity main, int tab, int row)
			throws ClassNotFoundException
	{
		main.getActionBar().setSelectedNavigationItem(tab);
		idle(0);
		ListView list = shownList(main);
		// The row is passed as both position and id; getChildAt counts only laid-out rows, so a
		// row off screen gives a null view.
		list.performItemClick(list.getChildAt(row), row, row);
		return start(shadowOf(main).getNextStartedActivity());
	}

	static List<Object> rows(ListView list)
	{
		List<Object> rows = new ArrayList<>();
		for (int i = 0; i < list.getCount(); i++)
		{
			rows.add(list.getItemAtPosition(i));
		}
		return rows;
	}

	/** Column 1 of every row of a table of the database asset, read apart from the app. */
	static List<Object> assetRows(String table) throws IOException
	{
		Context context = RuntimeEnvironment.getApplication();
		// SQLiteDatabase opens a path, not an asset stream, so the asset is first copied to a
		// cache file, replaced on every call.
		File copy = new File(context.getCacheDir(), "expected.sqlite");
		try (InputStream in = context.getAssets().open("Attitudestatus.sqlite"))
		{
			Files.copy(in, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		SQLiteDatabase db = SQLiteDatabase.openDatabase(copy.getPath(), null, SQLiteDatabase.OPEN_READONLY);
		List<Object> rows = new ArrayList<>();
		// No orderBy is given, so the tests rely on the list showing rows in the order of this
		// plain query.
		try (Cursor cursor = db.query(table, null, null, null, null, null, null))
		{
			while (cursor.moveToNext())
			{
				rows.add(cursor.getString(1));
			}
		}
		db.close();
		return rows;
	}
}
