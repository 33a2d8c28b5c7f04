/*
 * Wraps one GradientSlider that fills the whole card and keeps the slider's icon and position
 * together. updateVolume takes both bitmaps on every call instead of storing them. It picks one by
 * whether the position is zero and sets it on the slider before moving it.
 */
package app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import app.panel2.GradientSlider;

/**
 * Theme 38 slider card: a gradient bar with a thumb and its own stream icon fills the card.
 */
@SuppressLint("ViewConstructor")
public final class SeekbarRow extends CardView {
    /**
     * Created once in the constructor; getSeekbarTheme hands out this same instance.
     */
    public final GradientSlider seekbar;

    @SuppressLint("ClickableViewAccessibility")
    public SeekbarRow(Context context) {
        super(context, null);
        // The bar fills the whole card.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        seekbar = new GradientSlider(context);
        addView(seekbar, layoutParams);
    }

    public GradientSlider getSeekbarTheme() {
        return seekbar;
    }

    /**
     * Position 0 shows offIcon and any other position onIcon; the icon is set before the bar
     * position.
     */
    public final void updateVolume(int position, Bitmap offIcon, Bitmap onIcon) {
        // Any nonzero position, negative ones included, picks onIcon.
        seekbar.setIcon(position == 0 ? offIcon : onIcon);
        seekbar.setPos(position);
    }
}
