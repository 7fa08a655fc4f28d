/*
 * Opens StatusShow when a row of the English status list is tapped. It sends the tapped text, its
 * position and the full list as extras. StatusShow reads the position and the list to open its
 * pager on the tapped message.
 */
package attitude.status.sms.quotes;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

final class StatusItemClickListener implements AdapterView.OnItemClickListener 
{
	final StatusListFragment fragment;
	private final ArrayList items;
	
	StatusItemClickListener(StatusListFragment fragment, ArrayList items) 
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
