/*
 * Draws a vertical rounded bar over the inherited VolumeSlider drawing. It has three parts: a dark
 * full-length track, a lighter fill rising from the bottom in proportion to progress over max, and
 * a circular knob on the fill's top edge.
 */
package ui.meter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import app.view2.VolumeSlider;

public final class VolumeMeterView extends VolumeSlider {
    public final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF barRect = new RectF();

    public VolumeMeterView(Context context){
        super(context);
    }

    @Override
    public final void onDraw(Canvas canvas){
        super.onDraw(canvas);
        if(canvas==null)return;
        // l is half the bar width, t is the inset at the top and the bottom, and r is a corner
        // radius large enough to round the bar ends fully.
        float l = getWidth()/15f;
        float t = getHeight()/10f;
        float r = getWidth()/2f;
        barPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        barPaint.setColor(Color.parseColor("#022349"));
        barRect.set(getWidth() / 2f - l, t,
                getWidth() / 2f + l, getHeight() - t
        );
        canvas.drawRoundRect(barRect, r, r, barPaint);
        // hp is 80% of the height and is how far the fill top can travel. With height 200,
        // progress 50 and max 100, p is 80 and the fill starts at y 100. Progress 0 gives a
        // zero-height fill at y 180.
        float hp = getHeight() - getHeight()/5f;
        //按进度计算填充部分的顶部
        float p = hp - (getHeight() - getHeight()/5f) * progress / max;


        barPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        barPaint.setColor(Color.parseColor("#2276DF"));
        barRect.set(getWidth() / 2f - l, p+t,
                getWidth() / 2f + l, getHeight() - t
        );
        canvas.drawRoundRect(barRect, r, r, barPaint);
        barPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        barPaint.setColor(Color.parseColor("#2276DF"));
        // The knob's radius is width/7, and it is centred on the fill's top edge, so it moves with
        // progress.
        canvas.drawCircle(getWidth() / 2f, p+t, getWidth()/7f, barPaint);



    }

}
