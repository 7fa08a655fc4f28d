/*
 * Home screen with a two-page ViewPager holding the status list fragments, action-bar tabs tied to
 * those pages, a banner ad and an interstitial ad. Selecting a tab moves the pager through
 * onTabSelected, and swiping moves the tab back through MainPageChangeListener, so the tab index
 * and the page index stay equal. Back opens an exit dialog whose three listeners call back into
 * loadAd, and into moveTaskToBack and finish.
 */
package attitude.status.sms.quotes;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

@SuppressLint("NewApi")
public class MainActivity extends FragmentActivity implements ActionBar.TabListener
{
/**
 * Tab labels in tab order. Index 0 pairs with pager page 0 (StatusListFragment) and index 1 with
 * page 1 (HindiStatusListFragment).
 */
private String[] languages={
  "English",
  "Hindi",
};
/**
 * Root layout that hosts the banner. MainAdListener sets it visible once the banner loads.
 */
RelativeLayout adContainer;
/**
 * Read by MainPageChangeListener to select the tab of a swiped page.
 */
ActionBar actionBar;
private ViewPager viewPager;
private StatusPagerAdapter pagerAdapter;
InterstitialAd interstitialAd;

/**
 * Builds a fresh request and loads the interstitial. It shows the ad only if isLoaded reports a
 * finished load at the moment of the check; otherwise this call shows nothing.
 */
public final void loadAd()
{
	AdRequest request = new AdRequest.Builder().build();
	interstitialAd.loadAd(request);
	if (interstitialAd.isLoaded()) 
	{
    	interstitialAd.show();
    }
}
 
	@Override
    public void onBackPressed() 
   {
		 AlertDialog dialog = new AlertDialog.Builder(MainActivity.this).create();
         dialog.setTitle(getResources().getString(R.string.app_name));
         dialog.setMessage("Do you want to exit?");
         dialog.setButton("Yes", new ExitClickListener(MainActivity.this, dialog));
         dialog.setButton2("No", new CancelClickListener(MainActivity.this, dialog));
         dialog.setButton3("Rate Us", new RateClickListener(MainActivity.this));
         dialog.show();
   }
 
	
	
	
    
@Override
@SuppressLint("NewApi")
protected void onCreate(Bundle savedInstanceState) 
{
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_main);
	
	// Must exist before the loadAd call below, which dereferences it.
	interstitialAd = new InterstitialAd(this);
	interstitialAd.setAdUnitId(AttitudeApplication.interstitialAdUnitId);
	
	AdView adView = new AdView(this);
    adView.setAdUnitId(AttitudeApplication.bannerAdUnitId);
    adView.setAdSize(AdSize.BANNER);
    adContainer=(RelativeLayout)findViewById(R.id.mainLayout);
    RelativeLayout.LayoutParams relativeParamsAd = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    // Full width and wrapped height. The banner is placed in the root layout before its request is
    // sent.
    adContainer.addView(adView,relativeParamsAd);
    AdRequest adRequest=new AdRequest.Builder().build();
    adView.loadAd(adRequest);
    
	adView.setAdListener(new MainAdListener(this));
	
	// First interstitial request, made as soon as the screen is created.
	loadAd();
	
	viewPager = (ViewPager) findViewById(R.id.pager);
	actionBar = getActionBar();
	pagerAdapter = new StatusPagerAdapter(getSupportFragmentManager());
	viewPager.setPageTransformer(true, new DepthPageTransformer());
	viewPager.setAdapter(pagerAdapter);
	actionBar.setHomeButtonEnabled(false);
	actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
	
	
	
	actionBar = getActionBar();
	
	actionBar.setDisplayHomeAsUpEnabled(false);
	actionBar.setDisplayShowTitleEnabled(true);
	actionBar.setTitle(Html.fromHtml("<font color='#ffffff'>Attitude Status </font>"));
	
	// One tab per entry of languages, in array order, so tab position equals page position.
	for (String lang : languages) 
	{
        actionBar.addTab(actionBar.newTab().setText(lang).setTabListener(this));
    }
	// Registered after the tabs exist, because onPageSelected selects a tab by index.
	viewPager.setOnPageChangeListener(new MainPageChangeListener(this));
}

@Override
protected void onDestroy() 
{
	super.onDestroy();
}

@Override
protected void onPause() 
{
	super.onPause();
	
}
/**
 * Requests another interstitial each time the activity returns from the stopped state.
 */
@Override
protected void onRestart() 
{
	super.onRestart();
	loadAd();
	
}
@Override
protected void onResume() 
{
	super.onResume();
	
}

@Override
public void onTabReselected(ActionBar.Tab tab, FragmentTransaction transaction) 
{
}

@Override
@SuppressLint("NewApi")
public void onTabSelected(ActionBar.Tab tab, FragmentTransaction transaction)
{
	// Tab position is used directly as the page index.
	viewPager.setCurrentItem(tab.getPosition());
}

@Override
public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction transaction) {
}

}
