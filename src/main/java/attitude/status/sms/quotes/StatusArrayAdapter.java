/*
 * List adapter used by both status lists. Each row shows one string from the list and plays an
 * entry animation chosen by scroll direction. lastPosition remembers the last row built, so a
 * higher position counts as moving down the list and a lower or equal one as moving up.
 */
package attitude.status.sms.quotes;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public final class StatusArrayAdapter extends ArrayAdapter 
{
	  	private final Activity activity;
	  	private final ArrayList items;
	  
	  	/**
	  	 * Starts at -1 so the first row built, position 0, counts as moving down and gets the
	  	 * up-from-bottom animation.
	  	 */
	  	private int lastPosition=-1;
	  	
	  	public StatusArrayAdapter(Activity activity, ArrayList items) 
	  	{
	  		super(activity, R.layout.second_fragment_listdisplay, items);
	  		this.activity = activity;
	  		this.items = items;
	  	}

	  	@Override
	  	public final View getView(int position, View view, ViewGroup parent) 
	  	{
		    	Animation upFromBottomAnimation, downFromTopAnimation;
		  		LayoutInflater inflater = activity.getLayoutInflater();
		  		// A new row is inflated on every call; the recycled view passed in is not reused.
		  		View rowView = inflater.inflate(R.layout.second_list_customlistdesign, null, true);
		  		TextView itemText = (TextView) rowView.findViewById(R.id.textView2custom);
		  		// Items are cast to CharSequence, so the list must hold text. Here it holds the
		  		// Strings read by the fragments.
		  		itemText.setText((CharSequence) items.get(position));
		  		
		        upFromBottomAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.up_from_bottom);
		        downFromTopAnimation  = AnimationUtils.loadAnimation(getContext(), R.anim.down_from_top);
		        // Example: building rows 5 then 6 plays up-from-bottom on both; going back to row
		        // 4 plays down-from-top.
		        if(position>this.lastPosition)
		        {
		        	rowView.startAnimation(upFromBottomAnimation);
		        }
		        else
		        {
		        	rowView.startAnimation(downFromTopAnimation);
		        }
		        this.lastPosition=position;
		  	    return rowView;
	  	}
}
