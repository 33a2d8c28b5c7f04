/*
 * Creates an Android Space view with the root view's context and discards it without attaching it
 * anywhere.
 */
package core.util;

import android.widget.Space;

import divview.DivRootView;

public final class SpacePreloader implements PlaceholderPreloader {
    @Override
    public void prepareSpace(DivRootView divRootView) {
        new Space(divRootView.getContext());
    }
}
