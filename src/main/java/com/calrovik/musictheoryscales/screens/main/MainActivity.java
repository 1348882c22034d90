/*
 * Shows the entry screen, where four buttons each open the scale screen for one scale type and the
 * options menu leads to a feedback prompt, a share chooser, the about screen and an external
 * profile link. The activity is its own button listener and also answers the feedback library's
 * callbacks. The prompt asks it to show dialogs, send an email or open the rating page, and dialog
 * choices come back through onFeedbackChoice, which passes them to the prompt built in onCreate.
 * Ads are set up once in onCreate and loaded on every resume.
 */
package com.calrovik.musictheoryscales.screens.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import app.music.core.base.BaseActivity;
import app.music.impl.Scale.ScaleType;
import app.feedback.FeedbackActions;
import app.feedback.FeedbackDialog;
import app.feedback.FeedbackIntents;
import app.feedback.FeedbackPrompt;

import com.calrovik.musictheoryscales.R;
import com.calrovik.musictheoryscales.screens.about.AboutActivity;
import com.calrovik.musictheoryscales.screens.scale.ScaleActivity;

public class MainActivity extends BaseActivity implements FeedbackActions, FeedbackDialog.FeedbackListener, View.OnClickListener
{
	/**
	 * Set by setupFeedbackPrompt in onCreate, before any menu item or dialog callback can reach
	 * it; onFeedbackChoice uses it without a null check.
	 */
	private FeedbackPrompt feedbackPrompt;

	private void showEnjoyAppDialog()
	{
		// Starts the feedback flow at the "enjoy the app" question; any later dialogs come from
		// the prompt calling showDialog.
		showDialog(FeedbackPrompt.DialogType.ENJOY_THE_APP_DIALOG);
	}

	private void openDeveloperProfile()
	{
		Intent i = new Intent(Intent.ACTION_VIEW);
		// The target link is kept in a string resource and opened by whichever app handles
		// ACTION_VIEW for that URI.
		i.setData(Uri.parse(getString(R.string.GoogleDeveloperProfile)));
		startActivity(i);
	}

	private void openAboutScreen()
	{
		startActivity(new Intent(getApplicationContext(), AboutActivity.class));
	}

	private void shareApp()
	{
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");

		// The message and the listing URL are joined by a single space, e.g. "<message> <url>".
		String shareBody = getString(R.string.ShareMsgText) + " " + getString(R.string.GooglePlayStoreListingURL);
		sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
		// The chooser makes the user pick a target app every time instead of using a saved
		// default.
		startActivity(Intent.createChooser(sharingIntent, "Share using"));
	}

	private void setupFeedbackPrompt()
	{
		// The guard keeps one prompt per activity instance, even if this method is called again.
		if (feedbackPrompt == null)
		{
			FeedbackPrompt.Builder build = new FeedbackPrompt.Builder(this);
			build.setEmailAddress(getString(R.string.feedbackEmail));
			build.setSubject(getString(R.string.app_name) + " " + getString(R.string.feedbackEmailTitle));
			build.setMissingClientMessage(getString(R.string.feedbackMissingEmailClient));
			build.setPromptCount(5);
			feedbackPrompt = build.build();
			feedbackPrompt.setEnabled(true);
		}
	}

	private void openScaleScreen(ScaleType scaleType)
	{
		Intent i = new Intent(this, ScaleActivity.class);
		// The scale type travels as its enum ordinal under "SCALE", and ScaleActivity turns it
		// back with values()[ordinal], so reordering ScaleType changes which scale a given ordinal
		// opens.
		i.putExtra("SCALE", scaleType.ordinal());
		startActivity(i);
	}

	@Override
	public void onFeedbackChoice(DialogFragment dialog, FeedbackPrompt.DialogType type, FeedbackPrompt.Answer answer)
	{
		// The dialog is closed first; the prompt then decides the next step for this dialog type
		// and answer.
		dialog.dismiss();

		// Handle answer
		feedbackPrompt.handleChoice(type, answer);
	}

	@Override
	public void showDialog(FeedbackPrompt.DialogType type)
	{
		// Called both by showEnjoyAppDialog and by the prompt itself; the activity implements
		// FeedbackDialog.FeedbackListener to receive the user's choice.
		FeedbackIntents.showFeedbackDialog(getSupportFragmentManager(), type);
	}

	@Override
	public void sendEmail(String email, String subject, String body)
	{
		FeedbackIntents.sendFeedbackEmail(getApplicationContext(), getPackageManager(), email, subject, body);
	}

	@Override
	public void onClick(View v)
	{
		ScaleType scaleType;

		// Any id not listed, btnMajor included, falls to Major, so an unexpected id still opens a
		// scale.
		switch (v.getId())
		{
			case R.id.btnHarmonicMajor:
				scaleType = ScaleType.HarmonicMajor;
				break;
			case R.id.btnMelodic:
				scaleType = ScaleType.MelodicMinor;
				break;
			case R.id.btnHarmonicMinor:
				scaleType = ScaleType.HarmonicMinor;
				break;
			case R.id.btnMajor:
			default:
				scaleType = ScaleType.Major;
				break;
		}

		openScaleScreen(scaleType);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// Initialize buttons and handlers
		Button btnMajor = findViewById(R.id.btnMajor);
		Button btnHarmonicMinor = findViewById(R.id.btnHarmonicMinor);
		Button btnMelodic = findViewById(R.id.btnMelodic);
		Button btnHarmonicMajor = findViewById(R.id.btnHarmonicMajor);

		// All four buttons share this activity as their listener, and onClick tells them apart by
		// view id.
		btnMajor.setOnClickListener(this);
		btnHarmonicMinor.setOnClickListener(this);
		btnMelodic.setOnClickListener(this);
		btnHarmonicMajor.setOnClickListener(this);

		// The ad view is only set up here; ads are requested in onResume.
		setupAdView(R.id.adView);
		setupFeedbackPrompt();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Handle item selection
		switch (item.getItemId())
		{
			// Handled items return true to consume the event; any other item goes to the
			// superclass.
			case R.id.nav_feedback:
				showEnjoyAppDialog();
				return true;
			case R.id.nav_share:
				shareApp();
				return true;
			case R.id.nav_privacy:
				openAboutScreen();
				return true;
			case R.id.nav_more_apps:
				openDeveloperProfile();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Ads are requested again each time the screen returns to the foreground, not only when it
		// is first created.
		loadAds();
	}

	@Override
	public void openRatingPage()
	{
		FeedbackIntents.openPlayStore(getApplicationContext());
	}
}
