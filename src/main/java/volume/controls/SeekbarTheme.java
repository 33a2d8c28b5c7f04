/*
 * Draws a vertical volume slider: a thin rounded track down the middle, a rounded fill rising from
 * the bottom by progress over max, and an optional icon on top of the fill. setIcon only stores
 * the bitmap for the next draw.
 */
package volume.controls;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import animation.Helpers;
import app.view2.VolumeSlider;
import app.prefs.ThemeBitmaps;

public final class SeekbarTheme extends VolumeSlider {

    public Paint trackPaint;
    public Paint trackShadowPaint;
    public Paint fillPaint;
    public Paint iconPaint;
    public Bitmap icon;

    public SeekbarTheme(Context context) {
        super(context);

        radius = ThemeBitmaps.dp(35);
        progress = 60;
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStyle(Paint.Style.FILL);

        trackShadowPaint = Helpers.createColoredPaint("#333333", trackPaint, 1);
        trackShadowPaint.setStyle(Paint.Style.FILL);
        trackShadowPaint.setColor(Color.TRANSPARENT);
        
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        
        iconPaint = Helpers.createColoredPaint("#000000", fillPaint, 1);
        iconPaint.setStyle(Paint.Style.FILL);
        iconPaint.setColor(Color.parseColor("#000000"));
    }

    @SuppressLint("DrawAllocation")
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth() >> 1;
        int height = getWidth() >> 1;

        int trackInset = 50;
        Paint pa = trackPaint;
        // The track is 10 px wide around the center and inset 50 px at top and bottom, with
        // corners of half the view width.
        canvas.drawRoundRect(width - 5, trackInset, (getWidth() >> 1) + 5, getHeight() - trackInset, height, height, pa);

        // max must not be zero, or the division throws. With height 400, width 100, progress 60
        // and max 100, the fill top is 400 - 240 = 160. Progress 0 gives 400, which is clamped to
        // 300 so the fill stays one width tall.
        int heightProgr = getHeight() - (getHeight() * progress / max);
        if (heightProgr > getHeight() - getWidth())
            heightProgr = getHeight() - getWidth();
        canvas.drawRoundRect(0, heightProgr, (float) getWidth(), getHeight(), radius, radius, fillPaint);
        
        // With width 100 and a fill top of 160, the icon box spans 25 to 75 across and 185 to 235
        // down; a null source rect scales the whole bitmap into it.
        int top = heightProgr + getWidth() / 4;
        int bottom = top + getWidth() / 2;
        int left = getWidth() / 4;
        int right =  getWidth() * 3 / 4;
        Bitmap bitmap = icon;
        Rect source = null;
        RectF dest = new RectF(left, top, right, bottom);
        if (bitmap != null)
            canvas.drawBitmap(bitmap, source, dest, iconPaint);
    }

    public void setIcon(Bitmap bitmap) {
        icon = bitmap;
    }
}
