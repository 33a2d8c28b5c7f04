package volume.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.cardview.widget.CardView;

import app.ui.card.IconCardView;

import panelviews.RoundedIconCard;

import animation.PressScale;

/**
 * Scales a card up on press and back down on release. Type 0 expects an IconCardView and any other
 * type a RoundedIconCard; a card of the other kind throws ClassCastException.
 */
public final class TouchScaleListener implements View.OnTouchListener {

	public final int type;
	public final CardView card;

	public TouchScaleListener(CardView card, int i) {
		type = i;
		this.card = card;
	}

	// Grows the card while it is pressed and shrinks it back on release.
	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		ViewPropertyAnimator animate;
		float f = 1.0f;
		int i = this.type;
		CardView card = this.card;
		switch (i) {

			case 0: {
				IconCardView iconCard = (IconCardView) card;
				// Action 0 is ACTION_DOWN and 1 is ACTION_UP; cancel (3) returns to 1.0 like up, and
				// every other action returns without animating.
				switch (motionEvent.getAction()) {

					case 0: {
						animate = iconCard.animate();
						f = 1.1f;
						break;
					}
					case 1:
					case 3: {
						animate = iconCard.animate();
						break;
					}
					default:
						return false;
				}
				PressScale.scaleTo(animate, f, f, 150L);
				// Returning false leaves the event unconsumed, so click listeners on the same card
				// still fire.
				return false;
			}
			default:
				View cardView = (RoundedIconCard) card;
				int i2 = app.volumepanel.VolumePanel.zero;
				switch (motionEvent.getAction()) {
					case 0: {
						animate = cardView.animate();
						f = 1.1f;
						break;
					}
					case 1:
					case 3: {
						animate = cardView.animate();
						break;
					}
					default:
						return false;
				}
				PressScale.scaleTo(animate, f, f, 150L);
				return false;
		}
	}
}
