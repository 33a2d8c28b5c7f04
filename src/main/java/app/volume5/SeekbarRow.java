/*
 * Builds a CardView filled by one ThumbPanelView, which draws both the level and the stream icon.
 * setVolumeLevel is the single update path: it picks the icon from the level and passes the icon
 * and the level to the bar. getSeekbarTheme exposes the bar for other wiring.
 */
package app.volume5;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import app.ui.panel2.ThumbPanelView;

/**
 * Theme 39 slider card: a bar with a thumb and its own stream icon fills the card.
 */
@SuppressLint("ViewConstructor")
public final class SeekbarRow extends CardView {
    /**
     * Created once in the constructor and never replaced, so references taken from getSeekbarTheme
     * stay valid.
     */
    public final ThumbPanelView seekbar;

    @SuppressLint("ClickableViewAccessibility")
    public SeekbarRow(Context context) {
        super(context, null);
        // The bar fills the whole card.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        seekbar = new ThumbPanelView(context);
        addView(seekbar, layoutParams);
    }

    public ThumbPanelView getSeekbarTheme() {
        return seekbar;
    }

    /**
     * Position 0 shows offIcon and any other position onIcon; the icon is set before the bar
     * position.
     */
    public final void setVolumeLevel(int position, Bitmap offIcon, Bitmap onIcon) {
        seekbar.setIcon(position == 0 ? offIcon : onIcon);
        seekbar.setPos(position);
    }
}
