/*
 * Gives a card a press effect: touch down scales it to 1.1 through PressScale, with 150 passed as
 * the last argument, and up or cancel scales it back to 1.0. The type chosen at construction only
 * decides which card class the view is cast to, and all three branches run the same steps.
 */
package app.volume9;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.cardview.widget.CardView;

import animation.PressScale;

import app.widget.CallCard;
import app.card2.ImageCard;
import app.volumepanel2.VolumePanelView;

public final class ScaleTouchListener implements View.OnTouchListener {
    public final int type;
    public final CardView view;

    public ScaleTouchListener(CardView view, int type) {
        this.type = type;
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Type 0 expects app.card2.ImageCard, 1 expects volumepanel.ImageCard and any other value
        // expects CallCard, so a view of a different class throws ClassCastException on its first
        // touch.
        switch (type) {
            case 0: {
                ImageCard view = (ImageCard) this.view;
                // Move events match no case, so the card stays enlarged until the finger lifts or
                // the gesture is cancelled.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        PressScale.scaleTo(view.animate(), 1.1f, 1.1f, 150);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        PressScale.scaleTo(view.animate(), 1.0f, 1.0f, 150);
                        break;
                }
                break;
            }

            case 1: {
                volumepanel.ImageCard view = (volumepanel.ImageCard) this.view;
                // reading the static field makes sure the panel class is initialized
                int sizes = VolumePanelView.DEFAULT_MODE;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        PressScale.scaleTo(view.animate(), 1.1f, 1.1f, 150);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        PressScale.scaleTo(view.animate(), 1.0f, 1.0f, 150);
                        break;
                }
                break;
            }

            default: {
                CallCard view = (CallCard) this.view;
                // reading the static field makes sure the panel class is initialized
                int sizes = app.panel2.VolumePanel.DEFAULT_STATE;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        PressScale.scaleTo(view.animate(), 1.1f, 1.1f, 150);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        PressScale.scaleTo(view.animate(), 1.0f, 1.0f, 150);
                        break;
                }
                break;
            }
        }
        // Returning false leaves the event unconsumed, so the view still handles it and its click
        // listener still fires.
        return false;
    }
}
