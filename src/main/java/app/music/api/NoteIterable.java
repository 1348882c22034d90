/*
 * Lets a scale's chords or a chord's interval labels be walked one at a time.
 */
package app.music.api;

/**
 * Anything whose notes can be walked with a NoteIterator: a scale yields its chords, a chord its
 * interval labels.
 */
public interface NoteIterable {
    NoteIterator noteIterator();
}
