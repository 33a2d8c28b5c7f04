/*
 * A card that stacks a custom-drawn slider under an icon. The slider paints only a filled
 * rectangle from the bottom up to its level. setVolume keeps the icon in step with the level by
 * swapping between the on and off bitmaps. The caller must assign onBitmap and offBitmap before
 * calling setVolume, or the icon is cleared. getAndroidSeekbar and getImg give the owning panel
 * access to both views for further setup.
 */
package widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import app.view2.VolumeSlider;

/**
 * Theme 0's slider card: a slider filling the card, whose level rises from the bottom in a light
 * green, and the stream's icon pinned to the bottom centre. x is the card width.
 */
@SuppressLint("ViewConstructor")
public final class VolumeSliderView extends CardView {

    /**
     * Null until the owning panel assigns it; setVolume shows it at every position except 0.
     */
    public Bitmap onBitmap;

    public Bitmap offBitmap;

    public final VolumeSlider seekbar;

    public final ImageView icon;

    public VolumeSliderView(Context context, int x, int margin) {
        super(context, null);
        setCardBackgroundColor(Color.WHITE);

        // Made once and captured by the anonymous slider, so onDraw allocates no paint per frame.
        final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        fill.setColor(Color.parseColor("#A6CBA8"));
        this.seekbar = new VolumeSlider(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                // The fill top is derived in float to avoid integer truncation. For example,
                // height 300, progress 5 and max 15 give 300 - 100 = 200, so the bottom 100 pixels
                // fill. At 0 nothing is drawn, and at max the whole card fills.
                float top = getHeight() - (float) getHeight() * progress / max;
                // super.onDraw is not called, so this rectangle is all the slider draws.
                canvas.drawRect(0, top, getWidth(), getHeight(), fill);
            }
        };
        addView(this.seekbar, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        this.icon = new ImageView(context);
        // The icon is a square half the card width: x of 120 gives a 60 by 60 icon, raised margin
        // pixels above the bottom edge.
        FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(x / 2, x / 2);
        iconParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
        iconParams.setMargins(0, 0, 0, margin);
        addView(this.icon, iconParams);
    }

    public VolumeSlider getAndroidSeekbar() {
        return this.seekbar;
    }

    public ImageView getImg() {
        return this.icon;
    }

    /** Moves the slider to pos; offBitmap shows at 0 and onBitmap otherwise. */
    public void setVolume(int pos) {
        // The icon is chosen before the position is applied, so anything the slider does in setPos
        // already sees the matching icon.
        this.icon.setImageBitmap(pos == 0 ? this.offBitmap : this.onBitmap);
        this.seekbar.setPos(pos);
    }
}
