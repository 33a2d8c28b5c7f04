/*
 * A VolumeSlider drawn as a filled level bar over a translucent background, with an optional
 * bitmap icon near the bottom. The filled height comes from the inherited progress and max fields;
 * setColor and setIcon only store values, and those values are used on the next draw.
 */
package app.view.level;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.welnotix.customvolume.volumecontrol.R;

import app.view2.VolumeSlider;

public final class LevelIconView extends VolumeSlider {
    public Paint backgroundPaint;
    /**
     * No color is set until setColor runs, so until then the level is drawn in Paint's default
     * black.
     */
    public Paint levelPaint;
    public Paint iconPaint;

    public Bitmap icon;

    public LevelIconView(Context context) {
        super(context);

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(getResources().getColor(R.color.color_black_50));

        levelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        levelPaint.setStyle(Paint.Style.FILL);

        iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        iconPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    @Override
    @SuppressLint("DrawAllocation")
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0,0, getWidth(), getHeight(), backgroundPaint);
        // The fill rises from the bottom edge in proportion to progress/max: with a height of 400,
        // a progress of 25 and a max of 100, the top is at 300.
        canvas.drawRect(0, getHeight() - (getHeight() * progress) / max, getWidth(), getHeight(), levelPaint);
        if (icon != null) {
            // The icon fills a square half the view's width, centered horizontally, with its
            // bottom a quarter of the width above the bottom edge; with a width of 200 and a
            // height of 400, the rect is (50, 250, 150, 350).
            canvas.drawBitmap(icon, null, new RectF(getWidth() >> 2, getHeight() - getWidth() + (getWidth() >> 2), (getWidth() * 3) >> 2, getHeight() - (getWidth() >> 2)), iconPaint);
        }
    }

    public void setColor(int c) {
        levelPaint.setColor(c);
    }

    /**
     * No invalidate is called here, so the new bitmap appears only when the view is next drawn.
     */
    public void setIcon(Bitmap bitmap) {
        icon = bitmap;
    }
}
