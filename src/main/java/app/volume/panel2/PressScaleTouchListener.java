/*
 * Gives a card a press effect: while a finger is down the card grows to 1.1 times its size, and on
 * release or cancel it returns to 1.0. The mode given at construction picks which card class
 * this.card is cast to, so one listener class serves several card types. Each branch does the same
 * work on its own type. onTouch returns false on every path, so the event still reaches the view's
 * own touch handling and click listeners on the same card keep firing.
 */
package app.volume.panel2;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.cardview.widget.CardView;

import animation.PressScale;

import app.view.label.FilledImageCard;
import app.volume.panel3.VolumeControlPanel;
import app.volume13.SoundProfilePanel;
import app.widget.CallCard;
import ui.control.ControlPanel;
import ui.iosseekbar.ImageCard;
import view.card.ImageCardView;

public final class PressScaleTouchListener implements View.OnTouchListener {
    /**
     * Selects the cast in onTouch: 0 to 4 each name one card class, and any other value falls to
     * the default branch. A mode that does not match the card's real class throws
     * ClassCastException on the first touch, not at construction.
     */
    public final int mode;
    public final CardView card;

    public PressScaleTouchListener(CardView card, int mode) {
        this.mode = mode;
        this.card = card;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int state;
        ViewPropertyAnimator animate;
        float scale;
        switch (this.mode) {
            case 0:
                ImageCardView imageCardView = (ImageCardView) this.card;
                // getAction() is compared with raw codes: 0 is ACTION_DOWN, 1 is ACTION_UP and 3
                // is ACTION_CANCEL. Any other code goes to default and returns before scaling.
                switch (event.getAction()) {
                    case 0:
                        animate = imageCardView.animate();
                        scale = 1.1f;
                        break;
                    case 1:
                    case 3:
                        animate = imageCardView.animate();
                        scale = 1.0f;
                        break;
                    // Cancel (3) returns to 1.0 like up. Other actions, including ACTION_MOVE,
                    // return before any animation.
                    default:
                        return false;
                }
                break;
            case 1:
                ImageCard imageCard = (ImageCard) this.card;
                state = VolumeControlPanel.UNSET;
                switch (event.getAction()) {
                    case 0:
                        animate = imageCard.animate();
                        scale = 1.1f;
                        break;
                    case 1:
                    case 3:
                        animate = imageCard.animate();
                        scale = 1.0f;
                        break;
                    default:
                        return false;
                }
                break;
            case 2:
                FilledImageCard filledImageCard = (FilledImageCard) this.card;
                state = app.volume.panel3.VolumePanelView.NO_EXPAND;
                switch (event.getAction()) {
                    case 0:
                        animate = filledImageCard.animate();
                        scale = 1.1f;
                        break;
                    case 1:
                    case 3:
                        animate = filledImageCard.animate();
                        scale = 1.0f;
                        break;
                    default:
                        return false;
                }
                break;
            case 3:
                ui.volume.dark.ImageCard imageCard2 = (ui.volume.dark.ImageCard) this.card;
                state = ControlPanel.DEFAULT_STATE;
                switch (event.getAction()) {
                    case 0:
                        animate = imageCard2.animate();
                        scale = 1.1f;
                        break;
                    case 1:
                    case 3:
                        animate = imageCard2.animate();
                        scale = 1.0f;
                        break;
                    default:
                        return false;
                }
                break;
            case 4:
                CallCard callCard = (CallCard) this.card;
                state = app.panel2.VolumePanel2.DEFAULT_STATE;
                switch (event.getAction()) {
                    case 0:
                        animate = callCard.animate();
                        scale = 1.1f;
                        break;
                    case 1:
                    case 3:
                        animate = callCard.animate();
                        scale = 1.0f;
                        break;
                    default:
                        return false;
                }
                break;
            default:
                // Any mode other than 0 to 4 lands here, so this widget.ImageCardView cast is the
                // catch-all.
                widget.ImageCardView imageCardView2 = (widget.ImageCardView) this.card;
                state = SoundProfilePanel.defaultMode;
                switch (event.getAction()) {
                    case 0:
                        animate = imageCardView2.animate();
                        scale = 1.1f;
                        break;
                    case 1:
                    case 3:
                        animate = imageCardView2.animate();
                        scale = 1.0f;
                        break;
                    default:
                        return false;
                }
                break;
        }
        // Reached only for down, up and cancel, because every other action returned above. The
        // same factor goes to both scale arguments, so the card grows evenly, and 150 is passed
        // unchanged for every mode.
        PressScale.scaleTo(animate, scale, scale, 150);
        // Returning false leaves the event unconsumed, so this listener only animates and never
        // blocks the view's clicks.
        return false;
    }
}
