/*
 * Volume card with a full-width GradientBarView slider and a mute or volume icon at the bottom
 * centre, both sized from size and padding. setVolume updates the icon and the slider together
 * from one value.
 */
package app.volume.dark;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import app.volume.ui4.GradientBarView;

@SuppressLint("ViewConstructor")
public final class DarkWelroFen extends CardView {

    public final GradientBarView seekbarTheme;
    public final ImageView imageView;
    /**
     * These stay null until the caller assigns them; setVolume shows the mute bitmap for zero and
     * the volume bitmap for anything else.
     */
    public Bitmap volumeBitmap;
    public Bitmap muteBitmap;

    @SuppressLint("ClickableViewAccessibility")
    public DarkWelroFen(Context context, int size, int padding) {
        super(context, null);

        // The slider spans the full width and is three times size tall, below
        // a top margin of twice the padding.
        ViewGroup.MarginLayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size * 3);
        layoutParams.setMargins(0, padding * 2, 0, 0);
        seekbarTheme = new GradientBarView(context);
        setCardBackgroundColor(Color.parseColor("#ffffff"));
        addView(seekbarTheme, layoutParams);

        imageView = new ImageView(context);
        // Example: size 100 and padding 30 give a 300 px slider with 60 px above it, and a 50 px
        // icon with 10 px below it.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size / 2, size / 2);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        params.setMargins(0, 0, 0, padding / 3);
        addView(imageView, params);
    }

    public ImageView getImg() {
        return imageView;
    }

    public GradientBarView getSeekbarTheme() {
        return seekbarTheme;
    }

    public void setVolume(int newVolume) {
        imageView.setImageBitmap(newVolume == 0 ? muteBitmap : volumeBitmap);
        // The slider position follows the same value the icon was chosen from.
        seekbarTheme.setPos(newVolume);
    }
}
