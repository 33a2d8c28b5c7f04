package app.volume6;

import android.view.MotionEvent;
import android.view.View;

import app.ui2.IconCardView;

import animation.PressScale;

public final class TouchScaleListener implements View.OnTouchListener {
    public final IconCardView card;

    public TouchScaleListener(IconCardView card) {
        this.card = card;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                PressScale.scaleTo(card.animate(), 1.1f, 1.1f, 150);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                PressScale.scaleTo(card.animate(), 1.0f, 1.0f, 150);
                break;
        }
        // Returning false leaves the event unconsumed, so the card's click listener still fires.
        // CANCEL returns to 1.0 like UP; other actions do nothing.
        return false;
    }
}
