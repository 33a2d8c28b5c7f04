/*
 * Touch feedback for the app's card views. On ACTION_DOWN it calls PressScale with 1.1f, 1.1f and
 * 150 on the card's animator, and on ACTION_UP or ACTION_CANCEL with 1.0f, 1.0f and 150. mode
 * picks the CardView subclass the card is cast to: 0 ImageCardView, 1 CenteredImageCard, 2
 * IconCard, and any other value ImageCard.
 */
package app.ui.cards;

import android.view.MotionEvent;
import android.view.View;

import androidx.cardview.widget.CardView;

import app.ui.panel.VolumePanelView;
import app.ui.volume.CenteredImageCard;
import app.volume.widgets.ImageCard;
import app.volume2.VolumeControlPanel;
import app.widget2.ImageCardView;
import app.theme.IconCard;
import animation.PressScale;
import ui.panel.VolumePanel2;

public final class CardTouchListener implements View.OnTouchListener {
    /**
     * Must match the card's real class, or the cast in onTouch throws ClassCastException on the
     * first touch.
     */
    public final int mode;
    public final CardView card;

    public CardTouchListener(CardView card, int mode) {
        this.mode = mode;
        this.card = card;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (mode) {
            case 1:
                CenteredImageCard card1 = (CenteredImageCard) card;
                int OPEN = VolumePanel2.DEFAULT_MODE;
                // Move events and any other actions fall through both tests and leave the card as
                // it is.
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    PressScale.scaleTo(card1.animate(), 1.1f, 1.1f, 150);
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    PressScale.scaleTo(card1.animate(), 1.0f, 1.0f, 150);
                }
                break;
            case 2:
                IconCard card2 = (IconCard) card;
                int STATE_PANEL_COLLAPSED = VolumeControlPanel.INITIAL_STATE;
                int action2 = event.getAction();
                if (action2 == MotionEvent.ACTION_DOWN) {
                    PressScale.scaleTo(card2.animate(), 1.1f, 1.1f, 150);
                } else if (action2 == MotionEvent.ACTION_UP || action2 == MotionEvent.ACTION_CANCEL) {
                    PressScale.scaleTo(card2.animate(), 1.0f, 1.0f, 150);
                }
                break;
            case 0:
                ImageCardView card3 = (ImageCardView) card;
                int action3 = event.getAction();
                if (action3 == MotionEvent.ACTION_DOWN) {
                    PressScale.scaleTo(card3.animate(), 1.1f, 1.1f, 150);
                } else if (action3 == MotionEvent.ACTION_UP || action3 == MotionEvent.ACTION_CANCEL) {
                    PressScale.scaleTo(card3.animate(), 1.0f, 1.0f, 150);
                }
                break;
            default:
                ImageCard card4 = (ImageCard) card;
                int currentState = VolumePanelView.STATE_NONE;
                int action4 = event.getAction();
                if (action4 == MotionEvent.ACTION_DOWN) {
                    PressScale.scaleTo(card4.animate(), 1.1f, 1.1f, 150);
                } else if (action4 == MotionEvent.ACTION_UP || action4 == MotionEvent.ACTION_CANCEL) {
                    PressScale.scaleTo(card4.animate(), 1.0f, 1.0f, 150);
                }
                break;
        }
        // Returning false lets the view process the same event, which is how a card carrying both
        // this listener and an OnClickListener, as in ThemeCardLayout, still receives clicks.
        return false; // Listener didn't consume the event
    }
}
