/*
 * Draws a vertical volume slider: a thin centered track, a rounded bar filled up from the bottom
 * to the current progress, a thumb bitmap at the bar's top and an optional icon in the bottom
 * square. progress and max come from VolumeSlider, and each draw recomputes the geometry from the
 * view's size.
 */
package app.ui.panel2;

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

public final class ThumbPanelView extends VolumeSlider {
    public Paint backgroundPaint1, backgroundPaint2, progressPaint, iconPaint, strokePaint;
    public Bitmap thumbBitmap, icon;

    public ThumbPanelView(Context context) {
        super(context);
        radius = ThemeBitmaps.dp(35);
        progress = 60;
        backgroundPaint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint1.setStyle(Paint.Style.FILL);

        backgroundPaint2 = Helpers.createColoredPaint("#333333", backgroundPaint1, Paint.ANTI_ALIAS_FLAG);
        backgroundPaint2.setStyle(Paint.Style.FILL);
        backgroundPaint2.setColor(Color.TRANSPARENT);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.FILL);
        iconPaint = Helpers.createColoredPaint("#FF005C", progressPaint, Paint.ANTI_ALIAS_FLAG);
        iconPaint.setStyle(Paint.Style.FILL);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);

        thumbBitmap = ThemeBitmaps.loadBitmap(getContext(), "thumb_theme", "thumb_android_12_1");
    }

    @Override
    @SuppressLint("DrawAllocation")
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRoundRect(getWidth() / 2 - 5, 50, getWidth() / 2 + 5, getHeight() - 50, getWidth() / 2, getWidth() / 2, backgroundPaint1);
        // Bar top in pixels: for height 600, width 100, progress 60 and max 100 it is 600 - 360 =
        // 240. The clamp keeps at least one width-high square filled, so progress 0 gives 500
        // rather than 600. max must be nonzero.
        int likeY = getHeight() - getHeight() * progress / max;
        if (likeY > getHeight() - getWidth()) likeY = getHeight() - getWidth();
        canvas.drawRoundRect(0, likeY, getWidth(), getHeight(), radius, radius, progressPaint);
        // The eighth-width terms cancel, so x equals likeY and z is likeY plus the width: the
        // thumb fills a square at the bar's top.
        int x = likeY + getWidth() / 8 - (getWidth() / 8);
        final int y = x + (getWidth() / 2), z = y + (getWidth() / 2);
        if (thumbBitmap != null) {
            canvas.drawBitmap(thumbBitmap, null, new RectF(0, x, getWidth(), z), iconPaint);
        }
        // The icon box is the bottom square inset by a quarter width on each side, for example 25
        // to 75 across and 525 to 575 down for a 100 by 600 view.
        if (icon != null) {
            canvas.drawBitmap(icon, null, new RectF(getWidth() >> 2, getHeight() - getWidth() + (getWidth()>>2),
                    getWidth() * 3 >> 2, getHeight() - (getWidth()>>2)), strokePaint);
        }
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }
}
