package compat;

import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

/**
 * Stand-in for AndroidX ViewCompat under the name util.TouchSlopHelper calls: the static per-view
 * animation map, and the nested-scrolling calls, which go to ViewCompat.
 */
public final class ViewSupport {
    public static final WeakHashMap<View, ViewAnimation> animations = new WeakHashMap<>();

    public static final class NestedScrolling {
        public static void setNestedScrollingEnabled(View view, boolean enabled) {
            ViewCompat.setNestedScrollingEnabled(view, enabled);
        }

        public static boolean startNestedScroll(View view, int axes) {
            return ViewCompat.startNestedScroll(view, axes);
        }

        public static void stopNestedScroll(View view) {
            ViewCompat.stopNestedScroll(view);
        }
    }
}
