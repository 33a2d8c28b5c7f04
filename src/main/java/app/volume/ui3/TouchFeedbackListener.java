/*
 * Gives a card press feedback. On touch down, target animates to 1.1 times its size over 150 ms.
 * On up or cancel, it animates back to 1. kind sets the class target is cast to, and a wrong kind
 * throws ClassCastException on the first touch.
 */
package app.volume.ui3;

import android.view.MotionEvent;
import android.view.View;

import androidx.cardview.widget.CardView;

import animation.PressScale;

import app.card.ImageCardView;
import app.ui.cardthemes.ImageCard;
import app.ui.volumeviews.GreyImageCard;
import app.widget.IconCard;

/**
 * Helps at scaling the view a bit bigger when pressed and back to normal when up
 */
public final class TouchFeedbackListener implements View.OnTouchListener {

    /**
     * This card is the one animated. onTouch ignores its view argument, so the listener may be
     * attached to a different view.
     */
    public final CardView target;
    /**
     * 0 is ImageCard, 1 is ImageCardView, 2 is GreyImageCard, and any other value is IconCard.
     */
    public final int kind;

    public TouchFeedbackListener(CardView target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Holds the pressed scale, 1.1, used for both axes.
        float d;
        switch (kind) {
            case (0):
                ImageCard icon = ((ImageCard) target);
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        d = 1.1f;
                        PressScale.scaleTo(icon.animate(), d, d, 150L);
                        // Without this break, DOWN would fall through into UP and undo the grow at
                        // once.
                        break;
                    // ACTION_CANCEL returns to 1 like UP. Other actions leave the scale as it was.
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        PressScale.scaleTo(icon.animate(), 1, 1, 150L);
                }
                break;

            case (1):
                ImageCardView icon2 = ((ImageCardView) target);
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        d = 1.1f;
                        PressScale.scaleTo(icon2.animate(), d, d, 150L);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        PressScale.scaleTo(icon2.animate(), 1, 1, 150L);
                }
                break;

            case (2):
                GreyImageCard icon3 = ((GreyImageCard) target);
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        d = 1.1f;
                        PressScale.scaleTo(icon3.animate(), d, d, 150L);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        PressScale.scaleTo(icon3.animate(), 1, 1, 150L);
                }
                break;

            default:
                IconCard icon4 = ((IconCard) target);
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        d = 1.1f;
                        PressScale.scaleTo(icon4.animate(), d, d, 150L);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        PressScale.scaleTo(icon4.animate(), 1, 1, 150L);
                }
                break;

        }
        // Returning false leaves the event unconsumed, so the view's own touch and click handling
        // still run after the animation starts.
        return false;
    }
}
