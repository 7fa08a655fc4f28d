/*
 * Application subclass holding the banner and interstitial ad unit ids that both activities read.
 */
package attitude.status.sms.quotes;

import android.app.Application;

public final class AttitudeApplication extends Application
{
	public static String bannerAdUnitId="BANNER_AD_UNIT_ID";
	public static String interstitialAdUnitId="INTERSTITIAL_AD_UNIT_ID";
}
