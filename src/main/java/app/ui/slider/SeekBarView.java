/*
 * Draws a vertical slider over VolumeSlider's own drawing: a 10 px track centered across the
 * width, a bar from the current level down to the track's bottom, and a round thumb at that level.
 */
package app.ui.slider;

import animation.Helpers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import app.view2.VolumeSlider;

public final class SeekBarView
extends VolumeSlider {
    public Paint progressPaint;
    public Paint thumbPaint;
    public Paint trackPaint;

    public SeekBarView(Context context) {
        super(context);
        this.trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.trackPaint.setStyle(Paint.Style.FILL);
        this.progressPaint = Helpers.createColoredPaint("#AAD0FF", this.trackPaint, 1);
        this.progressPaint.setStyle(Paint.Style.FILL);
        this.thumbPaint = Helpers.createColoredPaint("#2276DF", this.progressPaint, 1);
        this.thumbPaint.setStyle(Paint.Style.FILL);
        this.thumbPaint.setColor(Color.parseColor("#2276DF"));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The track spans height / 10 to height - height / 10, the middle 80%.
        canvas.drawRect((float)(this.getWidth() >> 1) - 5.0f, this.getHeight() / 10, (float)(this.getWidth() >> 1) + 5.0f, this.getHeight() - this.getHeight() / 10, this.trackPaint);
        // Distance from the top of the track down to the current level.
        int offset = this.getHeight() - this.getHeight() / 5;
        int progress = this.progress;
        int max = this.max;
        // With height 200, progress 25 and max 100 the span is 160 and the offset is 160 - 40 =
        // 120, so the bar and thumb start at y 140 and the bar ends at 180.
        offset -= (this.getHeight() - this.getHeight() / 5) * progress / max;
        canvas.drawRect((float)(this.getWidth() >> 1) - 5.0f, this.getHeight() / 10 + offset, (float)(this.getWidth() >> 1) + 5.0f, this.getHeight() - this.getHeight() / 10, this.progressPaint);
        // The thumb's radius is a tenth of the width.
        canvas.drawCircle(this.getWidth() >> 1, this.getHeight() / 10 + offset, this.getWidth() / 10, this.thumbPaint);
    }
}
