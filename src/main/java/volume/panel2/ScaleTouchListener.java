/*
 * Gives several card types a grow-while-pressed effect. On ACTION_DOWN, PressScale.scaleTo
 * animates the card to scale 1.1 with duration 150. On ACTION_UP or ACTION_CANCEL it animates back
 * to 1.0 with the same duration. Kind selects the class the target is cast to: 0 is ImageCard, 1
 * is IconCardView, 2 is PlainIconCard, and any other value is IconCard. A target of another class
 * throws ClassCastException on its first touch. Every path returns false, so the touch is not
 * consumed and the view's own click handling still runs.
 */
package volume.panel2;

import android.view.MotionEvent;
import android.view.View;

import androidx.cardview.widget.CardView;

import app.theme.IconCard;
import app.volume.SoundProfileView;
import app.volume.card.IconCardView;
import app.volume.light.PlainIconCard;
import app.volumepanel2.VolumePanel;
import cardview.ImageCard;

import animation.PressScale;

public final class ScaleTouchListener implements View.OnTouchListener {
    public final CardView target;
    public final int kind;

    public ScaleTouchListener(CardView target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        CardView instance = this.target;

        // The four branches differ only in the cast, so a new scale, duration or handled action
        // has to be changed in each of them.
        switch (this.kind) {
            case 0:
                ImageCard card = (ImageCard) instance;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        PressScale.scaleTo(card.animate(), 1.1f, 1.1f, 150);
                        return false;
                    case MotionEvent.ACTION_UP:
                    // ACTION_CANCEL shares the release path, so a card whose gesture is taken over
                    // by a parent still returns to scale 1 instead of staying enlarged.
                    case MotionEvent.ACTION_CANCEL:
                        PressScale.scaleTo(card.animate(), 1f, 1f, 150);
                        return false;
                }
                // Any other action, such as ACTION_MOVE, leaves the current scale unchanged and is
                // also not consumed.
                return false;
            case 1:
                IconCardView cardIcon = (IconCardView) instance;
                int defaultState = SoundProfileView.DEFAULT_STATE;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        PressScale.scaleTo(cardIcon.animate(), 1.1f, 1.1f, 150);
                        return false;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        PressScale.scaleTo(cardIcon.animate(), 1f, 1f, 150);
                        return false;
                }
                return false;
            case 2:
                PlainIconCard iconTheme = (PlainIconCard) instance;
                int zero = VolumePanel.ZERO;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        PressScale.scaleTo(iconTheme.animate(), 1.1f, 1.1f, 150);
                        return false;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        PressScale.scaleTo(iconTheme.animate(), 1f, 1f, 150);
                        return false;
                }
                return false;
            default:
                IconCard icon = (IconCard) instance;
                int defaultState2 = app.volume2.VolumePanel.DEFAULT_STATE;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        PressScale.scaleTo(icon.animate(), 1.1f, 1.1f, 150);
                        return false;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        PressScale.scaleTo(icon.animate(), 1f, 1f, 150);
                        return false;
                }
                return false;
        }
    }
}
