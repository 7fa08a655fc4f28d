// Stand-in for the Google Mobile Ads SDK: told by AdView when its banner has loaded.
package com.google.android.gms.ads;

public abstract class AdListener
{
	public void onAdLoaded()
	{
	}
}
