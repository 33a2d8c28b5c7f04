/*
 * A RecyclerView that catches the Back key before the input method handles it and passes it to an
 * optional OnBackClickListener held in its BackPressHelper. The first key-down is tracked through
 * the view's KeyEvent.DispatcherState. The listener runs only on the matching key-up, and only if
 * that key-up is tracked and not canceled; its return value decides whether the event is consumed.
 * Setting a listener changes descendant focusability and asks the helper to take focus. Focus is
 * asked for again when the window regains focus or the view's visibility changes, because key
 * events reach only the focused view.
 */
package ui.backpress;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BackKeyRecyclerView extends RecyclerView {
    public final BackPressHelper backPressHelper = new BackPressHelper(this);

    public BackKeyRecyclerView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public final boolean onKeyPreIme(int keyCode, KeyEvent keyEvent) {
        BackPressHelper backPressHelper = this.backPressHelper;
        boolean handled;
        // Back key (4): track the press and let the listener handle the matching release
        if (backPressHelper.listener != null && keyCode == 4) {
            int action = keyEvent.getAction();
            View ownerView = backPressHelper.ownerView;
            // Only the first down (ACTION_DOWN with repeat count 0) starts tracking and is
            // consumed. Auto-repeat downs fall through to the superclass.
            if (action == 0 && keyEvent.getRepeatCount() == 0) {
                KeyEvent.DispatcherState dispatcherState = ownerView.getKeyDispatcherState();
                if (dispatcherState != null) {
                    dispatcherState.startTracking(keyEvent, backPressHelper);
                }
                handled = true;
            } else if (keyEvent.getAction() == 1) {
                KeyEvent.DispatcherState dispatcherState = ownerView.getKeyDispatcherState();
                if (dispatcherState != null) {
                    dispatcherState.handleUpEvent(keyEvent);
                }
                // A key-up counts only if its down was tracked here and the key-up was not
                // canceled. Otherwise it is passed on to the superclass.
                if (keyEvent.isTracking() && !keyEvent.isCanceled()) {
                    handled = backPressHelper.listener.onBackClick();
                } else {
                    handled = false;
                }
            } else {
                handled = false;
            }
        } else {
            handled = false;
        }
        if (handled) {
            return true;
        }
        // Unhandled events, including every key while no listener is set, get the normal
        // RecyclerView handling.
        return super.onKeyPreIme(keyCode, keyEvent);
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        this.backPressHelper.requestFocusIfNeeded();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);

        if (hasWindowFocus) {
            this.backPressHelper.requestFocusIfNeeded();
        } else {
            this.backPressHelper.getClass();
        }
    }

    public void setOnBackClickListener(BackPressHelper.OnBackClickListener onBackClickListener) {
        // With a listener set, 131072 (FOCUS_BEFORE_DESCENDANTS) lets this view take focus before
        // its children. Without one, 262144 (FOCUS_AFTER_DESCENDANTS) lets the children take it
        // first.
        setDescendantFocusability(onBackClickListener != null ? 131072 : 262144);
        BackPressHelper backPressHelper = this.backPressHelper;
        backPressHelper.listener = onBackClickListener;
        backPressHelper.requestFocusIfNeeded();
    }
}
