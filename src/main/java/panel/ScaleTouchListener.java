/*
 * Scales a card up while a finger is down and back when it lifts or the gesture is cancelled. The
 * kind picks the card class that target is cast to: 0 is ui.card.IconCard, 1 is
 * volume.cards.IconCardView, and any other value is widgets.IconCard. The animation is the same
 * for all three.
 */
package panel;

import android.view.MotionEvent;
import android.view.View;

import androidx.cardview.widget.CardView;

import animation.PressScale;


import ui.card.IconCard;

import volume.cards.IconCardView;

import app.ui.controls.ControlPanel;

import app.volume8.CompactVolumePanel;

public final class ScaleTouchListener implements View.OnTouchListener {
    public final int kind;
    /**
     * Must be an instance of the class that kind selects, or onTouch throws ClassCastException on
     * the first event.
     */
    public final CardView target;

    public ScaleTouchListener(CardView target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 0: {
                View cardView = (IconCard) target;
                int action = event.getAction();
                // Only ACTION_DOWN and ACTION_UP animate; ACTION_CANCEL returns to 1 like up. Moves
                // and other actions pass through untouched.
                if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
                    return false;
                }
                boolean isDown = (action == MotionEvent.ACTION_DOWN);
                // Down targets 1.1, ten percent larger; up and cancel target 1, the original size.
                float scale = isDown ? 1.1F : 1F;
                PressScale.scaleTo(cardView.animate(), scale, scale, 150L);
                // Returning false leaves the event unconsumed, so the view's own onTouchEvent
                // still runs and its click listeners still fire.
                return false;
            }
            case 1: {
                View cardView = (IconCardView) target;
                int state = ControlPanel.INITIAL_STATE;
                int action = event.getAction();
                if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
                    return false;
                }
                boolean isDown2 = (action == MotionEvent.ACTION_DOWN);
                float scale2 = isDown2 ? 1.1F : 1F;
                PressScale.scaleTo(cardView.animate(), scale2, scale2, 150L);
                return false;
            }
            default: {
                View cardView = (widgets.IconCard) target;
                int mode = CompactVolumePanel.DEFAULT_MODE;
                int action = event.getAction();
                if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
                    return false;
                }
                boolean isDown3 = (action == MotionEvent.ACTION_DOWN);
                float scale3 = isDown3 ? 1.1F : 1F;
                PressScale.scaleTo(cardView.animate(), scale3, scale3, 150L);
                return false;
            }
        }
    }
}
