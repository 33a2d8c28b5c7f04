package common;

/**
 * Stand-in for Crashlytics' file marker (not usable from outside its library): where a marker file
 * lies, as the file store it is in and its file name.
 */
public final class MarkerLocation {
    /**
     * Crashlytics' marker also creates, checks and removes its file; this stub cannot.
     */
    public final Object storage;
    public final Object fileName;

    public MarkerLocation(Object storage, Object fileName) {
        this.storage = storage;
        this.fileName = fileName;
    }
}
