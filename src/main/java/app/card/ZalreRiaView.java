/*
 * A card whose whole area is one ColorBarView, reachable as seekbar or through getSeekbarTheme;
 * updateIcon sets the bar's icon and position together from a single state value.
 */
package app.card;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import app.volume.paint.ColorBarView;

import util.ForegroundGravity;

@SuppressLint("ViewConstructor")
public final class ZalreRiaView extends CardView {
    public final ColorBarView seekbar;

    @SuppressLint("ClickableViewAccessibility")
    public ZalreRiaView(Context context) {
        super(context, null);
        // The bar fills the whole card.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        seekbar = new ColorBarView(context);
        
        // The ForegroundGravity.center call runs only from API level 23; on older devices the bar
        // is added without it.
        if (Build.VERSION.SDK_INT >= 23) {
            ForegroundGravity.center(seekbar);
        }
        
        addView(seekbar, layoutParams);
    }



    /**
     * State 0 selects base and any other value selects invert, and the same state then goes to
     * setPos, so updateIcon(0, on, off) shows on at position 0.
     */
    public final void updateIcon(int state, Bitmap base, Bitmap invert) {
        ColorBarView cardView = seekbar;
        if (state == 0) {
            cardView.setIcon(base);
        } else {
            cardView.setIcon(invert);
        }

        cardView.setPos(state);
    }


    public ColorBarView getSeekbarTheme() {
        return seekbar;
    }
}
