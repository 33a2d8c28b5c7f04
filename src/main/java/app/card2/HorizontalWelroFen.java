/*
 * Transparent, flat card that lays out a volume icon and a slider side by side. setVolume moves
 * the slider and picks which of the two bitmap fields the icon shows.
 */
package app.card2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import ui.SliderView;

/**
 * 水平音量条
 */
public final class HorizontalWelroFen extends CardView {

    public final ImageView icon;
    public final SliderView seekBar;
    /**
     * setVolume passes these bitmaps to the icon as they are, so assign both before the first
     * call.
     */
    public Bitmap onBitmap;

    public Bitmap offBitmap;

    public HorizontalWelroFen(Context context, int leftMargin, int rightMargin) {
        super(context, null);

        setCardBackgroundColor(Color.TRANSPARENT);
        setRadius(0.0f);
        setElevation(0.0f);

        icon = new ImageView(context);
        // The icon is leftMargin wide and full height, and gravity 3 pins it to the left edge.
        FrameLayout.LayoutParams volLP = new FrameLayout.LayoutParams(leftMargin, ViewGroup.LayoutParams.MATCH_PARENT);
        volLP.gravity = 3;
        addView(icon, volLP);

        seekBar = new SliderView(context);
        // The slider is three times leftMargin wide and full height (-1), pinned right by gravity
        // 5 and inset by rightMargin. With leftMargin 40 it is 120 wide.
        FrameLayout.LayoutParams skLP = new FrameLayout.LayoutParams((leftMargin * 3), -1);
        skLP.setMargins(0, 0, rightMargin, 0);
        skLP.gravity = 5;
        addView(seekBar, skLP);
    }

    public ImageView getImg() {
        return icon;
    }

    public SliderView getSk() {
        return seekBar;
    }

    /**
     * 设置音量
     *
     * @param volume 音量
     */
    public void setVolume(int volume) {
        // offBitmap shows only at volume 0; every other value shows onBitmap.
        icon.setImageBitmap(volume == 0 ? offBitmap : onBitmap);
        seekBar.setPos(volume);
    }
}
