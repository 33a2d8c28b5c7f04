/*
 * Adds a press-and-release grow effect to one card: ACTION_DOWN animates it to 1.1 scale,
 * ACTION_UP and ACTION_CANCEL bring it back to 1.0, and other actions leave it alone. The int mode
 * chooses which card class the stored CardView is cast to before its animator is fetched. The six
 * branches differ only in that type. Because onTouch returns false on every path, the card's own
 * onTouchEvent still runs, so click handling on the same view is unaffected.
 */
package app.volume.panel2;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.cardview.widget.CardView;

import animation.PressScale;

import cards.BrightnessCard;
import app.volume.ui.ExpandableVolumeView;
import app.volume.dark.DarkIconCard;
import app.volume.ui4.VolumeStackView;
import app.theme.views.ThemedImageCard;
import app.volume.panel3.VolumeControlPanel;
import view.card.ImageCardView;
import ralvevel.ImageCard;

public final class ScaleTouchListener implements View.OnTouchListener {
    /**
     * Values 0 to 4 pick a specific cast in onTouch, and every other value uses BrightnessCard.
     * The cast happens on each touch, so a mode that does not match the card fails with
     * ClassCastException when the card is touched, not when the listener is built.
     */
    public final int mode;
    public final CardView card;

    /**
     * Stores both values as given; nothing checks that mode fits the card's class.
     */
    public ScaleTouchListener(CardView card, int mode) {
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
                // Raw action codes: 0 is down, 1 is up and 3 is cancel. For example, a tap gives
                // down then up, so the card goes to 1.1 and back to 1.0. A drag adds MOVE events
                // between them, and those return early without starting an animation.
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
                    // Cancel (3) returns to 1.0 like up. MOVE and every other action return early
                    // without animating.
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
                DarkIconCard darkIconCard = (DarkIconCard) this.card;
                state = VolumeStackView.DEFAULT_STATE;
                switch (event.getAction()) {
                    case 0:
                        animate = darkIconCard.animate();
                        scale = 1.1f;
                        break;
                    case 1:
                    case 3:
                        animate = darkIconCard.animate();
                        scale = 1.0f;
                        break;
                    default:
                        return false;
                }
                break;
            case 3:
                ui.card2.ImageCard imageCard2 = (ui.card2.ImageCard) this.card;
                state = ui.volume5.VolumePanel.DEFAULT_STATE;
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
                ThemedImageCard themedImageCard = (ThemedImageCard) this.card;
                state = ExpandableVolumeView.DEFAULT_MODE;
                switch (event.getAction()) {
                    case 0:
                        animate = themedImageCard.animate();
                        scale = 1.1f;
                        break;
                    case 1:
                    case 3:
                        animate = themedImageCard.animate();
                        scale = 1.0f;
                        break;
                    default:
                        return false;
                }
                break;
            default:
                // Default branch, taken for any mode outside 0 to 4, such as -1 or 7.
                BrightnessCard brightnessCard = (BrightnessCard) this.card;
                state = app.volume16.VolumeControlPanel.DEFAULT_MODE;
                switch (event.getAction()) {
                    case 0:
                        animate = brightnessCard.animate();
                        scale = 1.1f;
                        break;
                    case 1:
                    case 3:
                        animate = brightnessCard.animate();
                        scale = 1.0f;
                        break;
                    default:
                        return false;
                }
                break;
        }
        // Only down, up and cancel get here. The chosen factor is passed for both axes, with 150
        // as the last argument in every branch.
        PressScale.scaleTo(animate, scale, scale, 150);
        // Not consuming the event keeps the view's click and long-click handling working alongside
        // the animation.
        return false;
    }
}
