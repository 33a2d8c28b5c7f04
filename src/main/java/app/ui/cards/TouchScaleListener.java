/*
 * Gives a card a press effect: on touch down it asks the card's animator to scale to 1.1, and on
 * release or cancel to scale back to 1.0, passing 150 both times. The mode chosen at construction
 * decides which card class the stored card is cast to before its animator is fetched, and every
 * branch then does the same thing. Each path returns false, so the touch is never consumed and the
 * card's own click handling still receives the gesture.
 */
package app.ui.cards;

import android.view.MotionEvent;
import android.view.View;

import androidx.cardview.widget.CardView;

import animation.PressScale;

import panel.ControlPanel;
import ui.card.IconCard;
import app.ui.controls.VolumePanelView;
import volume.cards.IconCardView;
import app.volume.ui.VolumeControlPanel;
import app.widget2.ImageCardView;
import ui.volume.black.ImageCard;

/**
 * Enlarges the card while it is pressed and shrinks it back on release.
 * The mode selects which kind of card is wrapped.
 */
public final class TouchScaleListener implements View.OnTouchListener {

    /**
     * Picks the switch branch: 0 to 4 name specific card classes, and any other value falls to the
     * default branch. The value must match the real class of the card, or the cast in that branch
     * throws ClassCastException on the first touch.
     */
    public final int mode;
    public final CardView card;

    /**
     * Stores both values unchanged and checks nothing, so a mismatched mode only shows up when a
     * touch arrives.
     */
    public TouchScaleListener(CardView card, int i) {
        this.mode = i;
        this.card = card;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (mode) {
            case 0:
                // VolumePanel creates its ringer and expand cards with mode 0, which matches this
                // ImageCardView cast.
                ImageCardView imageCardView = (ImageCardView) card;
                int action = motionEvent.getAction();
                // Action 0 is ACTION_DOWN, the start of a press, so the card grows to 1.1 on both
                // axes while the finger is held.
                if (action == 0) {
                    PressScale.scaleTo(imageCardView.animate(), 1.1f, 1.1f, 150);
                    // Returning false lets the rest of the gesture reach the view, so a down and
                    // up pair still triggers the click listener set on the card.
                    return false;
                } else if (action != 1 && action != 3) {
                    return false;
                } else {
                    // Action 1 is ACTION_UP and passes scale 1.0; cancel (3) does the same. Any
                    // other action, such as a move, leaves the scale where it is.
                    PressScale.scaleTo(imageCardView.animate(), 1.0f, 1.0f, 150);
                    return false;
                }
            case 1:
                IconCard iconCard = (IconCard) card;
                int controlPanelMode = ControlPanel.DEFAULT_MODE;
                int action2 = motionEvent.getAction();
                if (action2 == 0) {
                    PressScale.scaleTo(iconCard.animate(), 1.1f, 1.1f, 150);
                    return false;
                } else if (action2 != 1 && action2 != 3) {
                    return false;
                } else {
                    PressScale.scaleTo(iconCard.animate(), 1.0f, 1.0f, 150);
                    return false;
                }
            case 2:
                IconCardView iconCardView = (IconCardView) card;
                int panelViewState = VolumePanelView.STATE_DEFAULT;
                int action3 = motionEvent.getAction();
                if (action3 == 0) {
                    PressScale.scaleTo(iconCardView.animate(), 1.1f, 1.1f, 150);
                    return false;
                } else if (action3 != 1 && action3 != 3) {
                    return false;
                } else {
                    PressScale.scaleTo(iconCardView.animate(), 1.0f, 1.0f, 150);
                    return false;
                }
            case 3:
                app.theme.views.ThemedImageCard themedImageCard = (app.theme.views.ThemedImageCard) card;
                int controlPanelValue = VolumeControlPanel.DEFAULT_VALUE;
                int action4 = motionEvent.getAction();
                if (action4 == 0) {
                    PressScale.scaleTo(themedImageCard.animate(), 1.1f, 1.1f, 150);
                    return false;
                } else if (action4 != 1 && action4 != 3) {
                    return false;
                } else {
                    PressScale.scaleTo(themedImageCard.animate(), 1.0f, 1.0f, 150);
                    return false;
                }
            case 4:
                slidercards.CallIconCard callIconCard = (slidercards.CallIconCard) card;
                int callPanelMode = app.volume15.VolumePanel.DEFAULT_STATE;
                int action5 = motionEvent.getAction();
                if (action5 == 0) {
                    PressScale.scaleTo(callIconCard.animate(), 1.1f, 1.1f, 150);
                    return false;
                } else if (action5 != 1 && action5 != 3) {
                    return false;
                } else {
                    PressScale.scaleTo(callIconCard.animate(), 1.0f, 1.0f, 150);
                    return false;
                }
            // Any mode outside 0 to 4, negative values included, ends here and casts to ImageCard.
            default:
                ImageCard imageCard = (ImageCard) this.card;
                int blackPanelState = app.ui3.VolumePanel.defaultState;
                int action6 = motionEvent.getAction();
                if (action6 == 0) {
                    PressScale.scaleTo(imageCard.animate(), 1.1f, 1.1f, 150);
                    return false;
                } else if (action6 != 1 && action6 != 3) {
                    return false;
                } else {
                    PressScale.scaleTo(imageCard.animate(), 1.0f, 1.0f, 150);
                    return false;
                }
        }
    }
}
