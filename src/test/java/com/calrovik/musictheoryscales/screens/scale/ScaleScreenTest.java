/*
 * Robolectric tests of the scale screen, reached by tapping a button on the main screen. The first
 * test checks the modes table and the colour key three times: when first shown, after a
 * configuration change, and when rebuilt only from a saved Bundle. The second test goes on to the
 * play button and checks what the quiz screen receives. The helpers assume every table row is a
 * ViewGroup of TextViews with ColorDrawable backgrounds.
 */
package com.calrovik.musictheoryscales.screens.scale;

import static com.calrovik.musictheoryscales.Screens.main;
import static com.calrovik.musictheoryscales.Screens.tap;
import static com.calrovik.musictheoryscales.Screens.text;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import com.calrovik.musictheoryscales.R;
import com.calrovik.musictheoryscales.screens.game.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScaleScreenTest {

    /**
     * Returns each cell's text in column order. A cell that is not a TextView throws
     * ClassCastException, and a row past the end is null, so the loop throws NullPointerException.
     */
    private static List<String> cells(TableLayout table, int row) {
        ViewGroup cells = (ViewGroup) table.getChildAt(row);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < cells.getChildCount(); i++) {
            texts.add(((TextView) cells.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    /**
     * Works only when the cell's background is a ColorDrawable, such as one set by
     * setBackgroundColor; any other drawable fails the cast.
     */
    private static int colour(TableLayout table, int row, int cell) {
        return ((ColorDrawable) ((ViewGroup) table.getChildAt(row)).getChildAt(cell).getBackground()).getColor();
    }

    /**
     * Row 0 is the header, so the 8 rows are the header plus seven modes and row 2 is mode 2. Each
     * row holds the number, the name and seven degrees, so cell 8 is the seventh degree.
     */
    private static void assertMelodicMinorTable(ScaleActivity screen) {
        assertEquals("Melodic Minor", screen.getActionBar().getTitle());
        TableLayout table = screen.findViewById(R.id.tblScaleModes);
        assertEquals(8, table.getChildCount());
        assertEquals(asList("No", "Mode", "1", "2", "3", "4", "5", "6", "7"), cells(table, 0));
        assertEquals(asList("2", "DORIAN b2", "1", "b2", "b3", "4", "5", "6", "b7"), cells(table, 2));
        assertEquals(asList("3", "LYDIAN #5", "1", "2", "3", "#4", "#5", "6", "7"), cells(table, 3));
        assertEquals(screen.getColor(R.color.colorToneMinor), colour(table, 2, 8));
        assertEquals(screen.getColor(R.color.colorToneAugmented), colour(table, 3, 0));
        assertEquals(screen.getColor(R.color.colorToneDiminished), colour(table, 7, 1));

        TableLayout key = screen.findViewById(R.id.tblKey);
        assertEquals(asList("MAJOR", "MINOR", "AUGMENTED", "DIMINISHED"), cells(key, 0));
        assertEquals(screen.getColor(R.color.colorToneMajor), colour(key, 0, 0));
    }

    @Test
    public void tableShowsTheModesOfTheScaleBeforeAndAfterRotation() {
        ActivityController<ScaleActivity> controller = tap(main(), R.id.btnMelodic, ScaleActivity.class);
        assertMelodicMinorTable(controller.get());

        // Rebuilds the activity as a rotation would, and controller.get() then returns the new
        // instance.
        controller.recreate();
        assertMelodicMinorTable(controller.get());

        // Without the retained model, as after the process was ended, the saved state decides.
        Bundle saved = new Bundle();
        controller.saveInstanceState(saved);
        assertMelodicMinorTable(Robolectric.buildActivity(ScaleActivity.class).setup(saved).get());
    }

    @Test
    public void playStartsTheQuizForTheScale() {
        ScaleActivity scale = tap(main(), R.id.btnHarmonicMajor, ScaleActivity.class).get();
        GameActivity game = tap(scale, R.id.btnPlay, GameActivity.class).get();
        Intent started = game.getIntent();
        // A default of -1 makes a missing extra fail the check.
        assertEquals(3, started.getIntExtra("SCALE", -1));
        assertEquals("Harmonic Major", game.getActionBar().getTitle());
        // Both screens must have loaded their banner, since "Ad" is the text the AdView stub sets
        // in loadAd.
        assertEquals("Ad", text(scale, R.id.adView));
        assertEquals("Ad", text(game, R.id.adView));
    }
}
