/*
 * Plays the quiz through its screens. quiz taps a scale on the main screen and then Play. The
 * helpers read the current question from the presenter the activity retains, tap a right or wrong
 * button, and read the score, progress and buttons. The tests cover scoring, sound and vibration,
 * rotation, the result list and quitting.
 */
package com.calrovik.musictheoryscales.screens.game;

import static com.calrovik.musictheoryscales.Screens.follow;
import static com.calrovik.musictheoryscales.Screens.main;
import static com.calrovik.musictheoryscales.Screens.tap;
import static com.calrovik.musictheoryscales.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calrovik.musictheoryscales.R;
import com.calrovik.musictheoryscales.screens.main.MainActivity;
import com.calrovik.musictheoryscales.screens.result.ResultActivity;
import com.calrovik.musictheoryscales.screens.scale.ScaleActivity;

import app.music.impl.Scale;
import app.theory.scales.ScaleQuestion;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /**
     * Every media source the quiz opens is added here by the provider set before each test, so the
     * test can tell that a sound was played.
     */
    private final List<DataSource> sounds = new ArrayList<>();

    /**
     * The quiz's seven answer buttons in screen order.
     */
    private static final int[] BUTTONS = {R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7};

    private static ActivityController<GameActivity> quiz(int scaleButton) {
        ScaleActivity scale = tap(main(), scaleButton, ScaleActivity.class).get();
        return tap(scale, R.id.btnPlay, GameActivity.class);
    }

    private static Question current(GameActivity game) {
        // The activity hands back its presenter from this call, which the framework uses to keep
        // it across recreation, so the test can read the question in play.
        return ((QuizPresenter) game.onRetainCustomNonConfigurationInstance()).getCurrentQuestion();
    }

    /** The texts of the visible answer buttons, or "-" for a hidden one, in screen order. */
    private static List<String> buttons(GameActivity game) {
        List<String> texts = new ArrayList<>();
        for (int id : BUTTONS) {
            Button button = game.findViewById(id);
            // A hidden button is marked with a dash, so comparing two lists checks both the texts
            // and which slots are shown.
            texts.add(button.getVisibility() == View.VISIBLE ? button.getText().toString() : "-");
        }
        return texts;
    }

    /** Taps the visible button that holds the correct answer, or else one that doesn't. */
    private static void answer(GameActivity game, boolean right) {
        String correct = current(game).getCorrectAnswer();
        for (int id : BUTTONS) {
            Button button = game.findViewById(id);
            // Comparing the match with right picks the correct button when right is true and any
            // other shown button when it is false.
            if (button.getVisibility() == View.VISIBLE && button.getText().toString().equals(correct) == right) {
                button.performClick();
                return;
            }
        }
        // Reached when no shown button fits, for instance when a wrong answer is asked for and
        // only the correct button is visible.
        throw new AssertionError("no button to tap");
    }

    private static int progress(GameActivity game) {
        return ((ProgressBar) game.findViewById(R.id.progressBarQuestions)).getProgress();
    }

    private static int titleOf(ScaleQuestion type) {
        // Maps each question type to its title string; any type not listed, such as
        // what_pattern_is_this, falls to the default.
        switch (type) {
            case scale_degree:
                return R.string.question_scale_degree;
            case mode_name_from_degree:
                return R.string.question_mode_name_from_degree;
            case is_minor_major:
                return R.string.question_is_minor_major;
            default:
                return R.string.question_what_pattern_is_this;
        }
    }

    @Before
    public void recordSounds() {
        // Each source is recorded and reported as 150 ms long with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            sounds.add(source);
            return new ShadowMediaPlayer.MediaInfo(150, 0);
        });
    }

    @Test
    public void answersAreCheckedScoredAndSignalled() {
        GameActivity game = quiz(R.id.btnMelodic).get();
        assertEquals("Correct 0 of 0", text(game, R.id.tvScore));
        // The first question is already drawn, so progress starts at 4 while the score is still 0
        // of 0.
        assertEquals(4, progress(game));

        assertTrue(sounds.isEmpty());
        answer(game, true);
        assertFalse(sounds.isEmpty());
        assertEquals("Correct 1 of 1", text(game, R.id.tvScore));
        // The second draw moves progress from 4 to 8.
        assertEquals(8, progress(game));

        answer(game, false);
        Vibrator vibrator = (Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE);
        // A wrong answer vibrates for 100 ms and raises the total without raising the correct
        // count.
        assertEquals(100, shadowOf(vibrator).getMilliseconds());
        assertEquals("Correct 1 of 2", text(game, R.id.tvScore));

        // Answers correctly and moves on until a mode-name question is current.
        while (current(game).getType() != ScaleQuestion.mode_name_from_degree) {
            answer(game, true);
        }
        assertEquals(game.getString(titleOf(current(game).getType())), text(game, R.id.tvQuestion));
        assertEquals(current(game).getPrompt(), text(game, R.id.tvModeDetail));
        // Set equality with the scale's chord names means all seven buttons are shown, since a
        // dash would not match, and it ignores their order.
        assertEquals(new HashSet<>(Scale.forType(Scale.ScaleType.MelodicMinor).getChordNames()), new HashSet<>(buttons(game)));
    }

    @Test
    public void rotationKeepsTheQuestionButtonsAndScore() {
        ActivityController<GameActivity> controller = quiz(R.id.btnHarmonicMinor);
        answer(controller.get(), false);
        GameActivity before = controller.get();
        Object presenter = before.onRetainCustomNonConfigurationInstance();
        String question = text(before, R.id.tvQuestion);
        String detail = text(before, R.id.tvModeDetail);
        List<String> buttons = buttons(before);

        controller.recreate();
        GameActivity after = controller.get();
        // Recreation must hand the same presenter to the new activity, which restores the
        // question, detail, buttons and score from it.
        assertSame(presenter, after.onRetainCustomNonConfigurationInstance());
        assertEquals(question, text(after, R.id.tvQuestion));
        assertEquals(detail, text(after, R.id.tvModeDetail));
        assertEquals(buttons, buttons(after));
        assertEquals("Correct 0 of 1", text(after, R.id.tvScore));

        // Answering after rotation still counts on top of the kept score, so 0 of 1 becomes 1 of
        // 2.
        answer(after, true);
        assertEquals("Correct 1 of 2", text(after, R.id.tvScore));
    }

    @Test
    public void finishingShowsThePercentageAndTheWrongAnswers() {
        GameActivity game = quiz(R.id.btnMajor).get();
        answer(game, false);
        // One wrong and 27 right answers use up all 28 questions, which shows the completion toast
        // and finishes the game.
        for (int i = 1; i < 28; i++) {
            answer(game, true);
        }
        assertEquals(game.getString(R.string.CompleteMessage), ShadowToast.getTextOfLatestToast());
        assertTrue(game.isFinishing());

        ResultActivity result = follow(game, ResultActivity.class).get();
        // 27 of 28 is 96.4 percent, shown as 96%.
        assertEquals("96%", text(result, R.id.tvScore));
        assertEquals(result.getString(R.string.answers), text(result, R.id.tvAnswers));
        ListAdapter rows = ((ListView) result.findViewById(R.id.rvAnswers)).getAdapter();
        assertEquals(1, rows.getCount());
        // With no view to reuse, the adapter inflates a fresh row for the single wrong answer.
        View row = rows.getView(0, null, result.findViewById(R.id.rvAnswers));
        TextView chosen = row.findViewById(R.id.tvResponse);
        assertFalse(((TextView) row.findViewById(R.id.tvQuestion)).getText().toString().isEmpty());
        assertFalse(((TextView) row.findViewById(R.id.tvQuestionDetail)).getText().toString().isEmpty());
        assertFalse(chosen.getText().toString().equals(((TextView) row.findViewById(R.id.tvCorrect)).getText().toString()));
        // The chosen answer differs from the correct one and is drawn in red.
        assertEquals(result.getColor(R.color.colorRed), chosen.getCurrentTextColor());
    }

    @Test
    public void aReusedRowLosesTheWrongAnswersColours() {
        Score score = new Score();
        // Row 0 holds a wrong answer and row 1 a right one.
        for (String chosen : new String[] {"Dorian", "Ionian"}) {
            Answer answer = new Answer();
            answer.setCorrectAnswer("Ionian");
            answer.setSelectedAnswer(chosen);
            score.addAnswer(answer);
        }
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, new Intent().putExtra("SCORE", score)).setup().get();
        ListView list = result.findViewById(R.id.rvAnswers);
        View row = list.getAdapter().getView(0, null, list);
        // The question text keeps the default colour, which serves as the baseline.
        int plain = ((TextView) row.findViewById(R.id.tvQuestion)).getCurrentTextColor();
        assertEquals(result.getColor(R.color.colorRed), ((TextView) row.findViewById(R.id.tvResponse)).getCurrentTextColor());

        // Passing the wrong answer's row back in must reuse it, and both answer texts must drop
        // the red left over from the earlier binding.
        assertSame(row, list.getAdapter().getView(1, row, list));
        assertEquals(plain, ((TextView) row.findViewById(R.id.tvResponse)).getCurrentTextColor());
        assertEquals(plain, ((TextView) row.findViewById(R.id.tvCorrect)).getCurrentTextColor());
    }

    @Test
    public void finishingWithNoWrongAnswerCongratulates() {
        GameActivity game = quiz(R.id.btnHarmonicMajor).get();
        for (int i = 0; i < 28; i++) {
            answer(game, true);
        }
        ResultActivity result = follow(game, ResultActivity.class).get();
        assertEquals("100%", text(result, R.id.tvScore));
        // With no wrong answers, the heading offers congratulations instead of introducing a list.
        assertEquals(result.getString(R.string.Congratulations), text(result, R.id.tvAnswers));
    }

    @Test
    public void quittingShowsTheResultOnceAnsweredElseTheMainScreen() {
        GameActivity game = quiz(R.id.btnMajor).get();
        answer(game, false);
        // Quitting after an answer leads to the result, and its one wrong answer gives 0%.
        shadowOf(game).clickMenuItem(R.id.menu_quit);
        ResultActivity result = follow(game, ResultActivity.class).get();
        assertEquals("0%", text(result, R.id.tvScore));
        // The banner reads Ad once loaded and is empty once released on leaving.
        assertEquals("Ad", text(result, R.id.adView));
        result.onBackPressed();
        assertTrue(result.isFinishing());
        assertEquals("", text(result, R.id.adView));

        GameActivity unanswered = quiz(R.id.btnMajor).get();
        // With nothing answered, back returns to the main screen instead, and the game's banner is
        // released.
        unanswered.onBackPressed();
        follow(unanswered, MainActivity.class);
        assertTrue(unanswered.isFinishing());
        assertEquals("", text(unanswered, R.id.adView));
    }
}
