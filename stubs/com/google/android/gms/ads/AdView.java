/*
 * A TextView here, not a ViewGroup, and loadAd takes no AdRequest argument, unlike the real
 * banner.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the ad service's banner. The ad service is not rebuilt: once loaded, the banner is
 * a solid grey placeholder with the word "Ad"; destroyed, it is blank. Nothing is fetched.
 */
public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void loadAd() {
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
        setText("Ad");
    }

    public void destroy() {
        setBackground(null);
        setText("");
    }
}
