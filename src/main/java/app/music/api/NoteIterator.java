package app.music.api;

/**
 * Iterator used internally to loop over scale and chord notes
 */
public interface NoteIterator {
    boolean hasNext();

    /**
     * Both shown implementations return null instead of throwing once hasNext() is false.
     */
    Object next();
}
