/*
 * Handles the "Yes" button of MainActivity's exit dialog. It requests an interstitial ad,
 * dismisses the dialog, moves the whole task to the back and then finishes the activity, so the
 * app leaves the screen instead of returning to the list.
 */
package attitude.status.sms.quotes;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class ExitClickListener implements DialogInterface.OnClickListener
{
	final MainActivity activity;
	private final AlertDialog dialog;

	ExitClickListener(MainActivity activity, AlertDialog dialog) 
	{
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) 
	{
		activity.loadAd();
		this.dialog.dismiss();
		activity.moveTaskToBack(true);
		activity.finish();
	}
}
