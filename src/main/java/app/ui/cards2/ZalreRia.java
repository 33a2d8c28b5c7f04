/*
 * A card view whose only child is a VolumeBarView stretched to fill it; setIconAndPos picks one of
 * two bitmaps by position and then moves the bar to that position.
 */
package app.ui.cards2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import util.ForegroundGravity;

import volumebar.VolumeBarView;

@SuppressLint("ViewConstructor")
public final class ZalreRia extends CardView {

    public final VolumeBarView seekbarTheme;

    @SuppressLint("ClickableViewAccessibility")
    public ZalreRia(Context context) {
        super(context, null);
        // The bar fills the whole card.
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        seekbarTheme = new VolumeBarView(context);
        // The centering call runs only on API level 23 and above; on older devices the bar is
        // added without it.
        if (Build.VERSION.SDK_INT >= 23) {
            ForegroundGravity.center(this.seekbarTheme);
        }
        this.addView(seekbarTheme, params);
    }

    /**
     * A position of exactly 0 selects volumeOn, and every other value, negatives included, selects
     * volumeOff; the icon is set before setPos is called.
     */
    public final void setIconAndPos(int position, Bitmap volumeOn, Bitmap volumeOff) {
        VolumeBarView bar = this.seekbarTheme;
        if(position == 0) {
            bar.setIcon(volumeOn);
        }
        else {
            bar.setIcon(volumeOff);
        }

        bar.setPos(position);
    }

    public VolumeBarView getSeekbarTheme() {
        return seekbarTheme;
    }

}
