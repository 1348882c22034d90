/*
 * Nothing is saved: each call only builds and shows a new dialog.
 */
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Stand-in for the ad service's consent settings. The ad service is not rebuilt: a plain dialog
 * says that the banners are placeholders and that no data is collected.
 */
public class AdSettings {

    public static void show(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Ad settings")
                .setMessage("Ads here are placeholders: nothing is personalised and no data is collected.")
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
