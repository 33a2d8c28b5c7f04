/*
 * Touch listener that grows a card to 1.1 times its size on press and returns it to normal size on
 * release or cancel, each over 150. The mode chosen at construction decides which card type the
 * card is cast to, and both branches scale the same way.
 */
package app.ui.volume3;

import android.view.MotionEvent;
import android.view.View;

import androidx.cardview.widget.CardView;

import app.widget.CardIconView;
import app.ui.ralvevel.DarkImageCard;
import app.volume3.SoundPanel;

import animation.PressScale;

public final class TouchScaleListener implements View.OnTouchListener {
    public final int mode;
    public final CardView card;

    public TouchScaleListener(final CardView card, int mode) {
        this.mode = mode;

        this.card = card;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent e) {
        switch (mode) {
            case 0: {
                // Mode 0 requires a DarkImageCard and any other mode a CardIconView; the cast
                // throws ClassCastException at touch time if the card is another type.
                final DarkImageCard c = (DarkImageCard) card;
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        PressScale.scaleTo(c.animate(), 1.1f, 1.1f, 150);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        PressScale.scaleTo(c.animate(), 1f, 1f, 150);



                        break;
                }
                break;
            }
            default: {
                final CardIconView c = (CardIconView) card;
                int state = SoundPanel.initialState;
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        PressScale.scaleTo(c.animate(), 1.1f, 1.1f, 150);


                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        PressScale.scaleTo(c.animate(), 1f, 1f, 150);


                        break;
                }
                break;
            }
        }

        // Returning false leaves the event unconsumed, so the view's own touch handling, such as
        // clicks, still runs.
        return false;
    }
}
