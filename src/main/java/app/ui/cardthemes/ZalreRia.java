/*
 * Builds a dark CardView filled edge to edge by one GoldIconView, which draws both the level and
 * the stream icon. setIconAndPos is the call that updates it: it chooses the icon from the level
 * and passes both the icon and the level to the bar.
 */
package app.ui.cardthemes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import app.ui.gold.GoldIconView;

/**
 * A #2A282C card filled by one bar that draws its own stream icon.
 */
@SuppressLint("ViewConstructor")
public final class ZalreRia extends CardView {

    public final GoldIconView seekbarTheme;

    public ZalreRia(Context context) {
        super(context, null);
        setCardBackgroundColor(Color.parseColor("#2A282C"));
        seekbarTheme = new GoldIconView(context);
        // MATCH_PARENT in both directions makes the bar take the card's whole size, whatever size
        // the card is given.
        addView(seekbarTheme, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public GoldIconView getSeekbarTheme() {
        return seekbarTheme;
    }

    public void setIconAndPos(int position, Bitmap offIcon, Bitmap onIcon) {
        // Position 0 shows offIcon and any other position onIcon; the icon is set before the
        // position.
        seekbarTheme.setIcon(position == 0 ? offIcon : onIcon);
        seekbarTheme.setPos(position);
    }
}
