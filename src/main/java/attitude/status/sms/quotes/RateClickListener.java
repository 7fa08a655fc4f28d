/*
 * Handles the "Rate Us" button of the exit dialog. After requesting an interstitial, it opens this
 * app's store page through a market: URI built from the package name. If no installed activity
 * handles that URI, it shows a long toast instead of failing.
 */
package attitude.status.sms.quotes;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

final class RateClickListener implements DialogInterface.OnClickListener 
{
	final MainActivity activity;

	RateClickListener(MainActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) 
	{
		activity.loadAd();
		Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		
		try {
			activity.startActivity(goToMarket);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
		}
	}
}
