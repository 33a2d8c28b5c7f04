/*
 * Draws a vertical bar over what VolumeSlider draws: a 10 px rounded track, a fill rising from the
 * bottom in proportion to progress over max, and an optional thumb bitmap centred on the fill's
 * top edge; radius, progress and max come from VolumeSlider.
 */
package app.ui.controls;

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

public final class VerticalSlider extends VolumeSlider {
    public Paint trackPaint;
    public Paint thumbPaint;
    public Bitmap thumbBitmap;

    public VerticalSlider(Context context) {
        super(context);
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStyle(Paint.Style.FILL);
        thumbPaint = Helpers.createColoredPaint("#000000",trackPaint,1);
        thumbPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setColor(Color.parseColor("#5100D6"));
        thumbBitmap = ThemeBitmaps.loadBitmap(getContext(),"thumb_theme","thumb_windows_3");
    }

    @Override
    @SuppressLint("DrawAllocation")
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        RectF trackRect = new RectF(getWidth()/2 - 5,getHeight()/10,getWidth()/2 + 5,getHeight()-getHeight()/10);
        canvas.drawRoundRect(trackRect,radius,radius,trackPaint);
        // pos is the unfilled length from the track top, whose full length is h - h/5; multiplying
        // before dividing keeps integer math from collapsing to 0, and max must be nonzero. With h
        // 500, progress 70 and max 100, pos is 400 - 280 = 120, so the fill spans y 170 to 450.
        int pos = getHeight() - getHeight()/5 - (getHeight()- getHeight()/5) * progress/max;
        RectF thumbRect = new RectF(getWidth()/2 - 5,getHeight()/10 + pos,getWidth()/2 + 5,getHeight()-getHeight()/10);
        canvas.drawRoundRect(thumbRect,radius,radius,thumbPaint);
        // The bitmap is w - h/10 tall and centred on y h/10 + pos: with w 100, h 500 and pos 120
        // it spans y 145 to 195 around 170 and x 15 to 85; a null bitmap is skipped.
        int thumbPos = -(getWidth() - getHeight()/10)/2 + pos;
        int thumbPosEnd = getWidth() - getHeight()/10 + thumbPos;
        if(thumbBitmap != null) {
            canvas.drawBitmap(thumbBitmap,null, new RectF(getWidth()/4 -10,getHeight()/10 + thumbPos,getWidth()*3/4 + 10,getHeight()/10 + thumbPosEnd),null);
        }
    }

}
