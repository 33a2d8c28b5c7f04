/*
 * Immutable name-and-version record that fills the DismissRotateListener getters from two final
 * fields. Both values must be non-null. Equality and hashing are built from the pair, so any
 * DismissRotateListener reporting the same name and version compares equal.
 */
package app.libversion;

import javax.annotation.Nonnull;

/** A data class containing data about a library. */
public final class LibraryVersion extends DismissRotateListener {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        // The name is checked before the version, so when both are null the exception message
        // names libraryName.
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    /** Returns the library name. */
    @Override
    @Nonnull
    public final String getLibraryName() {
        return libraryName;
    }

    /** Returns the version string. */
    @Override
    @Nonnull
    public final String getVersion() {
        return version;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality goes through the base type's getters rather than LibraryVersion's fields, so
        // another DismissRotateListener subclass with the same two strings counts as equal.
        if (o instanceof DismissRotateListener) {
            DismissRotateListener other = (DismissRotateListener) o;
            return libraryName.equals(other.getLibraryName()) && version.equals(other.getVersion());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the name hash with 1000003 by XOR, multiplies by 1000003 (int overflow simply
        // wraps), then XORs in the version hash. Two LibraryVersions with equal strings therefore
        // hash alike.
        return (libraryName.hashCode() ^ 1000003) * 1000003 ^ version.hashCode();
    }

    @Override
    public final String toString() {
        return androidx.activity.e_2.c(new StringBuilder("LibraryVersion{libraryName=").append(libraryName).append(", version="),
                version, "}");
    }
}
