/*
 * About screen that shows the app info layout with a tappable privacy policy link, an ad banner
 * and a button that opens ad settings. Ads are loaded again on every resume, and back navigation
 * also runs the shared exit handling from BaseActivity.
 */
package com.calrovik.musictheoryscales.screens.about;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.calrovik.musictheoryscales.R;

import app.music.core.base.BaseActivity;

public class AboutActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        handleExit();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnAdSettings) {
            showAdSettings();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        Button btnAd = findViewById(R.id.btnAdSettings);
        btnAd.setOnClickListener(this);
        TextView privacy = findViewById(R.id.appPrivacyPolicyURL);
        // LinkMovementMethod makes the link spans inside this text view respond to taps.
        privacy.setMovementMethod(LinkMovementMethod.getInstance());
        setupAdView(R.id.adView);
    }


    @Override
    protected void onResume() {
        super.onResume();
        loadAds();
    }
}
