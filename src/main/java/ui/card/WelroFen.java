/*
 * Builds a card holding a SeekbarView and an icon, with the same screen-width based rounded border
 * as IconCard. setVolume keeps the two in step: it swaps between the on and off bitmaps around
 * level 0 and moves the seekbar.
 */
package ui.card;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import seekbar.SeekbarView;

@SuppressLint("ViewConstructor")
public final class WelroFen extends CardView {
    public final ImageView img;
    public final SeekbarView seekbar;
    /**
     * Both icons stay null until a caller assigns them; setVolume shows whichever one the level
     * selects.
     */
    public Bitmap onIcon, offIcon;

    @SuppressLint("ClickableViewAccessibility")
    public WelroFen(Context context, int seekH, int mBase) {
        super(context, null);

        GradientDrawable border = new GradientDrawable();
        int roundness = context.getResources().getDisplayMetrics().widthPixels / 50 * 3;
        border.setCornerRadius(roundness);
        int strokeWidth = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.5f / 100);
        border.setStroke(strokeWidth, Color.parseColor("#619765"));
        super.setBackground(border);

        // The seekbar is three times seekH tall and starts mBase below the
        // top.
        FrameLayout.LayoutParams seekParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, seekH * 3);
        seekParams.setMargins(0, mBase, 0, 0);
        this.seekbar = new SeekbarView(context);
        super.addView(this.seekbar, seekParams);

        this.img = new ImageView(context);
        double iconRatio = 1.5;
        // The icon is a square of seekH / 1.5, truncated, so seekH 90 gives 60 px. It keeps a
        // bottom margin of half mBase.
        int iconSize = (int) (seekH / iconRatio);
        FrameLayout.LayoutParams imgParams = new FrameLayout.LayoutParams(iconSize, iconSize);
        imgParams.gravity = 81;
        imgParams.setMargins(0, 0, 0, mBase / 2);
        super.addView(this.img, imgParams);
    }

    public SeekbarView getAndroidSeekbar() {
        return seekbar;
    }

    public ImageView getImg() {
        return img;
    }

    public void setVolume(int vol) {
        // Only exactly 0 picks offIcon; every other value, negatives included, picks onIcon, and
        // the same value then goes to the seekbar.
        if (vol == 0) {
            img.setImageBitmap(this.offIcon);
        } else {
            img.setImageBitmap(this.onIcon);
        }
        seekbar.setPos(vol);
    }

}
