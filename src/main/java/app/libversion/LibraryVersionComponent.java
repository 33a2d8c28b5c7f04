package app.libversion;

import android.content.Context;

import r8.w_2;

/** A component factory that creates a {@link LibraryVersion} with a version taken from the context. */
public final class LibraryVersionComponent implements r8.e_2 {

    public final String libraryName;
    public final LibraryVersionComponents.VersionExtractor<?> extractor;

    public LibraryVersionComponent(String libraryName, LibraryVersionComponents.VersionExtractor<?> extractor) {
        this.libraryName = libraryName;
        this.extractor = extractor;
    }

    /**
     * Reads the Context on every call; a null from the extractor makes the LibraryVersion
     * constructor throw NullPointerException.
     */
    @Override
    public final Object a(w_2 container) {
        Context context = container.a(Context.class);
        String version = extractor.extractVersion(context);
        return new LibraryVersion(libraryName, version);
    }
}
