/*
 * Keeps the selected action-bar tab in step with the pager. When a page is selected, the tab at
 * the same index is selected.
 */
package attitude.status.sms.quotes;

import android.support.v4.view.ViewPager;

final class MainPageChangeListener extends ViewPager.SimpleOnPageChangeListener 
{
	final MainActivity activity;

	MainPageChangeListener(MainActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public final void onPageSelected(int position)
	{
		this.activity.actionBar.setSelectedNavigationItem(position);
	}

	
}
