/*
 * Volume card that stacks three children in a white frame: a numeric label at the top centre, a
 * VolumeSliderView centred in the middle, and a mute or volume icon at the bottom. setVolume keeps
 * the label, the icon and the slider in step with one value.
 */
package app.volume.light;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.volume19.VolumeSliderView;

@SuppressLint("ViewConstructor")
public final class TextWelroFen extends CardView {

    public final VolumeSliderView seekbarTheme;
    public final ImageView imageView;
    public final TextView textView;
    public Bitmap volumeBitmap;
    /**
     * Both bitmaps start null; setVolume shows the mute bitmap for zero and the volume bitmap
     * otherwise, so callers assign both first.
     */
    public Bitmap muteBitmap;

    @SuppressLint("ClickableViewAccessibility")
    public TextWelroFen(Context context, int size) {
        super(context, null);
        setCardBackgroundColor(Color.parseColor("#ffffff"));
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#000000"));
        // The label box is a size / 2 square; size 100 gives 50 by 50.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size / 2, size / 2);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        addView(textView, params);

        // Slider height is (size / 2) × 2 + size × 2 with integer division, so size 100 gives 300
        // but odd size 101 gives 302.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (size / 2) * 2 + size * 2);
        layoutParams.gravity = Gravity.CENTER;
        seekbarTheme = new VolumeSliderView(context);
        addView(seekbarTheme, layoutParams);

        imageView = new ImageView(context);
        FrameLayout.LayoutParams params3 = new FrameLayout.LayoutParams(size / 2, size / 2);
        params3.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        // The 25 px bottom gap is fixed and does not scale with size.
        params3.setMargins(0, 0, 0, 25);
        addView(imageView, params3);
    }

    public ImageView getImg() {
        return imageView;
    }

    public VolumeSliderView getSeekbarTheme() {
        return seekbarTheme;
    }

    public TextView getTextView() {
        return textView;
    }

    public void setVolume(int newVolume) {
        imageView.setImageBitmap(newVolume == 0 ? muteBitmap : volumeBitmap);
        // The label shows the raw number, for example 0 when muted.
        textView.setText(String.valueOf(newVolume));
        seekbarTheme.setPos(newVolume);
    }
}
