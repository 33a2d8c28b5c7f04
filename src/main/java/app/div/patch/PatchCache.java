package app.div.patch;

import collection.LookupMap;

import ui.resources.attrs.StringWrapper;

public final class PatchCache {

    /**
     * Keyed by a root view's data tag.
     */
    public final LookupMap<StringWrapper, ExpandStateListener> cache = new LookupMap<>();

    /**
     * Throws when an entry is already stored for the tag; a null value counts as absent.
     */
    public final void assertAbsent(StringWrapper str, String s) {
        // A patch already stored for this tag is not supported
        if (cache.getOrDefault(str, null) != null) {
            throw null;
        }
    }
}
