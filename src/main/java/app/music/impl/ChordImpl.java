/*
 * Represents one numbered mode of a scale as a chord whose degrees carry interval labels such as
 * "b3". Each setDegreeLabel call stores a label, raises the third and fifth flags that getQuality
 * reads, and marks the cached text stale so that formatLabels rebuilds it on its next call.
 * ChordIterator walks the labels from degree 1 upward.
 */
package app.music.impl;

import android.annotation.SuppressLint;

import app.music.api.NoteIterable;
import app.music.api.NoteIterator;

import java.util.ArrayList;
import java.util.HashMap;

public class ChordImpl implements NoteIterable {

    public enum ChordQuality {
        MINOR,
        MAJOR,
        AUGMENTED,
        DIMINISHED,
        UNKNOWN
    }

    /**
     * MAJOR and MINOR keep their enum names, AUGMENTED and DIMINISHED are shortened to "AUG" and
     * "DIM", and UNKNOWN falls through to its enum name.
     */
    public static String qualityName(ChordQuality quality) {
        switch (quality) {
            case MAJOR:
                return "MAJOR";
            case MINOR:
                return "MINOR";
            case AUGMENTED:
                return "AUG";
            case DIMINISHED:
                return "DIM";
            default:
                return quality.toString();
        }
    }


    private final ArrayList<String> names;
    @SuppressLint("UseSparseArrays")
    private final HashMap<Integer, String> degreeLabels;
    private final int degree;
    private String formattedString = "";
    /**
     * Starts false, so formatLabels returns the empty string until the first label is set.
     */
    private boolean rebuildString = false;

    /**
     * These flags are only ever raised and never cleared, so relabelling a degree keeps the
     * earlier interval's flag.
     */
    private boolean hasMajorThird = false;
    private boolean hasMinorThird = false;
    private boolean hasPerfectFifth = false;
    private boolean hasAugmentedFifth = false;
    private boolean hasDiminishedFifth = false;


    ChordImpl(String chordName, int degree) {
        this.names = new ArrayList<>();
        this.degreeLabels = new HashMap<>();
        this.names.add(chordName);
        this.degree = degree;
    }

    /**
     * Labels not listed here, such as "1", "b2" or "b4", leave every flag unchanged.
     */
    private void determineIntervalPresence(String interval) {
        switch (interval) {
            case "3":
                hasMajorThird = true;
                break;
            case "b3":
            case "#2":
                hasMinorThird = true;
                break;
            case "5":
                hasPerfectFifth = true;
                break;
            case "b5":
            case "#4":
                hasDiminishedFifth = true;
                break;
            case "#5":
            case "b6":
                hasAugmentedFifth = true;
                break;
        }
    }

    @Override
    public NoteIterator noteIterator() {
        return new ChordIterator();
    }

    void setDegreeLabel(int degree, String label) {
        this.degreeLabels.put(degree, label);
        determineIntervalPresence(label);
        rebuildString = true;
    }

    public int getDegree() {
        return this.degree;
    }

    public String getName() {
        return this.names.get(0);
    }

    /**
     * Thirds paired with fifths are checked first, then a lone third. For "LYDIAN #2", the labels
     * "#2", "3" and "5" set both third flags, and MAJOR wins because it is tested first.
     */
    public ChordQuality getQuality() {
        if (hasMajorThird && hasPerfectFifth)
            return ChordQuality.MAJOR;
        else if(hasMajorThird && hasAugmentedFifth)
            return ChordQuality.AUGMENTED;
        else if(hasMinorThird && hasPerfectFifth)
            return ChordQuality.MINOR;
        else if(hasMinorThird && hasDiminishedFifth)
            return ChordQuality.DIMINISHED;
        else if (hasMajorThird)
            return ChordQuality.MAJOR;
        else if(hasMinorThird)
            return ChordQuality.MINOR;
        return ChordQuality.UNKNOWN;
    }

    public String formatLabels() {
        if (!rebuildString)
            return formattedString;

        rebuildString = false;

        StringBuilder builder = new StringBuilder();

        // Looks up degrees 1 through the map size and joins the labels with three spaces, giving
        // "1   b2   b3   4   5   b6   b7" for PHRYGIAN.
        for (int i = 1; i <= degreeLabels.size(); i++) {

            String intervalName = degreeLabels.get(i);

            if (intervalName != null) {
                builder.append(intervalName);
                if (i < degreeLabels.size())
                    builder.append("   ");
            }

        }
        formattedString = builder.toString();
        return formattedString;
    }

    @SuppressWarnings("NullableProblems")
    private class ChordIterator implements NoteIterator {
        /**
         * Degrees start at 1, matching the keys that setDegreeLabel receives from Scale.
         */
        int counter = 1;

        @Override
        public boolean hasNext() {
            return counter <= degreeLabels.size();
        }

        @Override
        public Object next() {
            // The post-increment returns the current degree's label before moving on. Once past
            // the map size, the call yields null instead of throwing.
            return hasNext() ? degreeLabels.get(counter++) : null;
        }
    }
}
