/*
 * Draws a vertical slider as a thin rounded track centred horizontally, a full-width rounded fill
 * rising from the bottom by progress/max, and an optional icon inside the top of that fill. The
 * constructor sets the inherited radius and progress (60) and builds three paints. setIcon only
 * stores the bitmap, which onDraw uses on its next pass.
 */
package app.widget;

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

public final class RoundedVolumeBar extends VolumeSlider {
    public Paint trackPaint;
    public Paint fillPaint;
    public Paint accentPaint;
    public Bitmap icon;
    public RoundedVolumeBar(Context context) {
        super(context);

        super.radius = ThemeBitmaps.dp(35);
        super.progress = 60;

        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStyle(Paint.Style.FILL);

        fillPaint = Helpers.createColoredPaint("#5C5C5C", trackPaint, Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        accentPaint = Helpers.createColoredPaint("#2276DF", fillPaint, Paint.ANTI_ALIAS_FLAG);
        accentPaint.setStyle(Paint.Style.FILL);
        // Sets the colour explicitly after creation, so this paint is drawn in that colour
        // whatever the helper copies from fillPaint.
        accentPaint.setColor(Color.parseColor("#2276DF"));
    }

    @SuppressLint("DrawAllocation")
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The track is inset 50 px at top and bottom, and its corner radius is half the view
        // width.
        canvas.drawRoundRect((getWidth() >> 1) - 5, 50, (getWidth() >> 1) + 5, getHeight() - 50, getWidth() >> 1, getWidth() >> 1, trackPaint);

        // Example with width 80, height 400, progress 10 and max 100: top = 360, which the clamp
        // below moves up to 320, so the fill is 80 tall.
        int top = getHeight() - ((getHeight() * progress) / max);
        // keep the filled part at least one width tall so the icon fits inside it
        if (top > getHeight() - getWidth())
            top = getHeight() - getWidth();

        canvas.drawRoundRect(0, top, getWidth(), getHeight(), radius, radius, fillPaint);
        // The icon is a square half the width wide, a quarter width from the sides and from the
        // fill's top edge. With width 80 and top 320 it spans x 20–60 and y 340–380.
        int iconTop = top + (getWidth() / 4);
        int iconBottom = iconTop + (getWidth() / 2);
        // The RectF is allocated on every draw, which the DrawAllocation suppression above
        // accepts; a null icon skips only this step.
        if (icon != null)
            canvas.drawBitmap(icon, null, new RectF(getWidth() / 4, iconTop, (getWidth() * 3) / 4, iconBottom), accentPaint);
    }

    public void setIcon(Bitmap content) {
        // No invalidate is called here, so a new icon appears only when the view is next redrawn.
        icon = content;
    }
}
