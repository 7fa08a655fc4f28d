package attitude.status.sms.quotes;

import android.annotation.SuppressLint;
import android.support.v4.view.ViewPager;
import android.view.View;

public final class DepthPageTransformer implements ViewPager.PageTransformer 
{

	/**
	 * Pages never shrink below 85% of their size or fade below 50% opacity.
	 */
	private static float minScale = 0.85f;
	private static float minAlpha = 0.5f;

	@Override
	@SuppressLint("NewApi")
	public final void transformPage(View view, float position) 
	{
		int pageWidth = view.getWidth();
		int pageHeight = view.getHeight();
		if (position < -1) 
		{ // [-Infinity,-1)
			// This page is way off-screen to the left.
			view.setAlpha(0);
		}
		else if (position <= 1) 
		{ // [-1,1]
			// Modify the default slide transition to shrink the page as well
			float scaleFactor = Math.max(minScale, 1 - Math.abs(position));
			// Example on a 1000×800 page at position 0.1: scale 0.9, vertical margin 40,
			// horizontal margin 50, alpha 0.5 + 0.05/0.15 × 0.5 ≈ 0.67. At 0.5 or beyond, scale
			// stays 0.85 and alpha 0.5.
			float vertMargin = pageHeight * (1 - scaleFactor) / 2;
			float horzMargin = pageWidth * (1 - scaleFactor) / 2;
			// The shift pulls the shrunken page back toward the centre. At position -0.1 on that
			// page it is 50 - 40/2 = 30 px.
			if (position < 0) 
			{
				view.setTranslationX(horzMargin - vertMargin / 2);
			} 
			else 
			{
				view.setTranslationX(-horzMargin + vertMargin / 2);
			}
			// Scale the page down (between minScale and 1)
			view.setScaleX(scaleFactor);
			view.setScaleY(scaleFactor);
			// Fade the page relative to its size.
			view.setAlpha(minAlpha +
					(scaleFactor - minScale) /
					(1 - minScale) * (1 - minAlpha));
		} 
		else 
		{ // (1,+Infinity]
			// This page is way off-screen to the right.
			view.setAlpha(0);
		}
	}
}
