/*
 * Draws a vertical slider on top of VolumeSlider's own drawing: a thin base track, an accent fill
 * rising from the bottom in proportion to progress over max, and a thumb bitmap centred on the top
 * edge of the fill.
 */
package app.control;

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

public final class VerticalSliderView extends VolumeSlider {
    public Paint basePaint;
    public Paint accentPaint;

    public Bitmap thumbBitmap;

    public VerticalSliderView(Context context) {
        super(context);
        basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        basePaint.setStyle(Paint.Style.FILL);
        accentPaint = Helpers.createColoredPaint("#000000", basePaint, 1);
        accentPaint.setStyle(Paint.Style.FILL);
        accentPaint.setColor(Color.parseColor("#31DAFF"));
        thumbBitmap = ThemeBitmaps.loadBitmap(getContext(), "thumb_theme", "thumb_windows_1");
    }

    @SuppressLint("DrawAllocation")
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF rectF = new RectF((getWidth() >> 1) - 5, getHeight() / 10, (getWidth() >> 1) + 5, getHeight() - getHeight() / 10);
        canvas.drawRoundRect(rectF, radius, radius, basePaint);
        int val1 = getHeight() - getHeight() / 5;
        // The track spans height/10 to height*9/10. For height 200, width 60, progress 25 and max
        // 100, val1 is 160 and val2 is 120, so the fill runs from 140 to 180, a quarter of the
        // track. max must not be zero.
        int val2 = val1 - (getHeight() - getHeight() / 5) * progress / max;
        RectF rectF1 = new RectF((getWidth() >> 1) - 5, getHeight() / 10 + val2, (getWidth() >> 1) + 5, getHeight() - getHeight() / 10);
        canvas.drawRoundRect(rectF1, radius, radius, accentPaint);
        // The thumb is width - height/10 tall and centred on the top of the fill. In the example
        // val3 is 100 and val4 is 140, so the thumb spans 120 to 160. A null bitmap skips the
        // thumb.
        int val3 = (-(getWidth() - getHeight() / 10) / 2) + val2;
        int val4 = (getWidth() - getHeight() / 10) + val3;
        if (thumbBitmap != null) {
            canvas.drawBitmap(thumbBitmap, null, new RectF((getWidth() >> 2) - 10, getHeight() / 10 + val3, (getWidth() * 3 >> 2) + 10, getHeight() / 10 + val4), null);
        }
    }
}
