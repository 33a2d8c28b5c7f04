/*
 * Builds a white card that shows one stream's level three ways: a number label at the top, a
 * VolumeSliderView in the centre and an on/off icon at the bottom. The constructor sizes all three
 * from one size value, and setVolume keeps them in step by updating every child from a single
 * level.
 */
package app.theme;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.volume2.VolumeSliderView;

/**
 * A white card stacking a black level label at the top, the slider in the middle and the stream
 * icon at the bottom.
 */
@SuppressLint("ViewConstructor")
public final class ThemeSeekbar extends CardView {

    public final VolumeSliderView seekbarTheme;
    public final ImageView imageView;
    public final TextView textView;
    /**
     * Both bitmaps stay null until the caller assigns them, and setVolume reads them on every
     * call, so a new assignment shows at the next setVolume.
     */
    public Bitmap onIcon;
    public Bitmap offIcon;

    public ThemeSeekbar(Context context, int size) {
        super(context, null);
        setCardBackgroundColor(Color.WHITE);

        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.BLACK);
        // The label and the icon are squares of size/2.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size / 2, size / 2);
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        addView(textView, params);

        // The slider is as tall as the label and the icon plus twice size, centered between them.
        params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (size / 2) * 2 + size * 2);
        params.gravity = Gravity.CENTER;
        seekbarTheme = new VolumeSliderView(context);
        addView(seekbarTheme, params);

        imageView = new ImageView(context);
        params = new FrameLayout.LayoutParams(size / 2, size / 2);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // The fixed 25 px bottom margin lifts the icon off the bottom edge and does not scale with
        // size.
        params.setMargins(0, 0, 0, 25);
        addView(imageView, params);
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

    public void setVolume(int volume) {
        // 0 shows offIcon and any other level onIcon; the label shows the raw level.
        imageView.setImageBitmap(volume == 0 ? offIcon : onIcon);
        textView.setText(String.valueOf(volume));
        seekbarTheme.setPos(volume);
    }
}
