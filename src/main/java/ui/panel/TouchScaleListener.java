/*
 * Scales a card up to 1.1 while a finger is down and back to 1 on release or cancel, calling
 * PressScale.scaleTo with the card's own ViewPropertyAnimator and a duration argument of 150. The
 * mode given at construction picks which concrete card class card is cast to before animate() is
 * called, and the four branches otherwise do the same thing. onTouch returns false on every path,
 * so the view's own touch handling still receives the event and a click listener on it still
 * fires.
 */
package ui.panel;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.cardview.widget.CardView;

import slidercards.CallIconCard;
import app.ui.volume.CenteredImageCard;
import app.volume.widgets.ImageCard;

import animation.PressScale;

//动画效果
public final class TouchScaleListener implements View.OnTouchListener {
    /**
     * Selects the cast in onTouch: 0, 1 and 2 match the constants below, and any other value takes
     * the CallIconCard branch.
     */
    public final int mode;
    public final CardView card;
    /**
     * Package-private, so only classes in ui.panel can name these. VolumePanel uses modeImageCard
     * for both of its buttons.
     */
    final static int modeImageCard = 0;
    final static int modeVolumePanel2 = 1;
    final static int modeQuickPanelLayout = 2;

    public TouchScaleListener(CardView card,int mode){
        this.mode=mode;
        this.card = card;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // i stays null only on the default paths, which return before scaleTo is reached.
        ViewPropertyAnimator i = null;
        // Starts at 1 so that release and cancel restore normal size. ACTION_DOWN overwrites it
        // before falling through.
        float scale = 1f;
        // A card whose runtime type does not match the cast for its mode throws ClassCastException
        // on its first touch.
        switch (mode) {
            case modeImageCard:
                CenteredImageCard imageCard=(CenteredImageCard) card;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // ACTION_DOWN falls through on purpose. A press passes 1.1 and a release
                        // or cancel passes 1. Any other action returns without animating.
                        scale=1.1f;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        i = imageCard.animate();
                        break;
                    default:
                        return false;
                }
                PressScale.scaleTo(i,scale,scale,150);
                break;
            case modeVolumePanel2:
                // Fully qualified because the simple name ImageCard is already imported from
                // app.volume.widgets for mode 2.
                app.card2.ImageCard card2ImageCard=(app.card2.ImageCard) card;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        scale=1.1f;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        i = card2ImageCard.animate();
                        break;
                    default:
                        return false;
                }
                PressScale.scaleTo(i,scale,scale,150);
                break;
            case modeQuickPanelLayout:
                ImageCard imageCard1=(ImageCard) card;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        scale=1.1f;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        i = imageCard1.animate();
                        break;
                    default:
                        return false;
                }
                PressScale.scaleTo(i,scale,scale,150);
                break;
            default:
                CallIconCard callIconCard=(CallIconCard) card;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        scale=1.1f;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        i = callIconCard.animate();
                        break;
                    default:
                        return false;
                }
                PressScale.scaleTo(i,scale,scale,150);
                break;

        }
        return false;
    }
}
