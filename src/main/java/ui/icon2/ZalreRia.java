/*
 * Card that fills itself edge to edge with one RoundBarView. updateIcons sets the bar's icon and
 * position in one call.
 */
package ui.icon2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import app.volume.bar.RoundBarView;

@SuppressLint("ViewConstructor")
public final class ZalreRia extends CardView {

    public final RoundBarView seekbar;

    @SuppressLint("ClickableViewAccessibility")
    public ZalreRia(Context context) {
        super(context, null);

        seekbar = new RoundBarView(context);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.setMargins(0, 0, 0, 0);

        addView(seekbar, params);
    }

    /**
     * pos 0 picks greaterIcon and any other value picks smallerIcon. The icon is set before
     * setPos, and pos is not range-checked here.
     */
    public final void updateIcons(int pos, Bitmap greaterIcon, Bitmap smallerIcon) {
        if (pos == 0) {
            seekbar.setIcon(greaterIcon);
        } else {
            seekbar.setIcon(smallerIcon);
        }

        seekbar.setPos(pos);
    }

    public RoundBarView getDefaultSeekbar() {
        return seekbar;
    }

}
