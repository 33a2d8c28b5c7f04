/*
 * Draws a vertical volume slider: a narrow rounded track, a gradient fill from the current level
 * down to the bottom of the track, and a thumb bitmap near the fill's top edge. The constructor
 * prepares the paints, the gradient and the thumb once. onDraw recomputes every rectangle from the
 * view size and the inherited progress, max and radius values.
 */
package app.volumepanel2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import animation.Helpers;

import app.prefs.ThemeBitmaps;
import app.view2.VolumeSlider;

import com.welnotix.customvolume.volumecontrol.R;

public final class SliderView extends VolumeSlider {
    public Paint fillPaint;
    public Paint shaderPaint;
    public Bitmap thumb;

    public SliderView(Context context) {
        super(context);
        int[] colors = {
                getResources().getColor(R.color.color_1_theme_4),
                getResources().getColor(R.color.color_2_theme_4),
                getResources().getColor(R.color.color_3_theme_4),
                getResources().getColor(R.color.color_4_theme_4),
                getResources().getColor(R.color.color_5_theme_4),
                getResources().getColor(R.color.color_6_theme_4),
                getResources().getColor(R.color.color_7_theme_4)
        };
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        shaderPaint = Helpers.createColoredPaint("#000000", fillPaint, 1);
        shaderPaint.setStyle(Paint.Style.FILL);
        // The gradient is built before layout, when getHeight() is still 0, so it spans y 0 to 200
        // and CLAMP extends the edge colours beyond that.
        shaderPaint.setShader(new LinearGradient(
                0,
                0,
                0,
                getHeight() + 200,
                colors,
                null,
                Shader.TileMode.CLAMP
        ));
        thumb = ThemeBitmaps.loadBitmap(getContext(), "thumb_theme", "thumb_windows_4");
    }

    @SuppressLint("DrawAllocation")
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The track is 10 px wide around the horizontal centre and leaves a tenth of the height
        // free at the top and at the bottom.
        RectF sliderTrack = new RectF(
                (getWidth() >> 1) - 5,
                getHeight() / 10,
                (getWidth() >> 1) + 5,
                getHeight() - getHeight() / 10
        );
        canvas.drawRoundRect(sliderTrack, radius, radius, fillPaint);

        int thumbHeight = getHeight() - getHeight() / 5;
        // Example: height 500, progress 30 and max 100 give a track length of 400, an offset of
        // 120 and a progressY of 280, so the fill runs from y 330 to 450. max must not be 0, or
        // the integer division throws.
        int progressOffset = thumbHeight * progress / max;
        int progressY = thumbHeight - progressOffset;

        RectF progressRect = new RectF(
                (getWidth() >> 1) - 5,
                getHeight() / 10 + progressY,
                (getWidth() >> 1) + 5,
                getHeight() - getHeight() / 10
        );
        canvas.drawRoundRect(progressRect, radius, radius, shaderPaint);

        // The thumb box is as tall as the width minus a tenth of the height, centred on progressY
        // before the extra top and bottom offsets are added. If ThemeBitmaps returned no bitmap,
        // no thumb is drawn.
        int iconY = progressY - (getWidth() - getHeight() / 10) / 2;
        int iconBottom = iconY + getWidth() - getHeight() / 10;

        if (thumb != null) {
            RectF iconRect = new RectF(
                    (getWidth() >> 2) - 20,
                    iconY + (getHeight() / 10 + 15),
                    (getWidth() * 3 >> 2) + 20,
                    iconBottom + (getHeight() / 10 + 10)
            );
            canvas.drawBitmap(thumb, null, iconRect, null);
        }
    }

}
