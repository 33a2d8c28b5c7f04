/*
 * Lays a GradientVolumeBar and an ImageView into one card, with the icon over the bar's bottom
 * end, and ties the icon to the level. A caller assigns iconOff and iconOn. It then calls
 * setVolume, which chooses the bitmap by whether the value is zero and hands the value on to the
 * bar. The bar and the icon are both placed by FrameLayout margins, so the two children overlap
 * instead of stacking.
 */
package app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import app.panel.GradientVolumeBar;

/**
 * A GradientVolumeBar with the stream's icon over its bottom end. size sizes the children: the bar
 * is 3 * size tall below a top margin of twice padding, and the icon is a size/2 square at bottom
 * centre, raised by padding/3.
 */
@SuppressLint("ViewConstructor")
public final class SeekbarItem extends CardView {
    public final GradientVolumeBar seekbar;
    public final ImageView icon;
    public Bitmap iconOff;
    public Bitmap iconOn;

    public SeekbarItem(Context context, int size, int padding) {
        super(context, null);
        // The height is size * 3 with no half-size term, unlike SeekbarIconCard; for size 40 the
        // bar is 120 px tall.
        FrameLayout.LayoutParams barParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size * 3);
        // Only a top margin is set, so the bar keeps its size * 3 height and is pushed down by
        // padding * 2. With padding 30 it starts 60 px below the card's top.
        barParams.setMargins(0, padding * 2, 0, 0);
        this.seekbar = new GradientVolumeBar(context);
        setCardBackgroundColor(Color.parseColor("#FFFFFF"));
        addView(this.seekbar, barParams);
        this.icon = new ImageView(context);
        // size / 2 rounds down, so an odd size such as 41 gives a 20 by 20 px icon.
        FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(size / 2, size / 2);
        iconParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        // The icon's bottom margin does not depend on the bar's top margin; padding 30 lifts it 10
        // px from the bottom edge.
        iconParams.setMargins(0, 0, 0, padding / 3);
        addView(this.icon, iconParams);
    }

    public ImageView getImg() {
        return this.icon;
    }

    public GradientVolumeBar getSeekbarTheme() {
        return this.seekbar;
    }

    /**
     * Zero shows iconOff and any other value shows iconOn; then the bar moves to the value.
     */
    public void setVolume(int volume) {
        // A negative value is not zero, so it shows iconOn.
        this.icon.setImageBitmap(volume == 0 ? iconOff : iconOn);
        this.seekbar.setPos(volume);
    }
}
