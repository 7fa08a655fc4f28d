/*
 * Run by SplashScreen to leave the splash. It starts MainActivity and finishes the splash screen,
 * so Back does not return to it. Any exception thrown while doing this is swallowed.
 */
package attitude.status.sms.quotes;

import android.content.Intent;

final class SplashRunnable implements Runnable 
{
	final SplashScreen screen;

	SplashRunnable(SplashScreen screen) 
	{
		this.screen = screen;
	}

	@Override
	public final void run() 
	{
		try 
		{
			Intent mainActivity = new Intent(screen, MainActivity.class);
			screen.startActivity(mainActivity);
			screen.finish();
		} 
		catch (Exception e) 
		{
		}
	}

}
