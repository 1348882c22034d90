/*
 * Checks the feedback prompt's branching and its survival across recreation. Each dialog type and
 * answer is fed to handleChoice with a recording action sink, and the joined calls show what
 * follows. A second test shows the send-feedback dialog coming back after the activity is
 * recreated.
 */
package app.feedback;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import app.feedback.FeedbackPrompt.Answer;
import app.feedback.FeedbackPrompt.DialogType;

import com.calrovik.musictheoryscales.R;
import com.calrovik.musictheoryscales.screens.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FeedbackPromptTest {

    /** What each answer leads to, by dialog type and answer. */
    private static String after(DialogType type, Answer answer) {
        List<String> calls = new ArrayList<>();
        // Each action callback appends one line to calls, so the joined string lists the prompt's
        // reactions in order and is empty when it does nothing.
        FeedbackPrompt prompt = new FeedbackPrompt.Builder(new FeedbackActions() {
            @Override
            public void showDialog(DialogType next) {
                calls.add("dialog " + next);
            }

            @Override
            public void sendEmail(String emailAddress, String subject, String body) {
                calls.add("email " + emailAddress + " / " + subject + " / " + body);
            }

            @Override
            public void openRatingPage() {
                calls.add("rating");
            }
        }).setEmailAddress("feedback@example.com").setSubject("Subject").setMissingClientMessage("No mail app").build();
        prompt.handleChoice(type, answer);
        return String.join(", ", calls);
    }

    @Test
    public void eachAnswerLeadsToItsNextStep() {
        assertEquals("dialog HOW_ABOUT_RATING", after(DialogType.ENJOY_THE_APP_DIALOG, Answer.YES));
        assertEquals("dialog SEND_FEEDBACK_DIALOG", after(DialogType.ENJOY_THE_APP_DIALOG, Answer.NO));
        // The third argument passed to sendEmail is the text set with setMissingClientMessage, as
        // this expected string shows.
        assertEquals("email feedback@example.com / Subject / No mail app", after(DialogType.SEND_FEEDBACK_DIALOG, Answer.YES));
        assertEquals("rating", after(DialogType.HOW_ABOUT_RATING, Answer.YES));
        assertEquals("", after(DialogType.SEND_FEEDBACK_DIALOG, Answer.NO));
        assertEquals("", after(DialogType.HOW_ABOUT_RATING, Answer.NO));
        // UNKNOWN and NO_AUTO_PROMPT lead nowhere from any dialog type.
        for (DialogType type : DialogType.values()) {
            assertEquals("", after(type, Answer.UNKNOWN));
            assertEquals("", after(type, Answer.NO_AUTO_PROMPT));
        }
    }

    @Test
    public void dialogKeepsItsQuestionAndHostAcrossRotation() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        FeedbackIntents.showFeedbackDialog(controller.get().getSupportFragmentManager(), DialogType.SEND_FEEDBACK_DIALOG);
        // Idling the main looper lets the dialog fragment transaction run before the activity is
        // recreated.
        shadowOf(Looper.getMainLooper()).idle();

        // Recreation rebuilds the activity, and the dialog that comes back must still ask the
        // send-to-developer question and reach the new host.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(controller.get().getString(R.string.feedback_question_send_to_the_developer), shadowOf(dialog).getMessage().toString());
        // No mail app is registered in this host, so Yes ends in the missing-email-client toast
        // rather than a mail screen.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(controller.get().getString(R.string.feedbackMissingEmailClient), ShadowToast.getTextOfLatestToast());
    }
}
