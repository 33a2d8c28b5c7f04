/*
 * Produces a space-separated list of name/version entries. The set given at construction becomes a
 * string once, and each getDescription call appends whatever the store holds at that moment. The
 * store's set is locked only for the emptiness check; the second read goes through
 * store.getVersions().
 */
package app.libversion;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

/** Describes the given library versions, followed by the versions held in the store. */
public final class VersionSet implements ExpandStateListener {

    public final String versionList;
    public final DismissStartListener store;

    public VersionSet(Set<DismissRotateListener> versions, DismissStartListener store) {
        // Joined once here, so later changes to the passed set never appear in the description.
        this.versionList = joinVersions(versions);
        this.store = store;
    }

    @Override
    public String getDescription() {
        Set<DismissRotateListener> libraryVersions;
        synchronized (store.versions) {
            libraryVersions = Collections.unmodifiableSet(store.versions);
        }
        // With an empty store the result is the constructor string alone, with no trailing space.
        if (libraryVersions.isEmpty()) {
            return versionList;
        }
        return versionList + " " + joinVersions(store.getVersions());
    }

    /**
     * Example: entries (a, 1) and (b, 2) give "a/1 b/2" in the set's iteration order; an empty set
     * gives an empty string.
     */
    public static String joinVersions(Set<DismissRotateListener> versions) {
        StringBuilder versionList = new StringBuilder();
        Iterator<DismissRotateListener> versionsIter = versions.iterator();
        while (versionsIter.hasNext()) {
            DismissRotateListener version = versionsIter.next();
            String libraryName = version.getLibraryName();
            versionList.append(libraryName).append('/').append(version.getVersion());
            if (versionsIter.hasNext()) {
                versionList.append(' ');
            }
        }
        return versionList.toString();
    }

}
