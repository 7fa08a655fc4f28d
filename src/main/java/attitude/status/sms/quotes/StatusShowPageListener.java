/*
 * Runs on every page change in StatusShow. It counts the change toward an interstitial request
 * every adThreshold changes, writes the 1-based counter, sets currentIndex to the selected page,
 * and shows or hides next and prev depending on whether that page is at either end of the list.
 */
package attitude.status.sms.quotes;

import android.support.v4.view.ViewPager;
import android.view.View;

final class StatusShowPageListener extends ViewPager.SimpleOnPageChangeListener 
{
	final StatusShow activity;

	StatusShowPageListener(StatusShow activity) 
	{
		this.activity = activity;
	}

	@Override
	public final void onPageSelected(int position) 
	{
		activity.pageChangeCount = activity.pageChangeCount+1;
		// With adThreshold 7, every seventh page change requests an ad and restarts the count at
		// 0.
		if(activity.pageChangeCount==activity.adThreshold)
		{
			activity.loadAd();
			activity.pageChangeCount = 0;
		}
		// Example: position 4 in a 12-item list shows 5/12.
		activity.counter.setText((position+1)+"/"+activity.msgs.size());
		activity.currentIndex=position;
		if(activity.currentIndex>=activity.msgs.size()-1)
		{
			activity.next.setVisibility(View.INVISIBLE);
		}
		else
		{
			activity.next.setVisibility(View.VISIBLE);
		}
		if(activity.currentIndex<=0)
		{
			// At index 0 the pager is set to page 0 again, which is the page already selected.
			activity.viewPager.setCurrentItem(0);
			activity.prev.setVisibility(View.INVISIBLE);
		}
		else
		{
			activity.prev.setVisibility(View.VISIBLE);
		}
	}
}
