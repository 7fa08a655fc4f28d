/*
 * Supplies the two home pages: position 0 is a StatusListFragment and position 1 is a
 * HindiStatusListFragment. getCount is fixed at 2, matching the two tabs MainActivity adds. Any
 * other position returns null.
 */
package attitude.status.sms.quotes;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public final class StatusPagerAdapter extends FragmentPagerAdapter 
{
	public StatusPagerAdapter(FragmentManager fragmentManager) 
	{
		super(fragmentManager);
	}

	@Override
	public final Fragment getItem(int position) 
	{
		Fragment fragment=null;
		switch(position)
		{
		case 0:
			fragment=new StatusListFragment();
			break;
		case 1:
			fragment=new HindiStatusListFragment();
			break;
		}
		return fragment;
	}

	@Override
	public final int getCount() 
	{
		return 2;
	}
}
