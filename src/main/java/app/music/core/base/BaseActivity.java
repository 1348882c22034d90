/*
 * Holds one banner per screen: subclasses bind it by view id, load it when the screen comes up and
 * destroy it when the screen is left.
 */
package app.music.core.base;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdSettings;
import com.google.android.gms.ads.AdView;

/**
 * Base of every screen: keeps the screen's banner, loads it when the screen comes up or returns,
 * releases it when the screen is left, and opens the ad service's consent settings.
 */
public class BaseActivity extends AppCompatActivity
{
	private AdView adView;

	protected void setupAdView(int adViewId)
	{
		// Must run before loadAds or handleExit, since both use this field and it stays null until
		// it is bound here.
		adView = findViewById(adViewId);
	}

	protected void loadAds()
	{
		adView.loadAd();
	}

	protected void handleExit()
	{
		adView.destroy();
	}

	protected void showAdSettings()
	{
		AdSettings.show(this);
	}
}
