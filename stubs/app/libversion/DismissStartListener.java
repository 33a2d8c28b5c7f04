package app.libversion;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for Firebase platforminfo's GlobalLibraryVersionRegistrar (not usable from outside its
 * package): the one process-wide set of library versions registered at run time.
 */
public final class DismissStartListener {
    /**
     * Null until set; the library's getInstance() creates it lazily.
     */
    public static DismissStartListener instance;

    public final Set<DismissRotateListener> versions = new HashSet<>();

    public Set<DismissRotateListener> getVersions() {
        synchronized (versions) {
            return Collections.unmodifiableSet(versions);
        }
    }
}
