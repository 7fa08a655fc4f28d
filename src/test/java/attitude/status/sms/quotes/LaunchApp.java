/*
 * Prints rather than asserts: startApp idles past the splash and starts the main screen from the
 * intent it fired, then the action bar's tabs and the current page's list rows are read.
 */
package attitude.status.sms.quotes;

import android.app.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric from its launcher: `mvn test -Dtest=LaunchApp`. Its name keeps
 * it out of the plain test run. It prints the activity in front once the splash is over, its tabs
 * and the rows of the list shown.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp
{
	@Test
	public void launch() throws Exception
	{
		MainActivity front = AppDriver.startApp().get();
		System.out.println("Activity in front: " + front.getClass().getSimpleName());
		ActionBar bar = front.getActionBar();
		for (int i = 0; i < bar.getTabCount(); i++)
		{
			System.out.println("Tab: " + bar.getTabAt(i).getText());
		}
		// Each row prints by toString of the adapter's item.
		for (Object row : AppDriver.rows(AppDriver.shownList(front)))
		{
			System.out.println("Row: " + row);
		}
	}
}
