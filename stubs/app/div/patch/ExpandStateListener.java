package app.div.patch;

/**
 * Stand-in for DivKit's patch map (not served), the value type of PatchCache's cache; no member of
 * it is called.
 */
public final class ExpandStateListener {
}
