/*
 * A card whose whole area is a LevelIconView slider; setIconAndPosition sets the slider's icon and
 * position in one call, and the slider is reachable as a field or through getSeekbarTheme.
 */
package ui.card2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import util.ForegroundGravity;

import app.view.level.LevelIconView;

@SuppressLint("ViewConstructor") public final class ZalreRia extends CardView {
    public final LevelIconView seekbar;

    @SuppressLint("ClickableViewAccessibility")
    public ZalreRia(Context context) {
        super(context, null);
        // The slider fills the whole card.
        FrameLayout.LayoutParams vlp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        seekbar = new LevelIconView(context);
        // ForegroundGravity.center is applied only on API 23 (M) and later; older devices get the
        // slider without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ForegroundGravity.center(seekbar);
        }
        this.addView(seekbar, vlp);
    }

    /**
     * Position 0 shows iconOn and any other position shows iconOff, and the icon is set before
     * setPos. Example: src 0 gives iconOn, src 5 gives iconOff.
     */
    public final void setIconAndPosition(int src, Bitmap iconOn, Bitmap iconOff) {
        if (src == 0) seekbar.setIcon(iconOn);
        else seekbar.setIcon(iconOff);
        seekbar.setPos(src);
    }

    public LevelIconView getSeekbarTheme() {
        return seekbar;
    }

}
