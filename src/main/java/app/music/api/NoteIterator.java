package app.music.api;

/**
 * Iterator used internally to loop over scale and chord notes
 */
public interface NoteIterator {
    boolean hasNext();

    /**
     * Returns null instead of throwing once hasNext() is false.
     */
    Object next();
}
