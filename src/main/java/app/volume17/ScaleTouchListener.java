/*
 * Gives a card a press effect: touch down grows it to 1.1 scale, and lift or cancel returns it to
 * 1.0, both over 150 ms.
 */
package app.volume17;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;

import app.ui.volumeviews.GreyImageCard;

import animation.PressScale;

/**
 * Passes 1.1 on ACTION_DOWN (0) and 1.0 on ACTION_UP (1) to PressScale.c with 150 ms. Both act on the
 * stored card, not the touched view.
 */
public final class ScaleTouchListener implements View.OnTouchListener {
    public final GreyImageCard view;

    public ScaleTouchListener(GreyImageCard view) {
        this.view = view;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        ViewPropertyAnimator animator;
        float scale;

        switch (action) {
            case 0:
                animator = this.view.animate();
                scale = 1.1f;

                PressScale.scaleTo(animator, scale, scale, 150L);
                // Returning false leaves the event unconsumed, so the view's own click handling
                // still runs.
                return false;
            case 1:
            // Cancel (3) restores the scale too, so a gesture taken over by a parent doesn't leave
            // the card enlarged.
            case 3:
                animator = this.view.animate();
                scale = 1.0f;

                PressScale.scaleTo(animator, scale, scale, 150L);
                return false;
        }
        return false;
    }
}
