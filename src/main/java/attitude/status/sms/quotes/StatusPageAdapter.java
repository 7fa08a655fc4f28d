/*
 * Pager adapter for StatusShow. Each page is a view inflated on demand to show one string of the
 * list. The view itself is the key object returned by instantiateItem, so isViewFromObject is an
 * identity check and destroyItem removes that same view from the container.
 */
package attitude.status.sms.quotes;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public final class StatusPageAdapter extends PagerAdapter 
{
	public StatusPageAdapter(Context context, ArrayList items) 
	{
		this.context = context;
		this.items = items;
	}
	private final ArrayList items;
	Context context;
	LayoutInflater inflater;
	@Override
	public final Object instantiateItem(ViewGroup container, int position) 
	{
		
		// The inflater is looked up again for every page and stored in the field.
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		View itemView = inflater.inflate(R.layout.adpater_status_show, container, false);
		TextView statusText=(TextView)itemView.findViewById(R.id.engstatus);		
		// Items are cast to CharSequence, so the list must hold text.
		statusText.setText((CharSequence) items.get(position));
		// The page must be attached here, because the pager expects instantiateItem to add the
		// view itself.
		container.addView(itemView);
		return itemView;
	}

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) 
	{
		container.removeView((View) object);
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) 
	{
		return view == object;
	}

	@Override
	public final int getCount() 
	{
		// Page count follows the list size; an empty list gives no pages.
		return items.size();
	}
}
