/*
 * Draws a vertical slider as a 10-pixel-wide rounded track centered across the width, a colored
 * fill from the current level down to the track bottom, and an optional thumb bitmap centered on
 * the fill's top edge. All positions come from the inherited progress, max and radius fields.
 */
package app.volume19;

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

// Classe que me permite ter as duas cores do slider
// Atente para a função onDraw que contém todo o desenho
public final class VolumeSliderView extends VolumeSlider
{
    public Paint fillPaint, thumbPaint;

    public Bitmap thumbBitmap;

    public VolumeSliderView(Context ctx)
    {
        super(ctx);

        // fillPaint's color is never set, so the full track uses Paint's default black.
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        thumbPaint = Helpers.createColoredPaint("#000000", fillPaint, 1);
        thumbPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setColor(Color.parseColor("#FF004D"));

        thumbBitmap = ThemeBitmaps.loadBitmap(getContext(),
                "thumb_theme", "thumb_windows_8");
    }

    @SuppressLint("DrawAllocation")
    @Override
    public final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        RectF left = new RectF((getWidth() >> 1) - 5,
                getHeight() / 10, (getWidth() >> 1) + 5, getHeight() - getHeight() / 10);
        canvas.drawRoundRect(left, radius, radius, fillPaint);

        // Altura útil da trilha
        int b = getHeight() - getHeight() / 5;
        // dx is the empty length above the fill. With height 500, b is 400, and progress 30 of max
        // 100 gives 400 - 120 = 280, so the fill runs from 330 to 450. A max of 0 throws
        // ArithmeticException.
        int dx = b - b * progress / max;

        RectF right = new RectF((getWidth() >> 1) - 5,
                getHeight() / 10 + dx, (getWidth() >> 1) + 5, getHeight() - getHeight() / 10);
        canvas.drawRoundRect(right, radius, radius, thumbPaint);

        // t and r place the thumb's top and bottom (width - height/10) apart, centered on the
        // fill's top: with width 100 and height 500, the thumb spans 25 pixels above and below
        // that edge and runs from 15 to 85 horizontally.
        int t = -(getWidth() - getHeight() / 10) / 2 + dx;
        int r = getWidth() - getHeight() / 10 + t;

        //Bitmap do desenhinho
        if (thumbBitmap != null)
        {
            //Desenha esse desenhinho na posição adequada
            canvas.drawBitmap(thumbBitmap, null, new RectF(
                    (getWidth() >> 2) - 10, getHeight() / 10 + t,
                    (getWidth() * 3 >> 2) + 10, getHeight() / 10 + r), null);
        }
    }
}
