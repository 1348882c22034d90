/*
 * Shows a quiz's final score and, below it, either the list of answers, a congratulations message
 * or nothing. The score model comes from the instance retained across a configuration change, or
 * else from the "SCORE" parcelable in the launching intent. It is handed back for retention in
 * onRetainCustomNonConfigurationInstance. The answers are shown through AnswerAdapter, with this
 * activity registered as the row-click listener.
 */
package com.calrovik.musictheoryscales.screens.result;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.music.core.base.BaseActivity;

import com.calrovik.musictheoryscales.R;
import com.calrovik.musictheoryscales.screens.game.EmptyQuizState;
import com.calrovik.musictheoryscales.screens.game.QuizState;
import com.calrovik.musictheoryscales.screens.game.Score;

@SuppressWarnings({"ConstantConditions", "VisibleForTests"})
public class ResultActivity extends BaseActivity implements AnswerAdapter.OnItemClickListener
{
	private QuizState scoreModel;
	private AnswerAdapter answersAdapter;

	@Override
	public Object onRetainCustomNonConfigurationInstance()
	{
		// Returned so that a recreated activity reuses the same object instead of reading the
		// intent again.
		return scoreModel;
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		// handleExit comes from BaseActivity and runs after the default back handling.
		handleExit();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_result);

		if (getSupportActionBar() != null)
		{
			getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		}

		// Get the score object from retained states or from intent
		scoreModel = (Score) getLastCustomNonConfigurationInstance();
		if (scoreModel == null)
		{
			// With no intent an EmptyQuizState is used.
			scoreModel = (getIntent() == null) ? new EmptyQuizState() : (QuizState) getIntent().getParcelableExtra("SCORE");
		}

		// Show the result
		TextView score = findViewById(R.id.tvScore);
		score.setText(scoreModel.getScoreText());

		// Show answers
		TextView answersView = findViewById(R.id.tvAnswers);
		// There are three outcomes: answers present gives the list, no answers but a finished game
		// gives the congratulations text, and otherwise the label is hidden.
		if (scoreModel.getAnswers().size() > 0)
		{
			// We have answers
			answersView.setVisibility(TextView.VISIBLE);
			answersView.setText(getString(R.string.answers));

			// Setup answers adapter and view
			RecyclerView rvAnswers = findViewById(R.id.rvAnswers);
			LinearLayoutManager layoutManager = new LinearLayoutManager(this);
			rvAnswers.setLayoutManager(layoutManager);
			answersAdapter = new AnswerAdapter(this, scoreModel.getAnswers());
			answersAdapter.setItemClickListener(this);
			rvAnswers.setAdapter(answersAdapter);
			// The divider follows the layout manager's orientation, which is vertical for
			// LinearLayoutManager(context).
			rvAnswers.addItemDecoration(new DividerItemDecoration(rvAnswers.getContext(), layoutManager.getOrientation()));
		}
		else if (scoreModel.isFinished())
		{
			// No answers but game finished, show congrats
			answersView.setVisibility(TextView.VISIBLE);
			answersView.setText(getString(R.string.Congratulations));
		}
		else
		{
			// We have no answers and game not finished so just hide the answers sign
			answersView.setVisibility(TextView.INVISIBLE);
		}

		// Setup ads
		setupAdView(R.id.adView);
		loadAds();
	}

	@Override
	public void onItemClick(View view, int position)
	{

	}
}
