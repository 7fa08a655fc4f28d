/*
 * Detail screen for one status list. It reads the whole list and a start index from the launching
 * intent, pages through the list in a ViewPager, and offers previous, next, random, copy and share
 * buttons. currentIndex mirrors the pager page: the buttons change it, and StatusShowPageListener
 * resets it to the page actually selected, along with the counter and the prev/next visibility.
 * Button clicks and page changes are counted separately, and each counter triggers an interstitial
 * request when it reaches seven, then restarts at zero.
 */
package attitude.status.sms.quotes;

import android.app.ActionBar;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Random;

public class StatusShow extends Activity implements View.OnClickListener
{
/**
 * Replaced in onCreate by the list from the intent's WHOLELIST extra.
 */
ArrayList msgs=new ArrayList();
ViewPager viewPager;
Button prev,next,copy,random,share;
TextView counter;
StatusPageAdapter pagerAdapter;
InterstitialAd interstitialAd;
private ActionBar actionBar;

/**
 * Same steps as MainActivity.loadAd. The interstitial is shown only if a load has already finished
 * when isLoaded is checked.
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
   // The default back handling finishes this screen; an interstitial is then requested on the way
   // out.
   super.onBackPressed();
   finish();
   loadAd();
}

/**
 * Index of the page being shown. It is kept in step by the prev/next handlers and by
 * StatusShowPageListener.
 */
int currentIndex;
/**
 * Number of page changes that triggers an ad request; read by StatusShowPageListener.
 */
int adThreshold=7;
/**
 * Clicks on prev, next, copy or random since the last ad request. Share is not counted.
 */
int clickCount=0;
int clickThreshold=7;
@Override
public void onClick(View v) 
{
	if(v==next)
	{
		clickCount=clickCount+1;
		// With a threshold of 7, the seventh counted click requests an ad and resets to 0, so the
		// fourteenth click does so again.
		if(clickCount==clickThreshold)
		{
			loadAd();
			clickCount=0;
		}
		prev.setVisibility(View.VISIBLE);
		// Already on the last page: it reselects that page and hides next instead of advancing.
		if(currentIndex>=msgs.size()-1)
		{
			viewPager.setCurrentItem(msgs.size()-1);
			next.setVisibility(View.INVISIBLE);
		}
		else
		{
			currentIndex=currentIndex+1;
			// Moving the pager also fires StatusShowPageListener, which sets currentIndex again
			// and updates the counter.
			viewPager.setCurrentItem(currentIndex);
	        // Example: with 3 messages, index 1 becomes 2, which is the last one, so next is
	        // hidden.
	        if(currentIndex>=msgs.size()-1)
			{
				next.setVisibility(View.INVISIBLE);
			}
		}
        
    }	
	if(v==prev)
	{
		clickCount=clickCount+1;
		if(clickCount==clickThreshold)
		{
			loadAd();
			clickCount=0;
		}
		next.setVisibility(View.VISIBLE);
		// Already on the first page: it stays on page 0 and hides prev.
		if(currentIndex<=0)
		{
			viewPager.setCurrentItem(0);
			prev.setVisibility(View.INVISIBLE);
		}
		else
		{
			// Example: index 1 becomes 0, the first page, so prev is hidden.
			currentIndex=currentIndex-1;
			viewPager.setCurrentItem(currentIndex);
	        if(currentIndex<=0)
			{
				prev.setVisibility(View.INVISIBLE);
			}
		}
        
    }
	//COPY button
	if(v==copy)
	{
		clickCount=clickCount+1;
		if(clickCount==clickThreshold)
		{
			loadAd();
			clickCount=0;
		}
        // Copies the page the pager actually shows, not currentIndex, with surrounding whitespace
        // trimmed.
        String txt= msgs.get(viewPager.getCurrentItem()).toString().trim();
        ClipboardManager clipboard=(ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(txt);

        
		Toast toast = Toast.makeText(this, "text_copied", Toast.LENGTH_SHORT);
		toast.show();
	} 
	
	
	if(v==random)
	{
		clickCount=clickCount+1;
		if(clickCount==clickThreshold)
		{
			loadAd();
			clickCount=0;
		}
	   int min = 0;
	   int max =msgs.size();
	   Random r = new Random();
	   // With min 0 this gives an index from 0 to size-1. The page listener then updates the
	   // counter, currentIndex and the buttons.
	   int index = r.nextInt(max - min) + min;	
	   viewPager.setCurrentItem(index);

	}
	
	if(v==share)
	{
          Intent sharingIntent = new Intent(Intent.ACTION_SEND);
          sharingIntent.setType("text/plain");
          // Shares the shown page between newlines, followed by a store link built from this app's
          // package name.
          sharingIntent.putExtra(Intent.EXTRA_TEXT, "\n"+msgs.get(viewPager.getCurrentItem()).toString()+"\n\n\nSent Using App :- https://play.google.com/store/apps/details?id="+getPackageName());
          startActivity(Intent.createChooser(sharingIntent, "Choose One"));
	  
	}
}
@Override
public void onCreate(Bundle savedInstanceState)
{

	super.onCreate(savedInstanceState);
	setContentView(R.layout.status_show);
	
		// Created before the loadAd call further down, which dereferences it.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(AttitudeApplication.interstitialAdUnitId);

	RelativeLayout layout= (RelativeLayout) findViewById(R.id.mainLayout);
	
    AdView adView = new AdView(this);
    adView.setAdUnitId(AttitudeApplication.bannerAdUnitId);
    adView.setAdSize(AdSize.BANNER);
    RelativeLayout.LayoutParams relativeParamsAd = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    // The banner is added at full width to the screen's root layout and then requested.
    layout.addView(adView,relativeParamsAd);
    AdRequest adRequest=new AdRequest.Builder().build();
    adView.loadAd(adRequest);
	
	
	
	
	loadAd();
	
	
	
	
	counter=(TextView) findViewById(R.id.counter);
	prev=(Button)findViewById(R.id.prev);
	copy=(Button)findViewById(R.id.copy);
	next=(Button)findViewById(R.id.next);
	random=(Button)findViewById(R.id.button1);
	share=(Button)findViewById(R.id.btnshare);
	
	
	actionBar=getActionBar();
	actionBar.setDisplayHomeAsUpEnabled(true);
	actionBar.setDisplayShowHomeEnabled(true);
	
	actionBar.setTitle(Html.fromHtml("<font color='#ffffff'>Attitude Status</font>"));
	
	
	Intent in=getIntent();
	// The list and start position come from the WHOLELIST and MSG POSITION extras set by the item
	// click listeners.
	msgs=in.getExtras().getStringArrayList("WHOLELIST");
	int pos=in.getExtras().getInt("MSG POSITION");
	
	viewPager=(ViewPager) findViewById(R.id.pager);
	pagerAdapter=new StatusPageAdapter(StatusShow.this,msgs);
	
	viewPager.setPageTransformer(true, new DepthPageTransformer());
	 
	viewPager.setAdapter(pagerAdapter);
    // This jump happens before the page listener is registered, so it is not counted as a page
    // change and does not update the counter. The counter is set by hand next.
    viewPager.setCurrentItem(pos);
	// The counter is 1-based: start index 0 of a 10-item list shows 1/10.
	counter.setText((pos+1)+"/"+msgs.size());
    
	
    
	prev.setOnClickListener(this);
	next.setOnClickListener(this);
	copy.setOnClickListener(this);
	random.setOnClickListener(this);
	share.setOnClickListener(this);

	currentIndex=pos;
	// Next is hidden at the last item and prev at the first; a one-item list hides both.
	if(pos>=msgs.size()-1)
	{
		next.setVisibility(View.INVISIBLE);
	}
	if(pos<=0)
	{
		prev.setVisibility(View.INVISIBLE);
	}
	
	viewPager.setOnPageChangeListener(new StatusShowPageListener(this));
	
}
/**
 * Page changes since the last ad request. StatusShowPageListener increments it and resets it.
 */
int pageChangeCount=0;	

@Override
public boolean onCreateOptionsMenu(Menu menu) 
{
	MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.actionbar_button, menu);
	return super.onCreateOptionsMenu(menu);
}

@Override
public boolean onOptionsItemSelected(MenuItem item)
{
	switch (item.getItemId()) 
	{
    // The action-bar up arrow finishes this screen and returns to the list.
    case android.R.id.home:
    	 finish();
    	 return true;
    default:
        return super.onOptionsItemSelected(item);
        }
}

@Override
protected void onPause() 
{
	super.onPause();
	
}
@Override
protected void onRestart() 
{
	super.onRestart();
	// Requests an interstitial each time the screen comes back from the stopped state.
	loadAd();
}
@Override
protected void onResume() 
{
	super.onResume();
}
}
