/*
 * Draws a narrow vertical track, a fill rising from the bottom and an optional thumb bitmap, all
 * on top of VolumeSlider's own drawing. The fill's top and the thumb's position both come from one
 * value, pos, computed from progress, max and the view height. Paints and the thumb are prepared
 * once in the constructor, while the rectangles are rebuilt on every draw.
 */
package com.welnotix.customvolume.volumecontrol.volume.BaseView.BaseThemeVolume.theme.T3.theme.T6;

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

/**
 * The slider of ui.volume.dark.WelroFen: a thin track with a pink fill and a thumb bitmap, drawn
 * like the other themes' vertical sliders.
 */
public final class T3SeekbarTheme6 extends VolumeSlider {
    public Paint trackPaint;
    public Paint fillPaint;
    public Bitmap thumbBitmap;

    public T3SeekbarTheme6(Context context) {
        super(context);
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStyle(Paint.Style.FILL);
        // Whatever colour createColoredPaint gives fillPaint is replaced two lines later by
        // setColor.
        fillPaint = Helpers.createColoredPaint("#5A585C", trackPaint, Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor("#FF4F9A"));
        // onDraw skips the thumb while this is null and then draws only the track and the fill.
        thumbBitmap = ThemeBitmaps.loadBitmap(getContext(), "thumb_theme", "thumb_windows_6");
    }

    /**
     * Three RectF objects are allocated on every draw; the lint warning for that is suppressed.
     */
    @Override
    @SuppressLint("DrawAllocation")
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A 10 px track, centered horizontally and inset by a tenth of the height at top and
        // bottom; the fill rises from the bottom to the current position. max must be nonzero.
        RectF trackRect = new RectF(getWidth() / 2 - 5, getHeight() / 10, getWidth() / 2 + 5, getHeight() - getHeight() / 10);
        canvas.drawRoundRect(trackRect, radius, radius, trackPaint);
        // pos is the fill's distance below the track's top over a length of height minus height/5.
        // With height 500, progress 50 and max 100: 500 - 100 - 400 * 50 / 100 = 200, so the fill
        // starts at 50 + 200 = 250 px and ends at 450.
        int pos = getHeight() - getHeight() / 5 - (getHeight() - getHeight() / 5) * progress / max;
        // At progress 0, pos equals the track length and the fill shrinks to nothing; at progress
        // equal to max, pos is 0 and the fill matches the track.
        RectF fillRect = new RectF(getWidth() / 2 - 5, getHeight() / 10 + pos, getWidth() / 2 + 5, getHeight() - getHeight() / 10);
        canvas.drawRoundRect(fillRect, radius, radius, fillPaint);
        // The thumb box is (width - height/10) tall and centered on the fill's top edge.
        int thumbTop = pos - (getWidth() - getHeight() / 10) / 2;
        // For width 100, height 500 and pos 200, the box is 50 px tall, so thumbTop is 175 and
        // thumbBottom is 225. Both are shifted down by height/10 when drawn.
        int thumbBottom = thumbTop + getWidth() - getHeight() / 10;
        if (thumbBitmap != null) {
            // The thumb spans from a quarter of the width minus 10 to three quarters plus 10. The
            // null source rect scales the whole bitmap into that box, and the height/10 offset
            // lines it up with the track's inset top.
            canvas.drawBitmap(thumbBitmap, null, new RectF(getWidth() / 4 - 10, getHeight() / 10 + thumbTop, getWidth() * 3 / 4 + 10, getHeight() / 10 + thumbBottom), null);
        }
    }
}
