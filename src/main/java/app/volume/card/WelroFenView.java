/*
 * Volume card that pairs a full-width MaskedSeekbar with a mute or volume icon. It uses the same
 * white, rounded, black-bordered background as IconCardView, sized from the screen width. The
 * constructor sizes both children from size and padding, and setVolume keeps the icon and the
 * slider in step with one value.
 */
package app.volume.card;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import ui.draw.MaskedSeekbar;

@SuppressLint("ViewConstructor")
public final class WelroFenView extends CardView {

    public final MaskedSeekbar seekbar;
    public final ImageView imageView;
    public Bitmap volumeBitmap;
    /**
     * Both bitmaps start null, and callers assign them before calling setVolume so the icon has an
     * image to show.
     */
    public Bitmap muteBitmap;

    @SuppressLint("ClickableViewAccessibility")
    public WelroFenView(Context context, int size, int padding) {
        super(context, null);
        final GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius((context.getResources().getDisplayMetrics().widthPixels / 50) * 3);
        gradientDrawable.setStroke((int) ((0.5f * context.getResources().getDisplayMetrics().widthPixels) / 100), Color.parseColor("#000000"));
        gradientDrawable.setColor(Color.parseColor("#FFFFFF"));
        setBackground(gradientDrawable);

        // The slider spans the full width. Its height is 2.75 × size,
        // truncated; size 100 gives 275.
        ViewGroup.MarginLayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (size * 2.75));
        seekbar = new MaskedSeekbar(context);
        // The top margin is twice padding; padding 30 leaves 60 px above the slider.
        layoutParams.setMargins(0, padding * 2, 0, 0);
        addView(seekbar, layoutParams);

        imageView = new ImageView(context);
        // The icon is a square of size / 1.5, truncated; size 100 gives 66 px. It sits at the
        // bottom centre with padding / 2 below it.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (size / 1.5), (int) (size / 1.5));
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        params.setMargins(0, 0, 0, padding / 2);
        addView(imageView, params);
    }

    public MaskedSeekbar getAndroidSeekbar() {
        return seekbar;
    }

    public ImageView getImg() {
        return imageView;
    }

    public void setVolume(int newVolume) {
        // Zero picks the mute bitmap; any other value, negatives included, picks the volume
        // bitmap.
        imageView.setImageBitmap(newVolume == 0 ? muteBitmap : volumeBitmap);
        seekbar.setPos(newVolume);
    }
}
