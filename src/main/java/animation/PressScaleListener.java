package animation;

import android.view.MotionEvent;
import android.view.View;

import androidx.cardview.widget.CardView;

import cards.ImageCardView;
import panelviews.RoundedIconCard;
import ui.icon2.CenteredIconCard;

/**
 * Scales a card up while it is pressed and back when it is released.
 */
public final class PressScaleListener implements View.OnTouchListener {
    /**
     * 0 selects CenteredIconCard, 1 selects PanelCard and any other value selects ImageCardView. The view
     * must be of that type, or the cast in onTouch throws ClassCastException.
     */
    public final int index;
    public final CardView view;

    public PressScaleListener(CardView view, int index) {
        this.index = index;
        this.view = view;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN and ACTION_UP start an animation; ACTION_CANCEL returns to 1.0 like up.
        // Moves and all other actions leave the scale as it is.
        switch (index) {
            case 0: {
                View card = (CenteredIconCard) view;

                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    animation.PressScale.scaleTo(card.animate(), 1.1f, 1.1f, 150L);
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    animation.PressScale.scaleTo(card.animate(), 1.0f, 1.0f, 150L);
                }
                // Returning false leaves the event unconsumed, so other touch handling on the
                // card, such as click listeners, still runs.
                return false;
            }
            case 1: {
                View card = (RoundedIconCard) view;
                // value unused; the read loads the panel class
                int state = app.volumepanel.VolumePanelView.STATE_COLLAPSED;

                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    animation.PressScale.scaleTo(card.animate(), 1.1f, 1.1f, 150L);
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    animation.PressScale.scaleTo(card.animate(), 1.0f, 1.0f, 150L);
                }
                return false;
            }
            default: {
                View card = (ImageCardView) view;
                // value unused; the read loads the panel class
                int state = app.volume4.VolumePanel.INITIAL_STATE;

                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    animation.PressScale.scaleTo(card.animate(), 1.1f, 1.1f, 150L);
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    animation.PressScale.scaleTo(card.animate(), 1.0f, 1.0f, 150L);
                }
                return false;
            }
        }
    }
}
