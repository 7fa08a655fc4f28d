/*
 * First page of the home pager. It makes sure the bundled database file exists, opens it through
 * StatusDbHelper's static handle, collects column 1 of every row of the status table, and binds
 * those strings to the list with StatusArrayAdapter. Taps go to StatusItemClickListener with the
 * same list, so a row position is also the list index.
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

public final class StatusListFragment extends Fragment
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
		// A failed copy is logged and the list stays empty; the database is neither opened nor queried.
		dbHelper.createDatabaseIfNeeded();
   	} 
   	catch (IOException e) 
   	{
		e.printStackTrace();
		return rootView;
	}
	dbHelper.openDatabase();
	
	ArrayList msgs=new ArrayList();
	// Runs on the handle openDatabase just stored in the static field; any handle opened earlier
	// by the other fragment has been closed.
	Cursor cursor=dbHelper.database.rawQuery("SELECT * FROM status ",null);
		while(cursor.moveToNext())
		{
			// Column 1 holds the message text; column 0 is not used.
			String msg=cursor.getString(1);
			msgs.add(msg);
		}
		cursor.close();
		StatusArrayAdapter adapter=new StatusArrayAdapter(getActivity(), msgs);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new StatusItemClickListener(this, msgs));
		return rootView;
	}
}
