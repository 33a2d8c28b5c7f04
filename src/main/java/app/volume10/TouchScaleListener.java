/*
 * Scales a card up while a finger is down on it and back down on lift or cancel, animating each
 * change over 150 ms. It never consumes the event.
 */
package app.volume10;

import android.view.MotionEvent;
import android.view.View;

import app.widget3.IconCard;
import animation.PressScale;

public final class TouchScaleListener implements View.OnTouchListener {
    public final IconCard scaleTarget;

    public TouchScaleListener(IconCard scaleTarget) {
        this.scaleTarget = scaleTarget;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // 0 is a press, 1 a release.
        switch (event.getAction()) {
            case 0:
                PressScale.scaleTo(this.scaleTarget.animate(), 1.1F, 1.1F, 150L);
                return false;
            case 1:
            // Action 3 is a cancel, for example when a parent takes over the gesture, so the card
            // is restored as on a normal release.
            case 3:
                PressScale.scaleTo(this.scaleTarget.animate(), 1.0F, 1.0F, 150L);
                return false;
            default:
                return false;
        }
    }
}
