/*
 * Places a GradientIconView inside a CardView so it can be laid out as a card, with d() switching
 * the bar's icon and position together.
 */
package ralvevel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import app.ui.gradient.GradientIconView;

/**
 * Theme 36 slider card: a gradient bar that draws its own stream icon fills the card.
 */
@SuppressLint("ViewConstructor")
public final class ZalreRiaView extends CardView {
    public final GradientIconView seekbar;

    /**
     * There is no attribute-set constructor, so this card can only be built in code.
     */
    @SuppressLint("ClickableViewAccessibility")
    public ZalreRiaView(Context context) {
        super(context, null);
        // The bar fills the whole card.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        seekbar = new GradientIconView(context);
        addView(seekbar, layoutParams);
    }

    public GradientIconView getSeekbarTheme() {
        return seekbar;
    }

    /**
     * Position 0 shows offIcon and any other position onIcon; the icon is set before the bar
     * position.
     */
    public final void d(int position, Bitmap offIcon, Bitmap onIcon) {
        // The icon choice looks only at the new position: 0 gives offIcon and 12 gives onIcon.
        seekbar.setIcon(position == 0 ? offIcon : onIcon);
        seekbar.setPos(position);
    }
}
