/*
 * Draws a bar that fills the whole view and a darker fill that rises from the bottom in proportion
 * to progress/max. An optional icon, set through setIcon, is drawn near the bottom. The
 * constructor builds three paints, each passed to Helpers.createColoredPaint together with the
 * previous paint.
 */
package ui.icon;

import animation.Helpers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import app.view2.VolumeSlider;

public final class IconBarView extends VolumeSlider {
    public Bitmap icon;
    public Paint basePaint, fillPaint, iconPaint;

    public IconBarView(final Context context) {
        super(context);
        basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        basePaint.setStyle(Paint.Style.FILL);
        fillPaint = Helpers.createColoredPaint("#333333", basePaint, Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        iconPaint = Helpers.createColoredPaint("#ffffff", fillPaint, Paint.ANTI_ALIAS_FLAG);
        iconPaint.setStyle(Paint.Style.FILL_AND_STROKE);

    }

    @SuppressLint("DrawAllocation")
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0f, 0f, getWidth(), getHeight(), basePaint);
        // Computes the fill top in integer math. Example: height 400, progress 30, max 100 gives
        // 400 - 12000/100 = 280.
        canvas.drawRect(0, getHeight() - getHeight() * progress / max, getWidth(), getHeight(), fillPaint);
        if (icon != null) {
            // Draws the icon in a square of side width/2, centred horizontally, with its bottom
            // edge width/4 above the view's bottom. Example: width 80, height 400 gives x 20 to 60
            // and y 340 to 380.
            canvas.drawBitmap(icon, null, new RectF(getWidth() >> 2,
                    (getHeight() - getWidth()) + (getWidth() >> 2),
                    getWidth() * 3 >> 2,
                    getHeight() - (getWidth() >> 2)), iconPaint);
        }

    }

    /**
     * null is accepted, and onDraw then skips the icon; no invalidate is issued here, so a change
     * shows on the next draw.
     */
    public void setIcon(final Bitmap icon) {
        this.icon = icon;
    }
}
