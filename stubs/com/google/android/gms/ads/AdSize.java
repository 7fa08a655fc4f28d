// Stand-in for the Google Mobile Ads SDK: the banner size that an AdView is given.
package com.google.android.gms.ads;

public final class AdSize
{
	/**
	 * Carries no width or height; the SDK's BANNER is 320 by 50.
	 */
	public static final AdSize BANNER = new AdSize();

	private AdSize()
	{
	}
}
