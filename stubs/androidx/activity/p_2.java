package androidx.activity;

import android.view.View;

import divview.ReleaseViewVisitor;

/**
 * Stand-in for DivKit's release walk over a view tree (visitViewTree), which R8 moved into this
 * package (no such class is served): the stand-in root view binds no divs, so there is nothing to
 * release.
 */
public final class p_2 {
    public static void g(ReleaseViewVisitor visitor, View view) {
    }
}
