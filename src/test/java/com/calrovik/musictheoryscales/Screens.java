/*
 * Test helpers that walk screens the way a user does. main starts the main activity fully, tap
 * clicks a view, and follow builds whichever activity the previous one started, from its recorded
 * intent. Chains such as main to scale to game therefore reuse the app's real intents.
 */
package com.calrovik.musictheoryscales;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calrovik.musictheoryscales.screens.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Drives the app as a user does: the main screen first, then each screen that the last one started.
 */
public final class Screens {

    private Screens() {
    }

    public static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Brings up the screen that the given one started last, which must be of the given class. */
    public static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails the test when the started screen is another class; a missing start fails on the
        // null intent.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building from the same intent hands the new screen its extras.
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Taps the view with the given id and brings up the screen that the tap started. */
    public static <T extends Activity> ActivityController<T> tap(Activity from, int id, Class<T> screen) {
        from.findViewById(id).performClick();
        return follow(from, screen);
    }

    public static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        // The view must be a TextView, or the cast fails.
        return ((TextView) view).getText().toString();
    }
}
