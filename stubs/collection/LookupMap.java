package collection;

import androidx.collection.ArrayMap;

/**
 * Stand-in for the AndroidX ArrayMap under the name app.div.patch.PatchCache uses.
 */
public final class LookupMap<K, V> extends ArrayMap<K, V> {
}
