/*
 * Scales a card up while it is pressed and back when released, for seven card classes through one
 * listener. kind picks the cast of target: 0 is welrofen.ImageCard, 1 app.ui.cards2.ImageCard, 2
 * app.ui.cardthemes.ImageCard, 3 app.card.ImageCardView, 4 ralvevel.ImageCardView, 5
 * volumepanel.ImageCard and any other value app.widget.IconCard. Every branch passes the same
 * values to PressScale.scaleTo: 1.1 on both axes with 150 on ACTION_DOWN (0), and 1.0 with 150 on
 * ACTION_UP (1) or ACTION_CANCEL (3). A target that doesn't match its kind throws
 * ClassCastException on the first touch.
 */
package app.ui.volume2;

import android.view.MotionEvent;
import android.view.View;

import androidx.cardview.widget.CardView;

import animation.PressScale;

public final class TouchScaleListener implements View.OnTouchListener {
    public final int kind;
    /**
     * target, not the touched view, is what gets animated, so attaching this listener to another
     * view still scales the card given at construction.
     */
    public final CardView target;

    public TouchScaleListener(CardView cardView, int kind) {
    this.kind = kind;

        this.target = cardView;
    }

    /**
     * Every path returns false, so the touch is never consumed, and the view's own touch handling
     * still runs. That is why the ringer and expand buttons in ControlPanelView get both this
     * scaling and their click listener.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0: {
                welrofen.ImageCard imageCard = (welrofen.ImageCard)this.target;
                switch (motionEvent.getAction()) {
                    // Only ACTION_DOWN scales up; a press that ends without up or cancel leaves
                    // the card at 1.1.
                    case 0: {
                        PressScale.scaleTo(imageCard.animate(), 1.1f, 1.1f, 150L);
                        return false;
                    }
                    default: {
                        // Only ACTION_UP and cancel (3) reset the scale; moves and other actions
                        // leave it as it is.
                        if (motionEvent.getAction()!= 1 && motionEvent.getAction()!= 3) return false;
                        PressScale.scaleTo(imageCard.animate(), 1.0f, 1.0f, 150L);
                    }
                }
                return false;
            }
            case 1: {
                app.ui.cards2.ImageCard imageCard = (app.ui.cards2.ImageCard)this.target;
                switch (motionEvent.getAction()) {
                    case 0: {
                        PressScale.scaleTo(imageCard.animate(), 1.1f, 1.1f, 150L);
                        return false;
                    }
                    default: {
                        // As in kind 0, moves and any action other than up or cancel return
                        // without changing the scale.
                        if (motionEvent.getAction()!= 1 && motionEvent.getAction()!= 3) return false;
                        PressScale.scaleTo(imageCard.animate(), 1.0f, 1.0f, 150L);
                    }
                }
                return false;
            }
            case 2: {
                app.ui.cardthemes.ImageCard imageCard = (app.ui.cardthemes.ImageCard)this.target;
                switch (motionEvent.getAction()) {
                    case 0: {
                        PressScale.scaleTo(imageCard.animate(), 1.1f, 1.1f, 150L);
                        return false;
                    }
                    default: {
                        if (motionEvent.getAction()!= 1 && motionEvent.getAction()!= 3) return false;
                        PressScale.scaleTo(imageCard.animate(), 1.0f, 1.0f, 150L);
                    }
                }
                return false;
            }
            case 3: {
                app.card.ImageCardView imageCard = (app.card.ImageCardView)this.target;
                switch (motionEvent.getAction()) {
                    case 0: {
                        PressScale.scaleTo(imageCard.animate(), 1.1f, 1.1f, 150L);
                        return false;
                    }
                    default: {
                        if (motionEvent.getAction()!= 1 && motionEvent.getAction()!= 3) return false;
                        PressScale.scaleTo(imageCard.animate(), 1.0f, 1.0f, 150L);
                    }
                }
                return false;
            }
            case 4: {
                ralvevel.ImageCardView imageCard = (ralvevel.ImageCardView)this.target;
                switch (motionEvent.getAction()) {
                    case 0: {
                        PressScale.scaleTo(imageCard.animate(), 1.1f, 1.1f, 150L);
                        return false;
                    }
                    default: {
                        if (motionEvent.getAction()!= 1 && motionEvent.getAction()!= 3) return false;
                        PressScale.scaleTo(imageCard.animate(), 1.0f, 1.0f, 150L);
                    }
                }
                return false;
            }
            case 5: {
                volumepanel.ImageCard imageCard = (volumepanel.ImageCard)this.target;
                switch (motionEvent.getAction()) {
                    case 0: {
                        PressScale.scaleTo(imageCard.animate(), 1.1f, 1.1f, 150L);
                        return false;
                    }
                    default: {
                        if (motionEvent.getAction()!= 1 && motionEvent.getAction()!= 3) return false;
                        PressScale.scaleTo(imageCard.animate(), 1.0f, 1.0f, 150L);
                    }
                }
                return false;
            }
        }
        // Reached only when kind is none of 0 to 5, since each of those cases returns inside its
        // own block.
        app.widget.IconCard iconCard = (app.widget.IconCard)this.target;
        switch (motionEvent.getAction()) {
            case 0: {
                PressScale.scaleTo(iconCard.animate(), 1.1f, 1.1f, 150L);
                return false;
            }
            default: {
                // getAction is compared unmasked, so secondary-pointer down and up events never
                // equal 0, 1 or 3 and leave the scale unchanged.
                if (motionEvent.getAction()!= 1 && motionEvent.getAction()!= 3) return false;
                PressScale.scaleTo(iconCard.animate(), 1.0f, 1.0f, 150L);
            }
        }
        return false;
    }
}
