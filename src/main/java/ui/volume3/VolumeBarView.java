/*
 * Draws a vertical slider: a dark rounded track, a green fill that rises from the bottom in
 * proportion to progress/max, and a green circle on the fill's top edge. One Paint and one RectF
 * are reused, and the colour and style are reset before each shape.
 */
package ui.volume3;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import app.view2.VolumeSlider;

public final class VolumeBarView extends VolumeSlider {
    public final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();

    public VolumeBarView(Context context) {
        super(context);

    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas == null) {
            return;
        }

        // r1 is half the bar width, so the bar is 2/15 of the view width wide; r2 is the top and
        // bottom inset.
        float r1 = (getWidth() / 15f);

        float r2 = (getHeight() / 10f);


        float r3 = (getWidth() / 2f);
        bgPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        bgPaint.setColor(Color.parseColor("#05361F"));
        rect.set((getWidth() / 2f) - r1, r2, (getWidth() / 2f) + r1, getHeight() - r2);
        canvas.drawRoundRect(rect, r3, r3, bgPaint);


        // Uses float math over a travel of 80% of the height. Example: height 500, progress 40 of
        // 100 gives r5 = 400, r6 = 160 and r7 = 240, so the fill runs from 290 to 450.
        float r5 = getHeight() - getHeight() / 5f;
        float r6 = r5 * progress / max;
        float r7 = r5 - r6;
        bgPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        bgPaint.setColor(Color.parseColor("#00FF85"));
        rect.set((getWidth() / 2f) - r1, r7 + r2, (getWidth() / 2f) + r1, getHeight() - r2);
        canvas.drawRoundRect(rect, r3, r3, bgPaint);
        bgPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        bgPaint.setColor(Color.parseColor("#00FF85"));
        // The circle's radius is width/7, larger than the bar's half-width of width/15, so it
        // stands out on both sides of the bar.
        canvas.drawCircle(getWidth() / 2f, r7 + r2, getWidth() / 7f, bgPaint);

    }
}
