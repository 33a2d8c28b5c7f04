/*
 * Draws a vertical slider as a 10-pixel-wide track centred in the view, with a gradient-filled
 * part of that track rising from the bottom in proportion to progress/max. The constructor builds
 * both paints once, and onDraw paints the full track first and then the filled part over it.
 */
package app.panel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import animation.Helpers;
import app.view2.VolumeSlider;

import com.welnotix.customvolume.volumecontrol.R;

public final class GradientVolumeBar extends VolumeSlider {
    public Paint trackPaint;
    public Paint gradientPaint;
    public GradientVolumeBar(Context context) {
        super(context);

        final int[] gradientColors = {
            getResources().getColor(R.color.color_1_theme_realme_5),
            getResources().getColor(R.color.color_2_theme_realme_5),
            getResources().getColor(R.color.color_3_theme_realme_5),
            getResources().getColor(R.color.color_4_theme_realme_5),
            getResources().getColor(R.color.color_5_theme_realme_5)
        };

        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStyle(Paint.Style.FILL);

        gradientPaint = Helpers.createColoredPaint("#000000", trackPaint, Paint.ANTI_ALIAS_FLAG);
        gradientPaint.setStyle(Paint.Style.FILL);

        // The view has not been laid out during construction, so getHeight() is 0 here and the
        // gradient runs from y=0 to y=400; null positions spread the five colours evenly, and
        // CLAMP repeats the end colours outside that range.
        gradientPaint.setShader(new LinearGradient(0, 0, 0, getHeight() + 400.0f, gradientColors, null, Shader.TileMode.CLAMP));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect((getWidth() >> 1) - 5, 0, (getWidth() >> 1) + 5, getHeight(), trackPaint);

        // Multiplies before dividing so integer division keeps precision, e.g. height 400,
        // progress 25, max 100 gives top = 400 - 100 = 300; max must be non-zero or this throws
        // ArithmeticException.
        int top = getHeight() - ((getHeight() * progress) / max);
        canvas.drawRect((getWidth() >> 1) - 5, top, (getWidth() >> 1) + 5, getHeight(), gradientPaint);
    }
}
