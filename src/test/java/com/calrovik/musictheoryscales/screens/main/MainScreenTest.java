/*
 * Drives the main screen and what it opens: the launcher entry, the four scale buttons, and the
 * menu's feedback, share, privacy and more-apps items. It also follows the banner's life across
 * pause, resume and leaving. The dialog helpers idle the main looper so that fragment-hosted
 * dialogs appear or close before they are read.
 */
package com.calrovik.musictheoryscales.screens.main;

import static com.calrovik.musictheoryscales.Screens.follow;
import static com.calrovik.musictheoryscales.Screens.main;
import static com.calrovik.musictheoryscales.Screens.tap;
import static com.calrovik.musictheoryscales.Screens.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.Menu;
import android.widget.TextView;

import com.calrovik.musictheoryscales.R;
import com.calrovik.musictheoryscales.application.ModalScaleApplication;
import com.calrovik.musictheoryscales.screens.about.AboutActivity;
import com.calrovik.musictheoryscales.screens.scale.ScaleActivity;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * The application under test, used for strings, the package manager and intents started
     * outside an activity.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private static AlertDialog dialog() {
        // Draining the main looper lets a pending dialog show before the latest one is read.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String question(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    /** Taps the dialog's button and checks that the answer closed it. */
    private static void answer(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Every answer must close its dialog, whatever comes next.
        assertFalse(dialog.isShowing());
    }

    /** Opens the feedback flow from the menu and says No to its first question. */
    private AlertDialog sendFeedbackQuestion() {
        MainActivity main = main();
        shadowOf(main).clickMenuItem(R.id.nav_feedback);
        // Saying No to the enjoy question leads to the send-feedback question.
        answer(dialog(), AlertDialog.BUTTON_NEGATIVE);
        AlertDialog send = dialog();
        assertEquals(app.getString(R.string.feedback_question_send_to_the_developer), question(send));
        return send;
    }

    @Test
    public void launcherBringsUpMainScreenWithItsButtonsMenuAndBanner() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
        // The manifest's launcher entry must be the main screen, and the application object must
        // be the app's own class.
        assertEquals(MainActivity.class.getName(), launcher.activityInfo.name);
        assertTrue(app instanceof ModalScaleApplication);

        MainActivity main = main();
        assertEquals("Major", text(main, R.id.btnMajor));
        assertEquals("Harmonic Minor", text(main, R.id.btnHarmonicMinor));
        assertEquals("Melodic Minor", text(main, R.id.btnMelodic));
        assertEquals("Harmonic Major", text(main, R.id.btnHarmonicMajor));
        // A bare menu filled by onCreateOptionsMenu shows that the menu holds four items.
        Menu menu = new RoboMenu(main);
        main.onCreateOptionsMenu(menu);
        assertEquals(4, menu.size());
        assertEquals("Ad", text(main, R.id.adView));
    }

    @Test
    public void eachScaleButtonOpensItsScaleScreen() {
        MainActivity main = main();
        int[] buttons = {R.id.btnMajor, R.id.btnHarmonicMinor, R.id.btnMelodic, R.id.btnHarmonicMajor};
        for (int button : buttons) {
            ScaleActivity scale = tap(main, button, ScaleActivity.class).get();
            // Each scale screen takes its title from the button that opened it.
            assertEquals(text(main, button), scale.getActionBar().getTitle());
        }
    }

    @Test
    public void enjoyingTheAppLeadsToTheStorePage() {
        MainActivity main = main();
        shadowOf(main).clickMenuItem(R.id.nav_feedback);
        AlertDialog enjoy = dialog();
        // Feedback opens with the enjoy question, and Yes leads on to the rating question.
        assertEquals(app.getString(R.string.feedback_question_enjoy_the_app), question(enjoy));
        answer(enjoy, AlertDialog.BUTTON_POSITIVE);

        AlertDialog rating = dialog();
        assertEquals(app.getString(R.string.feedback_question_give_rating), question(rating));
        answer(rating, AlertDialog.BUTTON_POSITIVE);
        // Yes to the rating question starts a view intent for the app's store page.
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store page uses the market scheme with the app's package id.
        assertEquals(Uri.parse("market://details?id=com.calrovik.musictheoryscales"), store.getData());
    }

    @Test
    public void sendingFeedbackStartsAMailToTheFeedbackAddress() {
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.packageName = "com.example.mail";
        mailApp.activityInfo.name = "com.example.mail.Compose";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mailApp);

        answer(sendFeedbackQuestion(), AlertDialog.BUTTON_POSITIVE);
        Intent mail = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(Uri.parse("mailto:"), mail.getData());
        assertArrayEquals(new String[]{"feedback@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // The mail carries the feedback address and a fixed subject.
        assertEquals("Modal Scales Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void sendingFeedbackWithoutAMailAppSaysSo() {
        answer(sendFeedbackQuestion(), AlertDialog.BUTTON_POSITIVE);
        // With no mail app registered, nothing starts and a toast says the mail client is missing.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(app.getString(R.string.feedbackMissingEmailClient), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOffersTheShareTextAndStoreListing() {
        MainActivity main = main();
        shadowOf(main).clickMenuItem(R.id.nav_share);
        // Share goes through a chooser that wraps a plain-text send intent.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The shared text is the share message, then a space, then the store listing link.
        assertEquals(app.getString(R.string.ShareMsgText) + " https://play.google.com/store/apps/details?id=com.calrovik.musictheoryscales",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void privacyOpensTheAboutScreenWithItsLinkAndAdSettings() {
        MainActivity main = main();
        shadowOf(main).clickMenuItem(R.id.nav_privacy);
        ActivityController<AboutActivity> controller = follow(main, AboutActivity.class);
        AboutActivity about = controller.get();

        TextView privacy = about.findViewById(R.id.appPrivacyPolicyURL);
        URLSpan[] links = ((Spanned) privacy.getText()).getSpans(0, privacy.length(), URLSpan.class);
        // Clicking the first link span in the privacy text opens its address in a view intent.
        links[0].onClick(privacy);
        assertEquals(Uri.parse("https://example.com/privacy"), shadowOf(about).getNextStartedActivity().getData());

        about.findViewById(R.id.btnAdSettings).performClick();
        // The ad settings button shows a dialog titled Ad settings.
        assertEquals("Ad settings", shadowOf(dialog()).getTitle().toString());

        about.onBackPressed();
        assertTrue(about.isFinishing());
    }

    @Test
    public void moreAppsOpensTheDeveloperProfile() {
        MainActivity main = main();
        shadowOf(main).clickMenuItem(R.id.nav_more_apps);
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, profile.getAction());
        assertEquals(Uri.parse(app.getString(R.string.GoogleDeveloperProfile)), profile.getData());
    }

    @Test
    public void bannerIsLoadedOnResumeAndReleasedWhenTheScreenIsLeft() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AdView banner = controller.get().findViewById(R.id.adView);
        // Destroying the banner first empties its text, so Ad after pause and resume shows that
        // resuming loads it again.
        banner.destroy();
        controller.pause().resume();
        assertEquals("Ad", banner.getText().toString());

        shadowOf(controller.get()).clickMenuItem(R.id.nav_privacy);
        // The about screen has its own banner, loaded on resume and emptied when back leaves the
        // screen.
        AboutActivity about = follow(controller.get(), AboutActivity.class).pause().resume().get();
        TextView aboutBanner = about.findViewById(R.id.adView);
        assertEquals("Ad", aboutBanner.getText().toString());
        about.onBackPressed();
        assertEquals("", aboutBanner.getText().toString());
    }
}
