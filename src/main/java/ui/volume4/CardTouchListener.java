/*
 * Touch listener that grows a card to 1.1 scale on press and returns it to 1.0 on release or
 * cancel, each over 150 ms. kind picks the class the stored card is cast to: 0 OutlinedImageCard,
 * 1 IconCard, anything else CardIconView. onTouch returns false on every path, so the event is
 * never consumed and the view's own click handling still runs.
 */
package ui.volume4;

import android.view.MotionEvent;
import android.view.View;

import androidx.cardview.widget.CardView;

import app.view.IconCard;
import app.view.card.OutlinedImageCard;
import app.volume3.VolumePanel;
import app.widget.CardIconView;
import animation.PressScale;
import ui.volume2.VolumePanelLayout;

// Scales the touched card up while it is pressed and back down when it is released
public final class CardTouchListener implements View.OnTouchListener {
    public final int kind;
    public final CardView card;

    /**
     * A card that is not of the class kind selects throws ClassCastException on its first touch.
     */
    public CardTouchListener(CardView card, int kind) {
        this.kind = kind;
        this.card = card;
    }

    @Override
   public final boolean onTouch(View view, MotionEvent event) {
        OutlinedImageCard card1;
        IconCard card2;
        CardIconView card3;
        switch (kind) {
            case 0:
                card1 = (OutlinedImageCard) card;
                switch (event.getAction()) {
                    // Only ACTION_DOWN (0) and ACTION_UP (1) are handled; cancel (3) returns to
                    // 1.0 like up. Any other action leaves the card's scale as it is.
                    case 0:
                        // Press animates both axes to 1.1, making the card ten percent larger.
                        PressScale.scaleTo(card1.animate(), 1.1f, 1.1f, 150L);
                        break;
                    case 1:
                    case 3:
                        PressScale.scaleTo(card1.animate(), 1.0f, 1.0f, 150L);
                        break;
                    default:
                        return false;
                }
                break;
            case 1:
                card2 = (IconCard) card;
                // Reads the panel's static field, which initializes that class
                switch (VolumePanelLayout.defaultState) {
                }
                switch (event.getAction()) {
                    case 0:
                        PressScale.scaleTo(card2.animate(), 1.1f, 1.1f, 150L);
                        break;
                    case 1:
                    case 3:
                        PressScale.scaleTo(card2.animate(), 1.0f, 1.0f, 150L);
                        break;
                    default:
                        return false;
                }
                break;
            default:
                card3 = (CardIconView) card;
                // Reads VolumePanel's static field the same way case 1 reads the layout's; the
                // empty switch does nothing else.
                switch (VolumePanel.DEFAULT_MODE) {
                }
                switch (event.getAction()) {
                    case 0:
                        PressScale.scaleTo(card3.animate(), 1.1f, 1.1f, 150L);
                        break;
                    case 1:
                    case 3:
                        PressScale.scaleTo(card3.animate(), 1.0f, 1.0f, 150L);
                        break;
                    default:
                        return false;
                }
        }
        // Handled and unhandled actions end the same way, with false, leaving the event
        // unconsumed.
        return false;
    }
}
