/*
 * Stacks a full-width slider near the top of a black card and a square icon near the bottom.
 * setVolume keeps the two in step by moving the slider and swapping between two bitmaps that the
 * caller supplies.
 */
package app.ui.card;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import view.paint.PaintSeekbarView;

@SuppressLint(value={"ViewConstructor"})
public final class VolumeSliderCard
extends CardView {
    public final ImageView icon;
    public Bitmap offBitmap;
    public Bitmap onBitmap;
    public final PaintSeekbarView seekbar;

    @SuppressLint(value={"ClickableViewAccessibility"})
    public VolumeSliderCard(Context context, int size, int spacing) {
        super(context, null);
        // The slider is 2.5 icon sizes tall and pushed down by twice the
        // spacing.
        ViewGroup.MarginLayoutParams marginLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)(size * 2.5));
        marginLayoutParams.setMargins(0, spacing * 2, 0, 0);
        this.seekbar = new PaintSeekbarView(context);
        this.setCardBackgroundColor(Color.parseColor("#000000"));
        this.addView(this.seekbar, marginLayoutParams);
        this.icon = new ImageView(context);
        FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(size, size);
        iconParams.gravity = 81;
        iconParams.setMargins(0, 0, 0, spacing / 3);
        this.addView(this.icon, iconParams);
    }

    public ImageView getImg() {
        return this.icon;
    }

    public PaintSeekbarView getRealmeSeekbar() {
        return this.seekbar;
    }

    // Picks offBitmap only at exactly 0; the constructor sets neither bitmap, so the caller
    // assigns both first.
    public void setVolume(int volume) {
        this.icon.setImageBitmap(volume == 0 ? this.offBitmap : this.onBitmap);
        this.seekbar.setPos(volume);
    }
}
