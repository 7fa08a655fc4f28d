/*
 * Second page of the home pager. It makes sure the bundled database file exists, opens it through
 * StatusDbHelper's shared static handle, reads column 1 of every row of the hindistatus table into
 * a list, and shows that list with StatusArrayAdapter. The same list goes to
 * HindiStatusItemClickListener, so a row position is also the list index.
 */
package attitude.status.sms.quotes;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.io.IOException;
import java.util.ArrayList;

public final class HindiStatusListFragment extends Fragment
{
	ListView list;
	StatusDbHelper dbHelper;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View rootView = inflater.inflate(R.layout.fragment_listdisplay, container, false);
		list=(ListView) rootView.findViewById(R.id.listView1);
		dbHelper=new StatusDbHelper(getActivity());
		try 
		{
			// Same setup as StatusListFragment. A failed copy is logged and the list stays empty.
			dbHelper.createDatabaseIfNeeded();
	   	} 
	   	catch (IOException e) 
	   	{
			e.printStackTrace();
			return rootView;
		}
		dbHelper.openDatabase();
		
		ArrayList msgs=new ArrayList();
		// openDatabase has just replaced the shared handle, so this query runs on the freshly
		// opened database and not on one left by the other fragment.
		Cursor cursor=dbHelper.database.rawQuery("SELECT * FROM hindistatus ",null);
			while(cursor.moveToNext())
			{
				// Column 1 is read as the message text, and column 0 is skipped.
				String msg=cursor.getString(1);
				msgs.add(msg);
			}
			cursor.close();
			StatusArrayAdapter adapter=new StatusArrayAdapter(getActivity(), msgs);
			list.setAdapter(adapter);
			list.setOnItemClickListener(new HindiStatusItemClickListener(this, msgs));
			return rootView;
	}

}
