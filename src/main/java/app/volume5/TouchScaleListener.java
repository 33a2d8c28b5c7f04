/*
 * Gives a card a press animation: on touch down it scales to 1.1 and on up or cancel back to 1.0,
 * each over 150 ms through PressScale. The five branches differ only in the class cardView is cast
 * to, chosen by mode. Every path returns false, so the event is not consumed and the view's own
 * touch handling, including click listeners, still runs.
 */
package app.volume5;

import android.view.MotionEvent;
import android.view.View;

import androidx.cardview.widget.CardView;

import app.ui.card.IconCardView;
import app.volume.ui2.VolumeIconCard;
import zalreria.ImageCard;

import animation.PressScale;

/** Scales a card up while it is pressed and back down when it is released. */
public final class TouchScaleListener implements View.OnTouchListener {
    /**
     * mode picks the class cardView is cast to in onTouch. It must match the real class of
     * cardView, or the cast throws ClassCastException. Values other than 0 to 3 cast to
     * app.widget.ImageCard.
     */
    public final int mode;
    /**
     * The card that is animated; the View passed to onTouch is ignored, so this must be the card
     * the listener is registered on for the scale to follow the finger.
     */
    public final CardView cardView;

    public TouchScaleListener(CardView cardView, int mode) {
        this.mode = mode;
        this.cardView = cardView;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Base scale; pressed size is derived as scale plus 0.1, so 1.1.
        float scale = 1F;
        switch (mode) {
            case 0: {
                // Mode 0 casts to zalreria.ImageCard, the class RingerMenuLayout passes.
                ImageCard card = (ImageCard) cardView;
                int eventAction = event.getAction();
                switch (eventAction) {
                    case android.view.MotionEvent.ACTION_DOWN:
                        PressScale.scaleTo(card.animate(), scale + 0.1F, scale + 0.1F, 150L);
                        // Returning false leaves the event to the view, which would stop seeing it
                        // if this returned true.
                        return false;
                    case android.view.MotionEvent.ACTION_UP:
                    case android.view.MotionEvent.ACTION_CANCEL:
                        PressScale.scaleTo(card.animate(), scale, scale, 150L);
                        return false;
                    // ACTION_CANCEL returns to 1.0 like ACTION_UP. Any other action, including
                    // ACTION_MOVE, leaves the current scale as it is.
                    default:
                        return false;
                }
            }
            case 1: {
                // cardview.ImageCard, a different class from the zalreria.ImageCard of mode 0
                // despite the same simple name.
                cardview.ImageCard card = (cardview.ImageCard) cardView;
                int eventAction = event.getAction();
                switch (eventAction) {
                    case android.view.MotionEvent.ACTION_DOWN:
                        PressScale.scaleTo(card.animate(), scale + 0.1F, scale + 0.1F, 150L);
                        return false;
                    case android.view.MotionEvent.ACTION_UP:
                    case android.view.MotionEvent.ACTION_CANCEL:
                        PressScale.scaleTo(card.animate(), scale, scale, 150L);
                        return false;
                    default:
                        return false;
                }
            }
            case 2: {
                // Mode 2 casts to app.ui.card.IconCardView.
                IconCardView card = (IconCardView) cardView;
                int eventAction = event.getAction();
                switch (eventAction) {
                    case android.view.MotionEvent.ACTION_DOWN:
                        PressScale.scaleTo(card.animate(), scale + 0.1F, scale + 0.1F, 150L);
                        return false;
                    case android.view.MotionEvent.ACTION_UP:
                    case android.view.MotionEvent.ACTION_CANCEL:
                        PressScale.scaleTo(card.animate(), scale, scale, 150L);
                        return false;
                    default:
                        return false;
                }
            }
            case 3: {
                // Mode 3 casts to app.volume.ui2.VolumeIconCard.
                VolumeIconCard card = (VolumeIconCard) cardView;
                int eventAction = event.getAction();
                switch (eventAction) {
                    case android.view.MotionEvent.ACTION_DOWN:
                        PressScale.scaleTo(card.animate(), scale + 0.1F, scale + 0.1F, 150L);
                        return false;
                    case android.view.MotionEvent.ACTION_UP:
                    case android.view.MotionEvent.ACTION_CANCEL:
                        PressScale.scaleTo(card.animate(), scale, scale, 150L);
                        return false;
                    default:
                        return false;
                }
            }
            default: {
                // Fallback for every other mode, including negatives.
                app.widget.ImageCard card = (app.widget.ImageCard) cardView;
                int eventAction = event.getAction();
                switch (eventAction) {
                    case android.view.MotionEvent.ACTION_DOWN:
                        PressScale.scaleTo(card.animate(), scale + 0.1F, scale + 0.1F, 150L);
                        return false;
                    case android.view.MotionEvent.ACTION_UP:
                    case android.view.MotionEvent.ACTION_CANCEL:
                        PressScale.scaleTo(card.animate(), scale, scale, 150L);
                        return false;
                    default:
                        return false;
                }
            }
        }
    }
}
