/*
 * Vertical volume bar drawn after its slider base. It paints a rounded track, then a fill in a
 * second colour rising from the bottom in proportion to progress over max, then a circular knob at
 * the top of the fill.
 */
package app.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import app.view2.VolumeSlider;

/**
 * 音量条View
 */
public final class VolumeBarView extends VolumeSlider {
    /**
     * Flag 1 enables anti-aliasing. The paint and the rect are reused on every draw rather than
     * created per frame.
     */
    public final Paint paint = new android.graphics.Paint(1);
    public final RectF rect = new RectF();

    public VolumeBarView(Context context) {
        super(context);
    }

    /**
     * 画拖动条
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (canvas == null) {
            return;
        }
        // The track is 2/15 of the width, centred on the middle line, and inset by a tenth of the
        // height at top and bottom.
        float width = ((float) getWidth()) / 15.0f;
        float padding = ((float) getHeight()) / 10.0f;
        float radius = ((float) getWidth()) / 2.0f;
        Paint paint = this.paint;
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.parseColor("#490202"));
        RectF rect = this.rect;
        rect.set(
                (((float) getWidth()) / 2.0f) - width,
                padding,
                (((float) getWidth()) / 2.0f) + width,
                ((float) getHeight()) - padding
        );
        canvas.drawRoundRect(rect, radius, radius, paint);
        // The track spans 0.8 of the height, which equals h minus h/5, so the fill maps exactly
        // onto it. With height 500, progress 25 and max 100, the offset is 400 - 100 = 300, so the
        // fill and knob start at y 350. At progress 0 the fill has zero height.
        float fillOffset = (((float) getHeight()) - (((float) getHeight()) / 5.0f)) - ((((float) getHeight()) - (((float) getHeight()) / 5.0f)) * ((float) progress)) / ((float) max);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.parseColor("#FF000F"));
        rect.set(
                (((float) getWidth()) / 2.0f) - width,
                fillOffset + padding,
                (((float) getWidth()) / 2.0f) + width,
                ((float) getHeight()) - padding
        );
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.parseColor("#FF000F"));
        canvas.drawCircle(
                ((float) getWidth()) / 2.0f,
                padding + fillOffset,
                ((float) getWidth()) / 7.0f,
                paint
        );
    }
}
