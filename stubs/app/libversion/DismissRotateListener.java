package app.libversion;

/**
 * Stand-in for Firebase platforminfo's LibraryVersion base (package-private in the real library):
 * a library's name and version.
 */
public abstract class DismissRotateListener {
    public abstract String getLibraryName();

    public abstract String getVersion();
}
