/*
 * Paints a track, a level fill and an optional icon over VolumeSlider's own drawing, using the
 * inherited progress and max; setIcon swaps the bitmap and requests a redraw.
 */
package sliders;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import app.view2.VolumeSlider;

/**
 * Vertical slider of the yellow theme: a dark track, a yellow fill rising from the bottom and the
 * stream's icon near the bottom.
 */
public final class IconSlider extends VolumeSlider {
    public Bitmap icon;
    public final Paint trackPaint;
    public final Paint barPaint;
    public final Paint iconPaint;

    public IconSlider(Context context) {
        super(context);
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStyle(Paint.Style.FILL);
        trackPaint.setColor(Color.parseColor("#5C4500"));
        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setColor(Color.parseColor("#FCC01D"));
        iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        iconPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Order matters: the track goes down first, then the fill over it, then the icon on top of
        // both.
        canvas.drawRect(0, 0, getWidth(), getHeight(), trackPaint);
        // The fill rises from the bottom in proportion to progress/max.
        canvas.drawRect(0, getHeight() - (getHeight() * progress / max), getWidth(), getHeight(), barPaint);
        // Width 80 and height 400 give a rect with left 20, top 340, right 60 and bottom 380, a
        // 40-pixel square; the null source draws the whole bitmap scaled into it.
        if (icon != null) {
            // The icon sits in a square of half the width, inset a quarter width from the bottom.
            canvas.drawBitmap(icon, null, new RectF(getWidth() >> 2, getHeight() - getWidth() + (getWidth() >> 2), getWidth() * 3 >> 2, getHeight() - (getWidth() >> 2)), iconPaint);
        }
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
        // invalidate() schedules onDraw, so a new icon appears without waiting for a progress
        // change.
        invalidate();
    }
}
