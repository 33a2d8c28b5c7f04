/*
 * Draws a slim vertical slider: a 10-pixel-wide track centred horizontally and inset one tenth of
 * the height from each end, a yellow fill from the progress point down to the track bottom, and a
 * thumb bitmap centred on the fill's top edge.
 */
package app.ui.volume3;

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

public final class VolumeBarView extends VolumeSlider {


    public Paint fillPaint;
    public Paint barPaint;
    public Bitmap thumbIcon;

    public VolumeBarView( Context context) {
        super(context);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        barPaint = Helpers.createColoredPaint("#000000", fillPaint,1);
        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setColor(Color.parseColor("#FFC700"));


        thumbIcon = ThemeBitmaps.loadBitmap(getContext(),"thumb_theme","thumb_windows_7");
    }


    @SuppressLint("DrawAllocation")
    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);


        final RectF canvasRect = new RectF((getWidth() >> 1)-5, getHeight() /10
                , (getWidth() >> 1)+5, getHeight() - getHeight() /10);
        canvas.drawRoundRect(canvasRect, radius, radius, fillPaint);

        // Offset of the filled part from the top of the track
        int top = getHeight()- getHeight()/5 -(getHeight()- getHeight()/5 )* progress / max;
        // The track spans 0.8 of the height: height 500, progress 50 and max 100 give top = 400 -
        // 200 = 200, so the fill runs from 250 to 450.
        final RectF progressRect = new RectF((getWidth() >> 1)-5, getHeight() /10 + top, (getWidth() >> 1)+5, getHeight() - getHeight() /10);
        canvas.drawRoundRect(progressRect, radius, radius, barPaint);

        // The thumb is width minus height/10 tall, and its midpoint lands at height/10 + top, the
        // fill's top edge; it is not drawn while thumbIcon is null.
        int thumbTop = -(getWidth() - getHeight() / 10)/2 +top;
        int thumbBottom = getWidth()- getHeight() /10 + thumbTop;

        if (thumbIcon!=null)
        canvas.drawBitmap(thumbIcon,null, new RectF((getWidth() >> 2)-10, getHeight() /10 + thumbTop, (( getWidth() * 3) >> 2)+10, getHeight() / 10 + thumbBottom),null);
    }

}
