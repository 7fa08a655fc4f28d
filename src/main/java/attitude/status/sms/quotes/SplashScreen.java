/*
 * Shows the splash layout and posts one delayed task to the main looper, which tests run by idling
 * that looper for SPLASH_DELAY_MS.
 */
package attitude.status.sms.quotes;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Launcher activity: shows the splash layout, then SplashRunnable opens MainActivity after the
 * delay.
 */
public class SplashScreen extends Activity
{
	static final long SPLASH_DELAY_MS = 2000;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		new Handler(Looper.getMainLooper()).postDelayed(new SplashRunnable(this), SPLASH_DELAY_MS);
	}
}
