/*
 * Builds a dark card that shows one stream's level three ways: a white number label at the top, a
 * VolumeBarView in the centre and an on/off icon at the bottom. Every child is sized from the one
 * size argument, and setVolume updates all three from a single level so they show the same value
 * after each call.
 */
package app.ui.ralvevel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.ui.volume3.VolumeBarView;

/**
 * A #1C1C1C card stacking a white level label at the top, the bar in the middle and the stream
 * icon at the bottom.
 */
@SuppressLint("ViewConstructor")
public final class DarkWelroFen extends CardView {

    public final VolumeBarView seekbarTheme;
    public final ImageView imageView;
    public final TextView textView;
    /**
     * Both bitmaps are null until the caller assigns them; setVolume picks one on each call, so
     * they must be assigned before the first setVolume for the icon to show an image.
     */
    public Bitmap onBitmap;
    public Bitmap offBitmap;

    public DarkWelroFen(Context context, int size) {
        super(context, null);
        setCardBackgroundColor(Color.parseColor("#1C1C1C"));

        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        // The label and the icon are squares of size/2.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size / 2, size / 2);
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        addView(textView, params);

        // The bar is as tall as the label and the icon plus twice size, centered between them.
        params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (size / 2) * 2 + size * 2);
        params.gravity = Gravity.CENTER;
        seekbarTheme = new VolumeBarView(context);
        addView(seekbarTheme, params);

        imageView = new ImageView(context);
        params = new FrameLayout.LayoutParams(size / 2, size / 2);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // The 25 px bottom margin is fixed, so it does not grow with size.
        params.setMargins(0, 0, 0, 25);
        addView(imageView, params);
    }

    public ImageView getImg() {
        return imageView;
    }

    public VolumeBarView getSeekbarTheme() {
        return seekbarTheme;
    }

    public TextView getTextView() {
        return textView;
    }

    public void setVolume(int volume) {
        // 0 shows offBitmap and any other level onBitmap; the label shows the raw level.
        imageView.setImageBitmap(volume == 0 ? offBitmap : onBitmap);
        textView.setText(String.valueOf(volume));
        seekbarTheme.setPos(volume);
    }
}
