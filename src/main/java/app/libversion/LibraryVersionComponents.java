package app.libversion;

import android.content.Context;

import r8.m_2;

/** Factory class for {@link r8.b_2} definitions that contain libraries versions. */
public final class LibraryVersionComponents {

    /**
     * Creates an instance of {@link r8.b_2} that provides a fixed version string for a known
     * library name.
     *
     * @param libraryName a mandatory library name.
     * @param version a mandatory version string.
     * @return a {@link r8.b_2} definition.
     */
    public static r8.b_2<?> create(String libraryName, String version) {
        // Built eagerly, so a null name or version fails when the definition is created, not
        // later; this one instance is handed to r8.a_2.
        final LibraryVersion reference = new LibraryVersion(libraryName, version);
        // Both factories register under DismissRotateListener, the type VersionSet joins.
        r8.b_2.a_2 builder = r8.b_2.a(DismissRotateListener.class);
        builder.e = 1;
        builder.f = new r8.a_2(reference);
        return builder.b();
    }

    /**
     * Creates an instance of {@link r8.b_2} that provides a version string for a known
     * library name.
     *
     * <p>Callers must specify a {@link VersionExtractor} that extracts a library version name
     * given the context of a given component container.
     *
     * @param libraryName a library name.
     * @param versionExtractor a version extractor that takes resolved context and returns
     *     a version string.
     * @return a {@link r8.b_2} definition.
     */
    public static r8.b_2<?> createWithContext(
            String libraryName, VersionExtractor<Context> versionExtractor) {
        r8.b_2.a_2 builder = r8.b_2.a(DismissRotateListener.class);
        builder.e = 1;
        // Registers the Context dependency that LibraryVersionComponent later reads back from the
        // container.
        builder.a(new m_2(1, 0, Context.class));
        builder.f = new LibraryVersionComponent(libraryName, versionExtractor);
        return builder.b();
    }

    /** Interface to extract a specified version string given a provided context. */
    public interface VersionExtractor<T> {
        /**
         * Always receives a Context, whatever T is declared as.
         */
        String extractVersion(Context context);
    }
}
