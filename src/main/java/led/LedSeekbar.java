/*
 * Paints a segmented level meter on top of VolumeSlider's own drawing, reading the inherited
 * progress and max; the two paints are built once and reused on every frame.
 */
package led;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import app.view2.VolumeSlider;

/**
 * Vertical slider drawn as a column of ten LED segments: the segments up to progress/max are lit,
 * the others dim.
 */
public final class LedSeekbar extends VolumeSlider {
    public static final int SEGMENTS = 10;
    public final Paint onPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint offPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LedSeekbar(Context context) {
        super(context);
        onPaint.setStyle(Paint.Style.FILL);
        onPaint.setColor(Color.parseColor("#2276DF"));
        offPaint.setStyle(Paint.Style.FILL);
        offPaint.setColor(Color.parseColor("#CFD8DC"));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Segment i (0 at the bottom) is lit while i < SEGMENTS * progress / max, rounded up, so
        // any progress above 0 lights at least one.
        float slot = getHeight() / (float) SEGMENTS;
        float gap = slot / 5f;
        // With max 100, progress 1 gives (10+99)/100 = 1 lit segment, 50 gives 5 and 100 gives 10;
        // max 0 lights none instead of dividing by zero.
        int lit = max == 0 ? 0 : (SEGMENTS * progress + max - 1) / max;
        for (int i = 0; i < SEGMENTS; i++) {
            float bottom = getHeight() - i * slot;
            // Bars are half the width and centred; with height 200, slot 20 and gap 4, segment 0
            // spans y 184 to 200.
            canvas.drawRect(getWidth() / 4f, bottom - slot + gap, getWidth() * 3 / 4f, bottom, i < lit ? onPaint : offPaint);
        }
    }
}
