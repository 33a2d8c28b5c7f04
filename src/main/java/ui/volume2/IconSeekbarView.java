/*
 * Draws a vertical volume bar. It has a thin rounded track down the centre and a full-width
 * rounded fill that rises from the bottom in proportion to progress/max. An optional icon is drawn
 * just inside the top edge of the fill. The constructor sets the corner radius and a starting
 * progress of 60. setIcon only stores the bitmap that onDraw paints.
 */
package ui.volume2;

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

public final class IconSeekbarView extends VolumeSlider {
    public Paint trackPaint,fillPaint,trackStrokePaint,iconPaint;
    public Bitmap icon;
    public IconSeekbarView(Context context) {
        super(context);
        radius = ThemeBitmaps.dp(35);
        progress = 60;

        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStyle(Paint.Style.FILL);

        trackStrokePaint = Helpers.createColoredPaint("#333333", trackPaint, 1);
        trackStrokePaint.setStyle(Paint.Style.FILL);
        trackStrokePaint.setColor(Color.TRANSPARENT);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        iconPaint = Helpers.createColoredPaint("#ffffff", fillPaint, 1);
        iconPaint.setStyle(Paint.Style.FILL);
        iconPaint.setColor(Color.parseColor("#ffffff"));
    }

    @SuppressLint("DrawAllocation")
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The track is 10 px wide, centred, and inset 50 px from the top and bottom.
        canvas.drawRoundRect((getWidth()>>1) - 5,50,(getWidth()>>1) + 5, getHeight() - 50, getWidth()>>1, getWidth()>>1,trackPaint);

        // Fill top as y, integer math, and max must not be 0. For example, height 400 with
        // progress 60 of max 100 gives 400 - 240 = 160.
        int startFill = getHeight() - ((getHeight()*progress)/max);

        // Keeps at least one width of fill visible so the icon has room. Width 80, height 400 and
        // progress 0 give 400, which is clamped to 320.
        if (startFill > getHeight() - getWidth()) {
            startFill = getHeight() - getWidth();
        }

        canvas.drawRoundRect(0,startFill,getWidth(),getHeight(),radius,radius,fillPaint);

        // The icon is a centred square half the width wide, starting a quarter width below the
        // fill top. Width 80 with fill top 160 puts it from 180 to 220.
        int iconY = startFill + (getWidth()/4);

        int iconBottom = iconY + getWidth()/2;
        if (icon !=null) {
            canvas.drawBitmap(icon,null,new RectF(getWidth()/4,iconY,(getWidth()*3)/4,iconBottom), iconPaint);
        }
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }
}
