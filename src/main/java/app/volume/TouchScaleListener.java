/*
 * Gives a card press feedback: on touch down its animator scales it to 1.1 over 150 ms, and on up
 * or cancel back to 1.0. Mode 0 treats the target as an IconCardView and any other mode as a
 * DarkImageCard. onTouch returns false on every path, so the touch is never consumed and the
 * view's own click handling still runs.
 */
package app.volume;

import android.view.MotionEvent;
import android.view.View;

import androidx.cardview.widget.CardView;

import app.ui.volume3.VolumePanelView;
import app.ui.ralvevel.DarkImageCard;
import app.volume.card.IconCardView;
import animation.PressScale;

public final class TouchScaleListener implements View.OnTouchListener {
    public final int mode;
    public final CardView target;

    public TouchScaleListener(CardView o, int mode) {
        this.mode = mode;
        this.target = o;
    }

    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        switch (mode) {
            case 0: {
                // The cast throws ClassCastException if a mode 0 target is not an IconCardView,
                // and the animation runs on target, not on the touched view v.
                IconCardView o = (IconCardView) target;
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        PressScale.scaleTo(o.animate(), 1.1f, 1.1f, 150L);
                        break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        PressScale.scaleTo(o.animate(), 1.0f, 1.0f, 150L);
                        break;

                    default:
                        // Moves and other actions return here without animating.
                        return false;
                }
                break;
            }
            default: {
                DarkImageCard card = (DarkImageCard) target;
                // reading the field makes sure VolumePanelView is initialised
                int panelState = VolumePanelView.DEFAULT_STATE;
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        PressScale.scaleTo(card.animate(), 1.1f, 1.1f, 150L);
                        break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        PressScale.scaleTo(card.animate(), 1.0f, 1.0f, 150L);
                        break;

                    default:
                        return false;
                }
                break;
            }
        }

        return false;
    }
}
