// Stand-in for the Google Mobile Ads SDK: a full-screen ad that shows nothing. A load completes on
// the main thread's next turn; isLoaded tells whether a completed load waits to be shown, and show
// uses it up.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;

public final class InterstitialAd
{
	private final Handler handler;
	private String adUnitId;
	private boolean loaded;

	public InterstitialAd(Context context)
	{
		handler = new Handler(context.getMainLooper());
	}

	public void setAdUnitId(String adUnitId)
	{
		this.adUnitId = adUnitId;
	}

	public String getAdUnitId()
	{
		return adUnitId;
	}

	public void loadAd(AdRequest request)
	{
		handler.post(() -> loaded = true);
	}

	public boolean isLoaded()
	{
		return loaded;
	}

	/**
	 * Only clears the flag; the SDK opens a full-screen ad when one is loaded.
	 */
	public void show()
	{
		loaded = false;
	}
}
