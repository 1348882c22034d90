/*
 * Shows one scale as a table of chords with a colour key, titled with the scale's name; its play
 * button starts the game for that scale. The scale is chosen in this order: the retained Scale
 * object, then the saved "SCALE_TYPE" ordinal, then the intent's "SCALE" ordinal, which defaults
 * to Major. The Scale is retained across configuration changes, and its type ordinal is also saved
 * in the bundle so it can be rebuilt after recreation.
 */
package com.calrovik.musictheoryscales.screens.scale;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;

import app.music.core.base.BaseActivity;
import app.music.impl.Scale;
import app.music.impl.Scale.ScaleType;
import app.theory.scales.ScaleTitles;

import com.calrovik.musictheoryscales.R;
import com.calrovik.musictheoryscales.screens.game.GameActivity;

public class ScaleActivity extends BaseActivity implements View.OnClickListener
{
	private Scale scaleModel;
	/**
	 * Index into ScaleType.values(); a value outside that range makes the lookup in onCreate throw
	 * ArrayIndexOutOfBoundsException.
	 */
	private int selectedScaleType;

	private void startGameActivity(ScaleType scaleType)
	{
		Intent i = new Intent(this, GameActivity.class);
		// With CLEAR_TOP, any activities above an existing GameActivity in the task are cleared
		// instead of a second game being stacked on top.
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("SCALE", scaleType.ordinal());
		startActivity(i);
	}

	@Override
	public void onClick(View v)
	{
		if (v.getId() == R.id.btnPlay)
		{
			// Falls back to Major if there is no model.
			ScaleType type = (scaleModel == null) ? ScaleType.Major : scaleModel.getType();
			startGameActivity(type);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scale);

		// Get views
		TableLayout tableScale = findViewById(R.id.tblScaleModes);
		TableLayout tableKey = findViewById(R.id.tblKey);

		scaleModel = (Scale) getLastCustomNonConfigurationInstance();
		if (scaleModel == null)
		{
			// No retain instance, check creation state bundle or the intent
			selectedScaleType = (savedInstanceState == null) ? getIntent().getIntExtra("SCALE", Scale.ScaleType.Major.ordinal()) : savedInstanceState.getInt("SCALE_TYPE");

			// Create the scale model
			scaleModel = Scale.forType(Scale.ScaleType.values()[selectedScaleType]);
		}

		// Set the matrix table
		ScaleTableBuilder tableBuilder = new ScaleTableBuilder(getApplicationContext(), tableScale, scaleModel);
		// build() adds the header and the chord rows. addKeyRow fills the separate key table.
		tableBuilder.build();
		tableBuilder.addKeyRow(tableKey);

		// Add play listener
		Button buttonPlay = findViewById(R.id.btnPlay);
		buttonPlay.setOnClickListener(this);

		// Setup action bar
		if (getSupportActionBar() != null)
		{
			getSupportActionBar().setDisplayHomeAsUpEnabled(false);
			getSupportActionBar().setTitle(ScaleTitles.getScaleTitle(getApplicationContext(), scaleModel.getType()));
		}

		// Setup ads
		setupAdView(R.id.adView);
		loadAds();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// Only the type ordinal is saved; onCreate rebuilds the Scale from it with Scale.forType.
		outState.putInt("SCALE_TYPE", scaleModel.getType().ordinal());
	}

	@Override
	public Object onRetainCustomNonConfigurationInstance()
	{
		return scaleModel;
	}
}
