/*
 * Shows MainActivity's banner container once the banner ad reports a successful load. No other ad
 * events are handled.
 */
package attitude.status.sms.quotes;

import android.view.View;

import com.google.android.gms.ads.AdListener;

final class MainAdListener extends AdListener
{
	final MainActivity activity;

	MainAdListener(MainActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public final void onAdLoaded()
	{
		activity.adContainer.setVisibility(View.VISIBLE);
	}
}
