/*
 * Gives several kinds of target one OnTouchListener class. Types 0 and 1 scale the target up to
 * 1.1 on press and back to 1 on release or cancel, over 150 ms. Any other type dismisses a popup
 * when a touch lands outside it. The type and target are fixed at construction, and the target is
 * cast again on every event.
 */
package app.volume10;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import app.widget3.IconCard;


import animation.PressScale;

import popup.DismissablePopup;

import volume.controls.VolumeControlView;

// Shared touch handler; the type picks the scale feedback for a view or outside-touch dismissal for a popup.
public final class TouchFeedbackListener implements View.OnTouchListener {
    /**
     * Selects the branch in onTouch; only 0 and 1 have their own cases, and every other value
     * falls to the popup branch.
     */
    public final int type;
    public final Object target;

    public TouchFeedbackListener(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Type 0 expects an IconCard, type 1 a widgets.IconCard, and any other type a
        // DismissablePopup. A target of the wrong class throws ClassCastException.
        switch (type) {
            // Animates the stored target, not the view v that received the event, so the two can
            // differ.
            case 0: {
                final View iconCard = (IconCard) target;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        PressScale.scaleTo(iconCard.animate(), 1.1f, 1.1f, 150);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        PressScale.scaleTo(iconCard.animate(), 1, 1, 150);
                        break;
                }
                break;
            }
            case 1: {
                final View button = (widgets.IconCard) target;
                int mode = VolumeControlView.DEFAULT_MODE;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        PressScale.scaleTo(button.animate(), 1.1f, 1.1f, 150);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        PressScale.scaleTo(button.animate(), 1, 1, 150);
                }
                break;
            }
            default: {
                final PopupWindow popup = (DismissablePopup) target;
                // Only ACTION_OUTSIDE dismisses the popup and consumes the event; all other events
                // fall through and return false.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popup.dismiss();
                    return true;
                }
            }
        }
        // Returning false leaves the event unconsumed in both scale branches, so the view's own
        // click handling still runs.
        return false;
    }
}
