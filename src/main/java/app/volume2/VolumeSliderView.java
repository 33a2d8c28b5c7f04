/*
 * Draws a vertical volume slider: a 10-pixel track centred horizontally, a coloured fill from the
 * current position down to the bottom, and a thumb bitmap centred on the top edge of the fill.
 * progress, max and radius come from VolumeSlider, and every onDraw call rebuilds all shapes from
 * the current view size.
 */
package app.volume2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import animation.Helpers;
import app.prefs.ThemeBitmaps;
import app.view2.VolumeSlider;

public final class VolumeSliderView extends VolumeSlider {
    public Paint trackPaint;
    public Paint thumbPaint;
    public Bitmap thumbBitmap;

    public VolumeSliderView(Context context) {
        super(context);

        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStyle(Paint.Style.FILL);

        // Despite its name, thumbPaint colours the progress fill in #FF006A; the thumb itself is
        // drawn from thumbBitmap.
        thumbPaint = Helpers.createColoredPaint("#000000", trackPaint, 1);
        thumbPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setColor(Color.parseColor("#FF006A"));

        thumbBitmap = ThemeBitmaps.loadBitmap(getContext(), "thumb_theme", "thumb_windows_9");
    }



    @Override
    @SuppressLint("DrawAllocation")
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Draw full bar
        RectF backgroundBar = new RectF(
                (getWidth() >> 1) - 5,
                getHeight() / 10,
                (getWidth() >> 1) + 5,
                getHeight() - getHeight() / 10
        );
        canvas.drawRoundRect(backgroundBar, radius, radius, trackPaint);

        // Handle progress
        int thumbHeight = (getHeight() - getHeight() / 5)
                - (getHeight() - getHeight() / 5) * progress / max;

        // Track and fill cover the middle 80 percent of the height, and thumbHeight is the empty
        // part above the fill. With height 500, progress 70 and max 100: 400 - 280 = 120, so the
        // fill runs from 170 to 450. max has to be non-zero, or the integer division throws.
        RectF progressBar = new RectF(
                (getWidth() >> 1) - 5,
                thumbHeight + getHeight() / 10,
                (getWidth() >> 1) + 5,
                getHeight() - getHeight() / 10
        );
        canvas.drawRoundRect(progressBar, radius, radius, thumbPaint);


        // The thumb is (width - height/10) tall and centred on the fill's top edge. With width 100
        // and height 500 it is 50 tall and spans 145 to 195 around 170, and 15 to 85 across.
        int y = -(getWidth() - getHeight() / 10) / 2;
        int y2 = y + getWidth() - getHeight() / 10;

        y += thumbHeight;
        y2 += thumbHeight;

        // When thumbBitmap is null, only the track and the fill are drawn.
        if (thumbBitmap != null) {
            canvas.drawBitmap(
                    thumbBitmap,
                    null,
                    new RectF(
                            (getWidth() >> 2) - 10,
                            getHeight() / 10 + y, (getWidth() * 3 >> 2) + 10,
                            getHeight() / 10 + y2
                    ),
                    null
            );
        }
    }
}
