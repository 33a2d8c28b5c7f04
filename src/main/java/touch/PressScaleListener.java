/*
 * Touch listener that scales one card type on press and restores it on release, leaving the touch
 * for the card's other handlers. Only index 2 has behaviour; with any other index the listener
 * does nothing.
 */
package touch;

import android.view.MotionEvent;
import android.view.View;

import androidx.cardview.widget.CardView;

import animation.PressScale;

/**
 * Scales a card up while it is pressed and back when it is released. index selects the card type:
 * 2 is theme 14's IconCardView.
 */
public final class PressScaleListener implements View.OnTouchListener {

    public final int index;
    public final CardView view;

    public PressScaleListener(CardView view, int index) {
        this.index = index;
        this.view = view;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (index) {
            case 2: {
                // The cast enforces that, for index 2, view is an IconCardView; any other CardView
                // throws ClassCastException on the first touch.
                View card = (app.ui.card.IconCardView) view;
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    PressScale.scaleTo(card.animate(), 1.1f, 1.1f, 150L);
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    PressScale.scaleTo(card.animate(), 1.0f, 1.0f, 150L);
                }
                // The event is never consumed, so the card's click listener still fires.
                return false;
            }
            default:
                // An index without a case animates nothing and still leaves the event unconsumed.
                return false;
        }
    }
}
