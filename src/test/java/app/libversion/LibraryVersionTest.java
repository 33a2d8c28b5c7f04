/*
 * Checks LibraryVersion's value semantics and VersionSet's description, which joins the given
 * versions and then those in a DismissStartListener store. It also checks the component that
 * LibraryVersionComponents.create builds. The second test shows that VersionSet reads the store
 * every time it describes itself.
 */
package app.libversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.Test;

public class LibraryVersionTest {
    @Test
    public void libraryVersionEqualsAndPrints() {
        LibraryVersion version = new LibraryVersion("fire-core", "20.1.0");
        // Equality and hashCode cover both the name and the version string, so changing one digit
        // of the version makes the values unequal.
        assertEquals(new LibraryVersion("fire-core", "20.1.0"), version);
        assertEquals(new LibraryVersion("fire-core", "20.1.0").hashCode(), version.hashCode());
        assertNotEquals(new LibraryVersion("fire-core", "20.1.1"), version);
        assertEquals("LibraryVersion{libraryName=fire-core, version=20.1.0}", version.toString());
    }

    /** The given versions, then those in the store, as "name/version" joined by spaces. */
    @Test
    public void versionSetDescribesGivenAndStoredVersions() {
        // A LinkedHashSet keeps insertion order, which makes the expected "a/1 b/2" order
        // predictable.
        Set<DismissRotateListener> given = new LinkedHashSet<>();
        given.add(new LibraryVersion("a", "1"));
        given.add(new LibraryVersion("b", "2"));
        DismissStartListener store = new DismissStartListener();
        VersionSet set = new VersionSet(given, store);
        assertEquals("a/1 b/2", set.getDescription());

        // Added after the VersionSet was built, yet it shows up in the next description, so the
        // set does not keep a copy of the store.
        store.versions.add(new LibraryVersion("c", "3"));
        assertEquals("a/1 b/2 c/3", set.getDescription());
    }

    /** A set-member definition under the version type whose factory gives that version. */
    @Test
    public void createMakesFixedVersionComponent() {
        r8.b_2<?> component = LibraryVersionComponents.create("lib", "1.0");
        assertEquals(DismissRotateListener.class, component.anInterface);
        assertEquals(1, component.type);
        // The factory is called with null and must still return a value equal to the version
        // passed to create.
        assertEquals(new LibraryVersion("lib", "1.0"), component.factory.a(null));
    }
}
