/*
 * Handles the "No" button of the exit dialog built in MainActivity.onBackPressed. It requests an
 * interstitial ad and closes the dialog, and the activity keeps running.
 */
package attitude.status.sms.quotes;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener 
{
	final MainActivity activity;
	private final AlertDialog dialog;

	CancelClickListener(MainActivity activity, AlertDialog dialog) 
	{
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		activity.loadAd();
		this.dialog.dismiss();
	}

}
