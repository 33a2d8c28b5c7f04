/*
 * Draws a vertical volume slider: a 10-pixel-wide rounded track centred horizontally, a fill that
 * rises from the bottom in proportion to progress/max, and an optional thumb bitmap that sits on
 * the top edge of the fill. The paints and the bitmap are created once in the constructor and
 * reused on every draw. Progress, max and radius come from VolumeSlider.
 */
package app.volume10;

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

public final class ProgressSliderView extends VolumeSlider {
    public Paint trackPaint, progressPaint;
    public Bitmap thumb;

    public ProgressSliderView(final Context context) {
        super(context);
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStyle(Paint.Style.FILL);
        progressPaint = Helpers.createColoredPaint("#000000", trackPaint, Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.FILL);
        // setColor replaces whatever colour the helper applied, so the fill is drawn in this
        // green.
        progressPaint.setColor(Color.parseColor("#00FF47"));
        // onDraw checks this bitmap for null, so a failed load only hides the thumb.
        thumb = ThemeBitmaps.loadBitmap(getContext(), "thumb_theme", "thumb_windows_2");

    }

    @SuppressLint("DrawAllocation")
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int progressPos;

        RectF r_1 = new RectF((getWidth() >> 1) - 5, getHeight() / 10, (getWidth() >> 1) + 5, getHeight() - getHeight() / 10);
        canvas.drawRoundRect(r_1, radius, radius, trackPaint);

        // Measures the gap between the top of the track and the top of the fill, over a travel of
        // 80% of the height, using integer math, so max must be non-zero. Example: height 500 with
        // progress 25 of 100 gives 400 - 100 = 300, so the fill runs from y = 50 + 300 = 350 to
        // 450.
        progressPos = getHeight() - getHeight() / 5 - ((getHeight() - getHeight() / 5) * progress / max);
        r_1 = new RectF((getWidth() >> 1) - 5, getHeight() / 10 + progressPos, (getWidth() >> 1) + 5, getHeight() - getHeight() / 10);
        canvas.drawRoundRect(r_1, radius, radius, progressPaint);

        // pos_1 and pos_2 put half of (width - height/10) above and half below the fill top.
        // Example: width 100, height 500 gives -25 and 25, so the thumb spans 25 px on each side
        // of the fill top and runs from x = 15 to 85.
        int pos_1 = -(getWidth() - getHeight() / 10) / 2;
        int pos_2 = -(getWidth() - getHeight() / 10) / 2 + (getWidth() - getHeight() / 10);
        int pos_3 = progressPos + pos_1;
        int pos_4 = progressPos + pos_2;

        if (thumb != null) {
            canvas.drawBitmap(thumb, null, new RectF((getWidth() >> 2) - 10, getHeight() / 10 + pos_3, (getWidth() * 3 >> 2) + 10, getHeight() / 10 + pos_4), null);
        }

    }
}
