/*
 * Opens StatusShow when a row of the Hindi status list is tapped. It passes three extras: the
 * tapped text, its position, and the whole list. StatusShow uses the position and the list to
 * place its pager on the same message, so the list must be the one the adapter shows.
 */
package attitude.status.sms.quotes;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

final class HindiStatusItemClickListener implements AdapterView.OnItemClickListener 
{
	final HindiStatusListFragment fragment;
	private final ArrayList items;
	
	HindiStatusItemClickListener(HindiStatusListFragment fragment, ArrayList items) 
	{
		this.fragment = fragment;
		this.items = items;
	}

	@Override
	public final void onItemClick(AdapterView view, View itemView, int position, long id) 
	{
		Intent intent=new Intent(this.fragment.getActivity(),StatusShow.class);
		
		intent.putExtra("item exact", (String)items.get(position));
		intent.putExtra("MSG POSITION",position);
		intent.putExtra("WHOLELIST",items);
		this.fragment.startActivity(intent);
	}

}
