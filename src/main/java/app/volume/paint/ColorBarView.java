/*
 * Draws a vertical volume bar over the VolumeSlider base. It paints a square-cornered track in a
 * resource colour, a bar filled from the bottom in proportion to progress over max, and an
 * optional icon in the lower part of the bar. The paints are created once in the constructor, and
 * progress and max are inherited.
 */
package app.volume.paint;

import animation.Helpers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import app.view2.VolumeSlider;

import com.welnotix.customvolume.volumecontrol.R;

public final class ColorBarView extends VolumeSlider {

    public Bitmap icon;
    public Paint trackPaint;
    public Paint barPaint;
    public Paint iconPaint;

    public ColorBarView(Context context) {
        super(context);
        this.trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.trackPaint.setStyle(Paint.Style.FILL);
        this.trackPaint.setColor(getResources().getColor(R.color.color_black_50));
        this.barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.barPaint.setStyle(Paint.Style.FILL);
        this.iconPaint = Helpers.createColoredPaint("#FFD600", this.barPaint, Paint.ANTI_ALIAS_FLAG);
        this.iconPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    @Override
    @SuppressLint("DrawAllocation")
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), trackPaint);
        // The fill top is height − height × progress / max; height 400 at 25 of 100 fills from 300
        // down.
        canvas.drawRect(0, getHeight() - (getHeight() * progress / max), getWidth(), getHeight(), barPaint);

        if (icon != null) {
            // The icon square is half the width wide, centred, and ends a quarter width above the
            // bottom; width 80 and height 400 give 20,340 to 60,380.
            canvas.drawBitmap(icon, null, new RectF(getWidth() >> 2, getHeight() - getWidth() + (getWidth() >> 2), getWidth() * 3 >> 2, getHeight() - (getWidth() >> 2)), iconPaint);
        }
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }
}
