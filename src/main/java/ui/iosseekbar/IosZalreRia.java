/*
 * Hosts one IconBarView that fills the whole card, and lets a caller set its level and its icon in
 * one call. setIcons uses mutedIcon only when pos is 0 and the other bitmap for any other value,
 * then moves the bar to pos.
 */
package ui.iosseekbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import util.ForegroundGravity;

import ui.icon.IconBarView;

@SuppressLint("ViewConstructor")
public final class IosZalreRia extends CardView {
    public final IconBarView seekbar;

    @SuppressLint("ClickableViewAccessibility")
    public IosZalreRia(Context context) {
        super(context);
        FrameLayout.LayoutParams iconParams;
        // The bar fills the card in both directions.
        iconParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        seekbar = new IconBarView(context);
        // The foreground-gravity helper runs only on API level 23 or newer. On older devices the
        // bar is added without it.
        if (Build.VERSION.SDK_INT >= 23) ForegroundGravity.center(seekbar);
        addView(seekbar, iconParams);
    }
    public final void setIcons(int pos, Bitmap mutedIcon, Bitmap icon) {
        if (pos == 0) seekbar.setIcon(mutedIcon);
        else seekbar.setIcon(icon);
        seekbar.setPos(pos);
    }
    public IconBarView getIosSeekbar() {
        return seekbar;
    }
}
