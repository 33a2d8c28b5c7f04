package core.util;

import divview.DivRootView;

/**
 * Stand-in for DivKit's placeholder preloader (not served): prepares a space for a root view.
 */
public interface PlaceholderPreloader {
    void prepareSpace(DivRootView divRootView);
}
