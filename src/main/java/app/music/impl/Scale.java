/*
 * Builds one of four fixed scale families: forType calls a factory that hands seven mode names to
 * buildScale, which makes a ChordImpl for each mode and labels its degrees 1 to 7. A label comes
 * from the alias table for the scale type when that mode alters the degree; otherwise it is the
 * bare degree number. Each chord is stored by degree in a map, and its name and degree string are
 * appended to two parallel lists that the getters expose. ScaleIterator walks the map.
 */
package app.music.impl;

import android.annotation.SuppressLint;

import app.music.api.NoteIterable;
import app.music.api.NoteIterator;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Models a scale as its seven modes, each built as a chord whose
 * degrees are labelled with their intervals.
 */
public class Scale implements NoteIterable {

    private final ArrayList<String> chordNames;
    private final ArrayList<String> chordDegrees;
    /**
     * This field is static and reassigned on every buildScale call, so it holds only the alias
     * table of the most recently built scale type.
     */
    private static HashMap<String, String> noteNameAliases;
    /**
     * Keys are degrees 1 to 7, each mapping to the chord for that mode.
     */
    @SuppressLint("UseSparseArrays")
    private final HashMap<Integer, ChordImpl> degreeChordMap;
    private final ScaleType type;

    private Scale(ScaleType type) {
        this.chordNames = new ArrayList<>();
        this.chordDegrees = new ArrayList<>();
        this.degreeChordMap = new HashMap<>();
        this.type = type;
    }

    private static Scale buildScale(String[] chordNamesArr, ScaleType type) {
        Scale scale = new Scale(type);
        noteNameAliases = getNoteNameAliases(type);
        // Array position i becomes degree i + 1, so the order of the names in each factory fixes
        // each mode's degree.
        for (int i = 0; i < chordNamesArr.length; i++) {
            ChordImpl chord = new ChordImpl(chordNamesArr[i], i + 1);
            for (int deg = 1; deg <= 7; deg++) {
                // The key is the mode name followed by the degree digit: "DORIAN" and 3 give
                // "DORIAN3", which maps to "b3". A degree with no alias, such as degree 5, is
                // labelled "5".
                String key = generateKey(chord.getName(), deg);
                String name = (noteNameAliases.containsKey(key)) ?
                        noteNameAliases.get(key) : String.valueOf(deg);
                chord.setDegreeLabel(deg, name);
            }
            scale.addChord(i + 1, chord);
        }
        return scale;
    }

    private static String generateKey(String chordName, int degree) {
        return chordName + degree;
    }

    /**
     * Builds a fresh map for one scale type. Keys must spell the mode names used in the factories
     * exactly, spaces included, so "DORIAN b2" plus degree 3 gives "DORIAN b23".
     */
    private static HashMap<String, String> getNoteNameAliases(ScaleType type) {
        HashMap<String, String> map = new HashMap<>();
        if(type == ScaleType.Major) {
            map.put("DORIAN3", "b3");
            map.put("DORIAN7", "b7");
            map.put("PHRYGIAN2", "b2");
            map.put("PHRYGIAN3", "b3");
            map.put("PHRYGIAN6", "b6");
            map.put("PHRYGIAN7", "b7");
            map.put("LYDIAN4", "#4");
            map.put("MIXOLYDIAN7", "b7");
            map.put("AEOLIAN3", "b3");
            map.put("AEOLIAN6", "b6");
            map.put("AEOLIAN7", "b7");
            map.put("LOCRIAN2", "b2");
            map.put("LOCRIAN3", "b3");
            map.put("LOCRIAN5", "b5");
            map.put("LOCRIAN6", "b6");
            map.put("LOCRIAN7", "b7");
        }

        if(type == ScaleType.MelodicMinor) {
            // MELODIC MINOR changes only degree 3, so its chord gets "b3" and "5", and getQuality
            // reports MINOR.
            map.put("MELODIC MINOR3", "b3");
            map.put("DORIAN b22", "b2");
            map.put("DORIAN b23", "b3");
            map.put("DORIAN b27", "b7");
            map.put("LYDIAN #54", "#4");
            map.put("LYDIAN #55", "#5");
            map.put("LYDIAN DOMINANT4", "#4");
            map.put("LYDIAN DOMINANT7", "b7");
            map.put("MIXOLYDIAN b66", "b6");
            map.put("MIXOLYDIAN b67", "b7");
            map.put("SEMILOCRIAN3", "b3");
            map.put("SEMILOCRIAN5", "b5");
            map.put("SEMILOCRIAN6", "b6");
            map.put("SEMILOCRIAN7", "b7");
            // SUPERLOCRIAN gets "b3" and "b5", so it reports DIMINISHED; its "b4" and "b6" labels
            // set no quality flag.
            map.put("SUPERLOCRIAN2", "b2");
            map.put("SUPERLOCRIAN3", "b3");
            map.put("SUPERLOCRIAN4", "b4");
            map.put("SUPERLOCRIAN5", "b5");
            map.put("SUPERLOCRIAN6", "b6");
            map.put("SUPERLOCRIAN7", "b7");
        }

        if(type == ScaleType.HarmonicMinor) {
            map.put("HARMONIC MINOR3", "b3");
            map.put("HARMONIC MINOR6", "b6");
            map.put("LOCRIAN NAT 62", "b2");
            map.put("LOCRIAN NAT 63", "b3");
            map.put("LOCRIAN NAT 65", "b5");
            map.put("LOCRIAN NAT 67", "b7");
            // IONIAN #5 keeps "3" and gets "#5" with no plain "5", so getQuality reports
            // AUGMENTED.
            map.put("IONIAN #55", "#5");
            map.put("DORIAN #43", "b3");
            map.put("DORIAN #44", "#4");
            map.put("DORIAN #47", "b7");
            map.put("PHRYGIAN DOMINANT2", "b2");
            map.put("PHRYGIAN DOMINANT6", "b6");
            map.put("PHRYGIAN DOMINANT7", "b7");
            map.put("LYDIAN #22", "#2");
            map.put("LYDIAN #24", "#4");
            map.put("ULTRALOCRIAN2", "b2");
            map.put("ULTRALOCRIAN3", "b3");
            map.put("ULTRALOCRIAN4", "b4");
            map.put("ULTRALOCRIAN5", "b5");
            map.put("ULTRALOCRIAN6", "b6");
            map.put("ULTRALOCRIAN7", "bb7");
        }

        if(type == ScaleType.HarmonicMajor) {
            map.put("IONIAN b66", "b6");
            map.put("DORIAN DIMINISHED3", "b3");
            map.put("DORIAN DIMINISHED5", "b5");
            map.put("DORIAN DIMINISHED7", "b7");
            map.put("PHRYGIAN b42", "b2");
            map.put("PHRYGIAN b43", "b3");
            map.put("PHRYGIAN b44", "b4");
            map.put("PHRYGIAN b46", "b6");
            map.put("PHRYGIAN b47", "b7");
            map.put("LYDIAN MINOR3", "b3");
            map.put("LYDIAN MINOR4", "#4");
            map.put("MIXOLYDIAN b92", "b2");
            map.put("MIXOLYDIAN b97", "b7");
            map.put("LYDIAN AUGMENTED #92", "#2");
            map.put("LYDIAN AUGMENTED #94", "#4");
            map.put("LYDIAN AUGMENTED #95", "#5");
            map.put("LOCRIAN bb72", "b2");
            map.put("LOCRIAN bb73", "b3");
            map.put("LOCRIAN bb75", "b5");
            map.put("LOCRIAN bb76", "b6");
            map.put("LOCRIAN bb77", "bb7");
        }

        return map;
    }

    /**
     * Keeps the map and both lists in step: after a Major build, getChordNames lists "IONIAN"
     * through "LOCRIAN" and getDegreeKeys lists "1" through "7" at the same positions.
     */
    private void addChord(int degree, ChordImpl chordImpl) {
        this.degreeChordMap.put(degree, chordImpl);
        chordNames.add(chordImpl.getName());
        chordDegrees.add(String.valueOf(degree));
    }

    /**
     * Each case builds a new Scale; the default case returns null for a type without a factory.
     */
    public static Scale forType(ScaleType type) {
        switch (type) {
            case Major:
                return createMajor();
            case MelodicMinor:
                return createMelodicMinor();
            case HarmonicMinor:
                return createHarmonicMinor();
            case HarmonicMajor:
                return createHarmonicMajor();
            default:
                return null;
        }
    }

    /**
     * The factories differ only in their seven mode names and in the type passed to buildScale,
     * which selects the matching alias table.
     */
    private static Scale createHarmonicMajor() {
        String[] chordNames = new String[]{
                "IONIAN b6",
                "DORIAN DIMINISHED",
                "PHRYGIAN b4",
                "LYDIAN MINOR",
                "MIXOLYDIAN b9",
                "LYDIAN AUGMENTED #9",
                "LOCRIAN bb7"
        };
        return buildScale(chordNames, ScaleType.HarmonicMajor);
    }


    private static Scale createHarmonicMinor() {
        String[] chordNames = new String[]{
                "HARMONIC MINOR",
                "LOCRIAN NAT 6",
                "IONIAN #5",
                "DORIAN #4",
                "PHRYGIAN DOMINANT",
                "LYDIAN #2",
                "ULTRALOCRIAN"
        };
        return buildScale(chordNames, ScaleType.HarmonicMinor);
    }

    private static Scale createMajor() {
        String[] chordNames = new String[]{
                "IONIAN",
                "DORIAN",
                "PHRYGIAN",
                "LYDIAN",
                "MIXOLYDIAN",
                "AEOLIAN",
                "LOCRIAN"
        };
        return buildScale(chordNames, ScaleType.Major);
    }

    private static Scale createMelodicMinor() {
        String[] chordNames = new String[]{
                "MELODIC MINOR",
                "DORIAN b2",
                "LYDIAN #5",
                "LYDIAN DOMINANT",
                "MIXOLYDIAN b6",
                "SEMILOCRIAN",
                "SUPERLOCRIAN"
        };
        return buildScale(chordNames, ScaleType.MelodicMinor);
    }

    @Override
    public NoteIterator noteIterator() {
        return new ScaleIterator();
    }

    /**
     * Returns the list field itself, so any changes a caller makes are seen by this scale.
     */
    public ArrayList<String> getChordNames() {
        return this.chordNames;
    }

    public ArrayList<String> getDegreeKeys() {
        return this.chordDegrees;
    }

    public ScaleType getType() {
        return this.type;
    }

    /**
     * Yields the ChordImpl objects in degree order from 1, reading the live map. Each new iterator
     * starts again at degree 1.
     */
    private class ScaleIterator implements NoteIterator {
        int counter = 1;

        @Override
        public boolean hasNext() {
            return counter <= degreeChordMap.size();
        }

        @SuppressWarnings("NullableProblems")
        @Override
        public Object next() {
            // Returns null once every degree has been returned, as NoteIterator.next documents.
            return hasNext() ? degreeChordMap.get(counter++) : null;
        }
    }

    public enum ScaleType {
        Major,
        HarmonicMinor,
        MelodicMinor,
        HarmonicMajor
    }
}
