/*
 * Gives a card press feedback by animating its scale on press and release, without handling the
 * touch itself, so the card's own click handling still runs. A kind outside 1 to 4 gives no
 * animation at all.
 */
package touch;

import android.view.MotionEvent;
import android.view.View;

import androidx.cardview.widget.CardView;

import animation.PressScale;

/**
 * Press feedback of the panels' ringer and expand cards: scales the target card to 1.1 on press and
 * back to 1 on release, over 150 ms. kind is the case the panel builds (1 to 4); each of them
 * scales the same way.
 */
public final class CardPressListener implements View.OnTouchListener {
    public final CardView target;
    /**
     * Only checked against the case list; cases 1 to 4 share one body, so a kind outside that
     * range makes the listener inert.
     */
    public final int kind;

    public CardPressListener(CardView target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 1:
            case 2:
            case 3:
            case 4:
                // Only ACTION_DOWN, ACTION_UP and ACTION_CANCEL act. CANCEL is included so a card
                // still returns to scale 1 when a parent takes over the gesture. Moves and other
                // actions leave any running animation alone.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        PressScale.scaleTo(target.animate(), 1.1f, 1.1f, 150L);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        PressScale.scaleTo(target.animate(), 1f, 1f, 150L);
                        break;
                }
                break;
        }
        // The event is never consumed, so the card's click listener still fires.
        return false;
    }
}
