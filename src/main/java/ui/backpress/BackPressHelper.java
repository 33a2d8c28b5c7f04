/*
 * Holds the Back listener for a view. When a listener is set and the window has focus, it makes
 * that view focusable and focused. If the view is not shown but still holds focus, it asks the
 * root view to take focus in direction 33 (FOCUS_UP) instead.
 */
package ui.backpress;

import android.view.View;

public final class BackPressHelper {
    /**
     * BackKeyRecyclerView reads this field directly. While it is null, no focus is requested and
     * Back is not intercepted.
     */
    public OnBackClickListener listener;
    public final View ownerView;

    public interface OnBackClickListener {
        boolean onBackClick();
    }

    public BackPressHelper(View view) {
        this.ownerView = view;
    }

    public final void requestFocusIfNeeded() {
        if (this.listener != null) {
            View ownerView = this.ownerView;
            if (ownerView.hasWindowFocus()) {
                ownerView.setFocusable(true);
                ownerView.setFocusableInTouchMode(true);
                if (ownerView.isShown()) {
                    ownerView.requestFocus();
                    return;
                }
                if (ownerView.hasFocus()) {
                    View rootView = ownerView.getRootView();
                    if (rootView != null) {
                        rootView.requestFocus(33);
                    }
                }
            }
        }
    }
}
