/*
 * A white card that stacks a seek bar over a small icon, both sized from the two constructor
 * integers; setVolume moves the seek bar and swaps the icon between the muted bitmap at zero and
 * the active bitmap otherwise.
 */
package app.ui2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import app.ui.slider.SeekBarView;

@SuppressLint({"ViewConstructor"})

public final class VolumeSliderCard extends CardView {
    public final SeekBarView slider;
    public final ImageView icon;
    // setVolume reads both bitmaps at call time, so assign them before the first call or the icon
    // is set from whatever they hold then.
    public Bitmap mutedBitmap;
    public Bitmap activeBitmap;

    @SuppressLint("ClickableViewAccessibility")
    public VolumeSliderCard(Context paramContext, int paramInt1, int paramInt2) {
        super(paramContext, null);

        SeekBarView seekBar = new SeekBarView(paramContext);
        slider = seekBar;

        setCardBackgroundColor(Color.parseColor("#ffffff"));

        // Full width, and three times paramInt1 tall, pushed down by twice
        // paramInt2. For example, 40 and 30 give a height of 120 and a top margin of 60.
        FrameLayout.LayoutParams seekParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, paramInt1 * 3);
        seekParams.setMargins(0, paramInt2 * 2, 0, 0);

        addView(seekBar, seekParams);

        ImageView imgV = new ImageView(paramContext);
        icon = imgV;

        // The icon is a square half of paramInt1 on a side, lifted off the bottom by a third of
        // paramInt2; with 40 and 30 it is 20 by 20 with a bottom margin of 10.
        FrameLayout.LayoutParams imgParams = new FrameLayout.LayoutParams(paramInt1 / 2, paramInt1 / 2);
        imgParams.gravity = 81;
        imgParams.setMargins(0, 0, 0, paramInt2 / 3);

        addView(imgV, imgParams);
    }

    public final ImageView getImg() {
        return this.icon;
    }

    public final SeekBarView getRealmeSeekbar() {
        return this.slider;
    }

    public final void setVolume(int paramInt) {
        // Zero alone picks the muted bitmap; any other level, negative included, picks the active
        // one.
        getImg().setImageBitmap(paramInt == 0 ? this.mutedBitmap : this.activeBitmap);
        getRealmeSeekbar().setPos(paramInt);
    }
}
