/*
 * Quiz screen that shows one question at a time on up to seven answer buttons and passes taps to a
 * QuizPresenter, which drives the screen back through the QuizView callbacks. onCreate either
 * builds a new presenter for the scale given in the intent or, after a configuration change, takes
 * the retained presenter and restores the saved button texts and visibility. Wrong answers vibrate
 * and correct ones play a sound. Finishing the quiz, or quitting after at least one answer, opens
 * the result screen with the Score.
 */
package com.calrovik.musictheoryscales.screens.game;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.calrovik.musictheoryscales.R;
import com.calrovik.musictheoryscales.screens.main.MainActivity;
import com.calrovik.musictheoryscales.screens.result.ResultActivity;

import app.music.api.NumberUtils;
import app.music.impl.Scale;
import app.music.core.base.BaseActivity;
import app.theory.scales.ScaleQuestion;
import app.theory.scales.ScaleTitles;

import java.util.ArrayList;
import java.util.HashMap;

public class GameActivity extends BaseActivity implements QuizView, View.OnClickListener {
    private QuizPresenter presenter;
    private int scaleType;
    private Feedback feedback;

    private final ArrayList<Button> buttons = new ArrayList<>();

    /**
     * Maps each question type to its localized text; Question keeps that string as its title, and
     * Answer later stores it.
     */
    private HashMap<ScaleQuestion, String> buildQuestionTexts() {
        HashMap<ScaleQuestion, String> map = new HashMap<>();
        map.put(ScaleQuestion.is_minor_major, getString(R.string.question_is_minor_major));
        map.put(ScaleQuestion.what_pattern_is_this, getString(R.string.question_what_pattern_is_this));
        map.put(ScaleQuestion.mode_name_from_degree, getString(R.string.question_mode_name_from_degree));
        map.put(ScaleQuestion.scale_degree, getString(R.string.question_scale_degree));
        return map;
    }

    private void goToMainScreen() {
        Intent mainActivity = new Intent(this, MainActivity.class);
        // NEW_TASK with CLEAR_TOP brings the main screen forward and removes the activities above
        // it, and finish() drops this one as well.
        mainActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mainActivity);
        finish();
    }

    private void quitGame() {
        // With at least one answer recorded, the partial score goes to the result screen;
        // otherwise the quiz is left without a result.
        if (presenter.hasAnswered()) {
            presenter.showResult();
        } else {
            goToMainScreen();
            handleExit();
        }
    }

    private void initAnswerButtons() {
        buttons.add(findViewById(R.id.btn1));
        buttons.add(findViewById(R.id.btn2));
        buttons.add(findViewById(R.id.btn3));
        buttons.add(findViewById(R.id.btn4));
        buttons.add(findViewById(R.id.btn5));
        buttons.add(findViewById(R.id.btn6));
        buttons.add(findViewById(R.id.btn7));

        // Clearing the transformation method stops the button from altering how its text is
        // displayed, such as forcing capitals, so labels show the option strings as given.
        for (Button btn : buttons) {
            btn.setOnClickListener(this);
            btn.setTransformationMethod(null);
        }
    }


    /**
     * A tally of 3 of 5 gives the Correct string, then 3, the CorrectOfDelim string and 5, joined
     * by single spaces.
     */
    private String buildScoreText(Tally tally) {
        String correctText = getString(R.string.Correct);
        String correctOfText = getString(R.string.CorrectOfDelim);
        return correctText + " " + tally.getCorrect() + " " + correctOfText + " " + tally.getTotal();
    }

    /**
     * Options go to the buttons in list order, and the rest are hidden with blank text; with four
     * options, btn1 to btn4 show them and btn5 to btn7 are hidden. INVISIBLE keeps the hidden
     * buttons' layout space, so the grid does not shift.
     */
    private void fillButtonsInOrder(Question question) {
        int c = 0;
        for (Button btn : buttons) {
            if (c < question.getOptions().size()) {
                btn.setText(question.getOptions().get(c));
                btn.setVisibility(View.VISIBLE);
                c++;
            } else {
                btn.setVisibility(View.INVISIBLE);
                btn.setText("");
            }
        }
    }

    /**
     * Buttons are picked at random from a shrinking copy, so each button is taken exactly once.
     * The first options.size() picks get the options in order, and the remaining picks are hidden.
     * Removing index r after each pick keeps any button from being filled twice and ends the loop
     * after one pass per button.
     */
    private void fillButtonsShuffled(Question question) {
        ArrayList<Button> buttonsCpy = new ArrayList<>(buttons);
        int c = 0;
        while (buttonsCpy.size() > 0) {
            int r = NumberUtils.randomInRange(0, buttonsCpy.size() - 1);
            Button btn = buttonsCpy.get(r);
            if (c < question.getOptions().size()) {
                btn.setText(question.getOptions().get(c));
                btn.setVisibility(View.VISIBLE);
                c++;
            } else {
                btn.setVisibility(View.INVISIBLE);
                btn.setText("");
            }
            buttonsCpy.remove(r);
        }
    }

    @Override
    public void showProgress(int percent) {
        ProgressBar progressBar = findViewById(R.id.progressBarQuestions);
        progressBar.setProgress(percent);
    }


    @Override
    public void showQuestion(Question question) {
        TextView instruction = findViewById(R.id.tvQuestion);
        TextView detail = findViewById(R.id.tvModeDetail);
        instruction.setText(question.getTitle());
        detail.setText(question.getPrompt());

        // Only the first call builds the list, because each call of initAnswerButtons appends all
        // seven buttons.
        if (buttons.size() == 0) {
            initAnswerButtons();
        }
        // Only mode name and pattern questions get a random button layout; the quality and degree
        // option lists keep their fixed order.
        switch (question.getType()) {
            case mode_name_from_degree:
            case what_pattern_is_this:
                fillButtonsShuffled(question);
                break;
            default:
                fillButtonsInOrder(question);
                break;
        }
    }

    @Override
    public void showScore(Score score) {
        TextView tvScore = findViewById(R.id.tvScore);
        tvScore.setText(buildScoreText(score.getTally()));
    }


    @Override
    public void showResult(Score score) {
        Toast.makeText(getApplicationContext(), R.string.CompleteMessage, Toast.LENGTH_SHORT).show();
        Intent result = new Intent(this, ResultActivity.class);
        result.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Score is Parcelable, so the whole result, including the stored wrong answers, travels in
        // the intent under the SCORE key.
        result.putExtra("SCORE", score);
        startActivity(result);
        finish();
    }


    @Override
    public void onWrongAnswer() {
        // Feedback errors are printed and ignored, so they cannot stop checkAnswer from moving on
        // to the next question.
        try {
            feedback.vibrate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCorrectAnswer() {
        try {
            feedback.playCorrectSound();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // Handing the presenter to the framework keeps the quiz, its question bank and its score
        // alive across a configuration change; onCreate collects it with
        // getLastCustomNonConfigurationInstance.
        return presenter;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        quitGame();
    }

    @Override
    public void onClick(View v) {
        // The button's text is the answer itself, so it must equal Question.getCorrectAnswer()
        // exactly to count as correct.
        presenter.checkAnswer(((Button) v).getText().toString());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        initAnswerButtons();
        setupAdView(R.id.adView);
        loadAds();
        feedback = new Feedback(getApplicationContext());
        // The state is restored only when there is both a saved bundle and a retained instance. A
        // bundle alone starts a fresh quiz from the intent.
        if ((savedInstanceState != null) && (getLastNonConfigurationInstance() != null)) {
            // Restore the retained presenter and the visible button state
            scaleType = savedInstanceState.getInt("SCALE_TYPE");
            presenter = (QuizPresenter) getLastCustomNonConfigurationInstance();
            if (presenter != null) {
                // The retained presenter still points at the destroyed activity, so it is rebound
                // before any further callback.
                presenter.setView(this);
                if (buttons.size() > 0) {

                    // Reapplying the saved texts and visibilities, instead of calling
                    // showQuestion, keeps a shuffled layout exactly as the user last saw it.
                    for (int i = 0; i < buttons.size(); i++) {
                        String txt = savedInstanceState.getString("btn" + i);
                        int visible = savedInstanceState.getInt("btnVisible" + i);
                        buttons.get(i).setText(txt);
                        buttons.get(i).setVisibility(visible);
                    }

                    TextView instruction = findViewById(R.id.tvQuestion);
                    TextView detail = findViewById(R.id.tvModeDetail);
                    TextView tvScore = findViewById(R.id.tvScore);
                    tvScore.setText(buildScoreText(presenter.getScore().getTally()));
                    instruction.setText(presenter.getCurrentQuestion().getTitle());
                    detail.setText(presenter.getCurrentQuestion().getPrompt());
                } else {
                    initAnswerButtons();
                    showQuestion(presenter.getCurrentQuestion());
                }
            }
        } else {
            // The extra is an ordinal into Scale.ScaleType.values(), and it defaults to Major when
            // absent.
            scaleType = getIntent().getIntExtra("SCALE", Scale.ScaleType.Major.ordinal());
            Scale.ScaleType type = Scale.ScaleType.values()[scaleType];
            Scale scale = Scale.forType(type);
            // The presenter's constructor starts the quiz and calls showQuestion at once, so the
            // buttons must already be set up above.
            presenter = new QuizPresenter(scale, this, buildQuestionTexts());
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setTitle(ScaleTitles.getScaleTitle(getApplicationContext(), presenter.getScale().getType()));
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the media player held by Feedback once the screen is destroyed.
        feedback.release();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.game_menu, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_quit) {
            quitGame();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("SCALE_TYPE", scaleType);
        // The keys btn0 to btn6 and btnVisible0 to btnVisible6 pair with the reads in onCreate;
        // visibility is stored as the View constant.
        if (buttons.size() > 0) {
            for (int i = 0; i < buttons.size(); i++) {
                outState.putString("btn" + i, buttons.get(i).getText().toString());
                outState.putInt("btnVisible" + i, buttons.get(i).getVisibility());
            }
        }
    }


}
