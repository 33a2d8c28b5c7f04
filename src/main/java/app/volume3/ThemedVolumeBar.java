/*
 * Draws a volume slider as a thin vertical divider with a gradient bar filling it from the bottom
 * in proportion to progress over max.
 */
package app.volume3;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import animation.Helpers;

import app.view2.VolumeSlider;

import com.welnotix.customvolume.volumecontrol.R;

public final class ThemedVolumeBar extends VolumeSlider {

    public Paint dividerPaint;
    public Paint barPaint;

    public ThemedVolumeBar(Context context) {
        super(context);

        int[] color = new int[5];
        color[0] = getResources().getColor(R.color.color_1_theme_realme_3);
        color[1] = getResources().getColor(R.color.color_2_theme_realme_3);
        color[2] = getResources().getColor(R.color.color_3_theme_realme_3);
        color[3] = getResources().getColor(R.color.color_4_theme_realme_3);
        color[4] = getResources().getColor(R.color.color_5_theme_realme_3);

        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setStyle(Paint.Style.FILL);

        barPaint = Helpers.createColoredPaint("#000000", dividerPaint, 1);

        barPaint.setStyle(Paint.Style.FILL);

        // getHeight is still 0 in the constructor, before layout, so the gradient spans y 0 to 400
        // and the last color is clamped below that.
        LinearGradient gradient =
                new LinearGradient(
                        0f, 0f,
                        0f, getHeight() + 400.0f,
                        color,
                        null,
                        Shader.TileMode.CLAMP);
        barPaint.setShader(gradient);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Draw divider
        canvas.drawRect(
                (getWidth() >> 1) - 5, 0,
                (getWidth() >> 1) + 5, getHeight(),
                dividerPaint);

        // Bar top is measured down from the top: height 400, progress 30, max 100 gives 400 - 120
        // = 280, so the bar covers y 280 to 400, 10 px wide around the center and drawn over the
        // divider.
        int barTop = getHeight() - (getHeight() * progress / max);
        canvas.drawRect(
                (getWidth() >> 1) - 5, barTop,
                (getWidth() >> 1) + 5, getHeight(),
                barPaint);
    }
}
