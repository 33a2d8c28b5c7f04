/*
 * Draws a level bar: a background rectangle over the whole view, then a fill rising from the
 * bottom in proportion to progress over max. An optional icon near the bottom is drawn with the
 * paint that Helpers returns.
 */
package ui.bar;

import animation.Helpers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import app.view2.VolumeSlider;

import com.welnotix.customvolume.volumecontrol.R;

public final class IconBarView extends VolumeSlider {
    public Paint backgroundPaint;
    public Paint progressPaint;
    public Paint strokePaint;
    public Bitmap icon;

    public IconBarView(Context context) {
        super(context);

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(getResources().getColor(R.color.color_black_50));

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.FILL);
        strokePaint = Helpers.createColoredPaint("#FF2164", progressPaint, 1);
        strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    public void setIcon(Bitmap bitmap) {
        // The new bitmap shows on the next draw; this setter does not request one.
        this.icon = bitmap;
    }

    @SuppressLint("DrawAllocation")
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawRect(0, 0, getWidth(), getHeight(), backgroundPaint);

        // Example: height 200, progress 25 and max 100 fill 50 px, from y 150 to 200. max must not
        // be 0.
        int scaledHeight = getHeight() * progress / max;
        canvas.drawRect(0, getHeight() - scaledHeight, getWidth(), getHeight(), progressPaint);

        if (icon != null) {
            // The icon box is a square half the width wide, centred horizontally and lifted a
            // quarter width off the bottom. Width 80 and height 200 give x 20 to 60 and y 140 to
            // 180.
            RectF destination = new RectF(
                    getWidth() >> 2,
                    getHeight() - getWidth() + (getWidth() >> 2),
                    getWidth() * 3 >> 2,
                    getHeight() - (getWidth() >> 2)
            );
            canvas.drawBitmap(icon, null, destination, strokePaint);
        }
    }

}
