/*
 * Wraps a GradientVolumeBar in a CardView so a panel can place it as a card, and offers
 * updateState to swap the bar's icon and move it in one call.
 */
package panelviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import app.volumepanel.GradientVolumeBar;

/**
 * Theme 41 slider card: a gradient bar with a knob and its own stream icon fills the card.
 */
@SuppressLint("ViewConstructor")
public final class SeekbarView extends CardView {
    public final GradientVolumeBar seekbar;

    /**
     * Only a Context constructor exists, so this card is created in code; inflating it from XML
     * would need an attribute-set constructor.
     */
    @SuppressLint("ClickableViewAccessibility")
    public SeekbarView(Context context) {
        super(context, null);
        // The bar fills the whole card.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        seekbar = new GradientVolumeBar(context);
        addView(seekbar, layoutParams);
    }

    public GradientVolumeBar getSeekbarTheme() {
        return seekbar;
    }

    /**
     * Position 0 shows offIcon and any other position onIcon; the icon is set before the bar
     * position.
     */
    public final void updateState(int position, Bitmap offIcon, Bitmap onIcon) {
        // Only exactly 0 picks offIcon: position 3, or even -1, shows onIcon.
        seekbar.setIcon(position == 0 ? offIcon : onIcon);
        seekbar.setPos(position);
    }
}
