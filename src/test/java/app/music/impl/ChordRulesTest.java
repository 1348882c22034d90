/*
 * Checks how chords get their quality and label text. qualities walks a scale's chords in order
 * and names each quality, while chord builds a test chord whose labels sit at degrees 1, 2, 3 in
 * argument order.
 */
package app.music.impl;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import app.music.api.NoteIterator;
import app.music.impl.ChordImpl.ChordQuality;
import app.music.impl.Scale.ScaleType;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class ChordRulesTest {

    private static List<String> qualities(ScaleType type) {
        List<String> names = new ArrayList<>();
        NoteIterator chords = Scale.forType(type).noteIterator();
        while (chords.hasNext()) {
            names.add(ChordImpl.qualityName(((ChordImpl) chords.next()).getQuality()));
        }
        return names;
    }

    private static ChordImpl chord(String... labels) {
        ChordImpl chord = new ChordImpl("TEST", 1);
        for (int i = 0; i < labels.length; i++) {
            // Degrees are numbered from 1, so the first label goes to degree 1.
            chord.setDegreeLabel(i + 1, labels[i]);
        }
        return chord;
    }

    @Test
    public void everyModeTakesTheQualityOfItsThirdAndFifth() {
        // Each list gives one quality per chord in scale order. For example, the second Major
        // entry has b3 and 5, giving MINOR, and the seventh gives DIM.
        assertEquals(asList("MAJOR", "MINOR", "MINOR", "MAJOR", "MAJOR", "MINOR", "DIM"), qualities(ScaleType.Major));
        assertEquals(asList("MINOR", "DIM", "AUG", "MINOR", "MAJOR", "MAJOR", "DIM"), qualities(ScaleType.HarmonicMinor));
        assertEquals(asList("MINOR", "MINOR", "AUG", "MAJOR", "MAJOR", "DIM", "DIM"), qualities(ScaleType.MelodicMinor));
        assertEquals(asList("MAJOR", "DIM", "MINOR", "MINOR", "MAJOR", "AUG", "DIM"), qualities(ScaleType.HarmonicMajor));
    }

    @Test
    public void aLoneThirdDecidesAndNoThirdIsUnknown() {
        assertEquals(ChordQuality.MAJOR, chord("1", "3").getQuality());
        // With a b3, a #5 still yields MINOR, so the third decides here; without any third the
        // quality is UNKNOWN.
        assertEquals(ChordQuality.MINOR, chord("1", "b3", "#5").getQuality());
        assertEquals(ChordQuality.UNKNOWN, chord("1", "4", "5").getQuality());
        assertEquals("UNKNOWN", ChordImpl.qualityName(ChordQuality.UNKNOWN));
    }

    @Test
    public void labelsAreFormattedInDegreeOrder() {
        assertEquals("", new ChordImpl("EMPTY", 1).formatLabels());
        NoteIterator modes = Scale.forType(ScaleType.Major).noteIterator();
        // Skips the first chord so the second is formatted; labels are joined by three spaces, and
        // an empty chord gives an empty string.
        modes.next();
        assertEquals("1   2   b3   4   5   6   b7", ((ChordImpl) modes.next()).formatLabels());
        ChordImpl chord = chord("1", "b3");
        assertEquals("1   b3", chord.formatLabels());
        // Setting a label at a new degree appends it in degree order.
        chord.setDegreeLabel(3, "b5");
        assertEquals("1   b3   b5", chord.formatLabels());
    }
}
