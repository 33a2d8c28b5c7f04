/*
 * Custom-draws a fill bar over VolumeSlider's own drawing from the inherited progress and max,
 * with both paints created once and reused on every draw.
 */
package seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import app.view2.VolumeSlider;

/**
 * Vertical slider of the green outlined cards: a pale track with a green fill rising from the
 * bottom in proportion to progress/max.
 */
public final class SeekbarView extends VolumeSlider {
    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SeekbarView(Context context) {
        super(context);
        trackPaint.setStyle(Paint.Style.FILL);
        trackPaint.setColor(Color.parseColor("#E3EFE4"));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor("#619765"));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The track is painted first so the fill drawn next covers its lower part; the fill height
        // uses int division and so rounds down.
        canvas.drawRect(0, 0, getWidth(), getHeight(), trackPaint);
        // Height 400, progress 30 and max 100 give a fill top of 280.
        canvas.drawRect(0, getHeight() - (getHeight() * progress / max), getWidth(), getHeight(), fillPaint);
    }
}
