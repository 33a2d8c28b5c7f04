/*
 * Draws a vertical volume slider on top of what VolumeSlider itself draws. It has a thin rounded
 * track centered horizontally, a gradient fill that rises from the bottom in proportion to
 * progress over max, and an optional thumb bitmap centered on the fill's top edge. The constructor
 * prepares the paints and the thumb once, and onDraw recomputes every rectangle from the current
 * size and progress on each frame.
 */
package app.volume.panel3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import app.prefs.ThemeBitmaps;
import animation.Helpers;
import app.view2.VolumeSlider;

import com.welnotix.customvolume.volumecontrol.R;

public final class GradientVolumeView extends VolumeSlider {
    public Paint trackPaint;
    public Paint fillPaint;
    public Bitmap thumbBitmap;

    public GradientVolumeView(Context context) {
        super(context);


        Resources resources = getResources();
        int[] colors = {
                resources.getColor(R.color.color_1_theme_5),
                resources.getColor(R.color.color_2_theme_5),
                resources.getColor(R.color.color_3_theme_5),
                resources.getColor(R.color.color_4_theme_5),
                resources.getColor(R.color.color_5_theme_5),
        };


        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStyle(Paint.Style.FILL);

        fillPaint = Helpers.createColoredPaint("#000000",trackPaint,1);
        fillPaint.setStyle(Paint.Style.FILL);




        // The view is not laid out yet, so getHeight() is 0 here and the gradient spans y 0 to 400
        // in view coordinates; CLAMP keeps the last color below that.
        LinearGradient gradient = new LinearGradient(0, 0, 0, this.getHeight() + 400, colors, null, Shader.TileMode.CLAMP);
        fillPaint.setShader(gradient);


        thumbBitmap = ThemeBitmaps.loadBitmap(getContext(), "thumb_theme", "thumb_windows_5");
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        RectF rect = new RectF((getWidth() >> 1) - 5,
                (getHeight() / 10),
                (getWidth() >> 1) + 5,
                getHeight() - ((getHeight() / 10)));
        canvas.drawRoundRect(rect,radius,radius, trackPaint);


        // This is the distance from the track top to the fill top: the track length minus its
        // progress share. With height 500, progress 25 and max 100: 400 - 400*25/100 = 300, so the
        // fill covers y 350 to 450.
        int fillHeight = (getHeight() - (getHeight() / 5)) - ((((getHeight() - (getHeight() / 5)))) * this.progress / max);
        RectF rect2 = new RectF((getWidth() >> 1) - 5,
                (getHeight() / 10) + fillHeight,
                (getWidth() >> 1) + 5,
                getHeight() - (getHeight() / 10));

        canvas.drawRoundRect(rect2, radius, radius, fillPaint);

        // The thumb is width - height/10 tall, and its top sits half that above the fill top. With
        // width 120 and height 500 it is 70 tall, drawn from y 315 to 385 around 350.
        int thumby = fillHeight - (((getWidth() - (getHeight() / 10)) / 2));

        int thumbyBitmap = (getWidth()-(getHeight() / 10))+ thumby;
        if (thumbBitmap != null) {
            RectF thumbRect = new RectF(
                    (getWidth() >> 2) - 10,
                    thumby + (getHeight() / 10),
                    ((getWidth()*3) >> 2) + 10,
                    thumbyBitmap + (getHeight() / 10)
            );
            canvas.drawBitmap(thumbBitmap, null, thumbRect, null);
        }
    }
}
