/*
 * Builds a card styled like ImageCard that holds a VolumeMeterView over most of its height and a
 * small icon near the bottom. setVolume keeps the two in step: it picks the on or off bitmap by
 * whether the volume is zero, then moves the meter to that value.
 */
package cardview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import ui.meter.VolumeMeterView;

public final class VolumeCard extends CardView {
    public final ImageView imageView;

    @SuppressLint("ClickableViewAccessibility")
    public VolumeCard(Context context, int point, int margins) {
        super(context, (AttributeSet) null);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius((float) (context.getResources().getDisplayMetrics().widthPixels / 50 * 3));
        drawable.setStroke((int) (((float) context.getResources().getDisplayMetrics().widthPixels * 0.5f) / (float) 100), Color.parseColor("#2276DF"));
        drawable.setColor(Color.parseColor("#000000"));
        setBackground(drawable);
        // The height is 3.5 times point using integer halves, so point 100
        // gives 300 + 50 = 350 px.
        LayoutParams seekParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (point * 3) + (point / 2));
        VolumeMeterView volumeMeterView = new VolumeMeterView(context);
        this.seekbar = volumeMeterView;
        addView(volumeMeterView, seekParams);
        this.imageView = new ImageView(context);
        // The icon is a square of point / 1.5, truncated, so point 100 gives 66 px on each side.
        LayoutParams imgParams = new LayoutParams((int) (((double) point) / 1.5d), (int) (((double) point) / 1.5d));
        imgParams.gravity = 81;
        // Only the bottom margin is set, half of margins, so margins 25 gives 12 px.
        imgParams.setMargins(0, 0, 0, margins / 2);
        addView(this.imageView, imgParams);
    }

    public final VolumeMeterView seekbar;
    /**
     * Both bitmaps start null and must be assigned before setVolume is called, or the icon is set
     * to null.
     */
    public Bitmap onBitmap;
    public Bitmap offBitmap;

    public final VolumeMeterView getAndroidSeekbar() {
        return this.seekbar;
    }

    public final ImageView getImg() {
        return this.imageView;
    }

    /**
     * Zero selects offBitmap; any other value, negatives included, selects onBitmap.
     */
    public final void setVolume(final int volume) {
        if (volume == 0) {
            this.imageView.setImageBitmap(this.offBitmap);
        } else {
            this.imageView.setImageBitmap(this.onBitmap);
        }
        this.seekbar.setPos(volume);
    }
}
