/*
 * Builds a white card that stacks three children in its frame: a number label pinned to the top, a
 * BarSlider centred in the middle and an icon pinned to the bottom. setVolume keeps all three
 * consistent from one level, choosing between two bitmaps the caller assigns to the public fields
 * beforehand.
 */
package app.volume.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.slider.BarSlider;

@SuppressLint("ViewConstructor")
public final class WelroFen extends CardView {
    public final ImageView iconView;
    public final BarSlider seekbar;
    public final TextView valueText;
    public Bitmap volumeBitmap;
    public Bitmap muteBitmap;

    @SuppressLint("ClickableViewAccessibility")
    public WelroFen(Context context, int containerSize) {
        super(context,null);

        // The label and the icon are both squares of half containerSize. For example,
        // containerSize 120 gives 60-pixel boxes.
        int iconSize = containerSize / 2;

        // Value text at the top
        valueText = new TextView(context);
        valueText.setGravity(Gravity.CENTER);
        valueText.setTextColor(Color.parseColor("#333333"));

        FrameLayout.LayoutParams valueParams = new FrameLayout.LayoutParams(iconSize, iconSize);
        // The 25-pixel top margin here and the bottom margin on the icon are raw pixels and are
        // not scaled by density.
        valueParams.setMargins(0, 25, 0, 0);
        valueParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        addView(valueText, valueParams);

        // The slider is iconSize*2 + containerSize*2 tall. For containerSize 120 that is 120 + 240
        // = 360 pixels, three times the container size, which holds whenever containerSize is
        // even.
        FrameLayout.LayoutParams seekParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, iconSize * 2 + containerSize * 2);
        seekParams.setMargins(0,0,0,0);
        seekParams.gravity = Gravity.CENTER;
        seekbar = new BarSlider(context);
        setCardBackgroundColor(Color.parseColor("#ffffff"));
        addView(seekbar, seekParams);

        iconView = new ImageView(context);
        FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(iconSize, iconSize);
        iconParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        iconParams.setMargins(0,0,0,25);
        addView(iconView, iconParams);
    }

    public ImageView getImg() {
        return iconView;
    }

    public TextView getTextView(){ return valueText; }

    public BarSlider getWindowSeekbar() {
        return seekbar;
    }

    public void setVolume(int level) {
        // Level 0 picks muteBitmap, and any other level picks volumeBitmap. If the chosen field
        // has not been assigned, setImageBitmap(null) clears the icon.
        iconView.setImageBitmap(level == 0 ? muteBitmap : volumeBitmap);
        valueText.setText(String.valueOf(level));
        seekbar.setPos(level);
    }
}
