/*
 * Draws a vertical level slider on top of VolumeSlider's own drawing. A full-size rounded track is
 * drawn first, then a second rounded rect from the current level down to the bottom. Both use
 * VolumeSlider's radius, and the paints are built once in the constructor.
 */
package com.welnotix.customvolume.volumecontrol.volume.BaseView.BaseThemeVolume.theme.T11;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import app.view2.VolumeSlider;

/**
 * The vertical slider of app.card2.VerticalWelroFen: a dark rounded track with a green fill rising
 * from the bottom to the current position.
 */
public final class SeekbarVerT11 extends VolumeSlider {
    public Paint trackPaint;
    public Paint fillPaint;

    public SeekbarVerT11(Context context) {
        super(context);
        // Both paints are created here, not in onDraw, so each frame allocates only the two
        // rectangles.
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStyle(Paint.Style.FILL);
        trackPaint.setColor(Color.parseColor("#3A3A3A"));
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor("#4CAF50"));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The parent's drawing runs first, and the track and fill are painted over it.
        super.onDraw(canvas);
        // The fill's top is at height * (1 - progress / max); max must be nonzero.
        canvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, trackPaint);
        // Integer maths, multiplying before dividing: with height 300, progress 40 and max 100,
        // 300 * 40 / 100 = 120, so top is 180 and the fill covers the lower 120 px.
        int top = getHeight() - getHeight() * progress / max;
        canvas.drawRoundRect(new RectF(0, top, getWidth(), getHeight()), radius, radius, fillPaint);
    }
}
