// Stand-in for the Google Mobile Ads SDK: a banner view that shows no ad. A load completes on the
// main thread's next turn and then tells the listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.view.View;

public final class AdView extends View
{
	private final Handler handler;
	private String adUnitId;
	private AdSize adSize;
	private AdListener adListener;

	public AdView(Context context)
	{
		super(context);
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

	public void setAdSize(AdSize adSize)
	{
		this.adSize = adSize;
	}

	public AdSize getAdSize()
	{
		return adSize;
	}

	public void setAdListener(AdListener adListener)
	{
		this.adListener = adListener;
	}

	/**
	 * Ignores the request and an unset unit id or size, always succeeding on the next looper turn;
	 * the SDK requires both and may fail.
	 */
	public void loadAd(AdRequest request)
	{
		handler.post(() -> {
			if (adListener != null)
			{
				adListener.onAdLoaded();
			}
		});
	}
}
