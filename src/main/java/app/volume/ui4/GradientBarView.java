/*
 * Draws a volume bar as a 10-pixel-wide column centred in the view. The whole column is painted
 * with a plain fill first, then overlaid from the bottom up with a five-colour vertical gradient
 * whose height follows the slider's progress out of its maximum.
 */
package app.volume.ui4;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import animation.Helpers;

import app.view2.VolumeSlider;

import com.welnotix.customvolume.volumecontrol.R;

public final class GradientBarView extends VolumeSlider {
    public Paint fillPaint;
    public Paint gradientPaint;

    public GradientBarView(Context context) {
        super(context);

        int[] colors = new int[5];
        colors[0] = getResources().getColor(R.color.color_1_theme_realme_2);
        colors[1] = getResources().getColor(R.color.color_2_theme_realme_2);
        colors[2] = getResources().getColor(R.color.color_3_theme_realme_2);
        colors[3] = getResources().getColor(R.color.color_4_theme_realme_2);
        colors[4] = getResources().getColor(R.color.color_5_theme_realme_2);

        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.fillPaint.setStyle(Paint.Style.FILL);

        this.gradientPaint = Helpers.createColoredPaint("#000000", this.fillPaint, 1);
        this.gradientPaint.setStyle(Paint.Style.FILL);
        // The gradient runs downward from y=0 to the height read during construction plus 400.
        // CLAMP extends the end colours beyond that span, so the shader is built once and is not
        // rebuilt on resize.
        this.gradientPaint.setShader(new LinearGradient(0.0f, 0.0f, 0.0f, ((float) getHeight()) + 400.0f, colors, null, Shader.TileMode.CLAMP));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect((float) ((getWidth() >> 1) - 5), 0.0f, (float) ((getWidth() >> 1) + 5), (float) getHeight(), this.fillPaint);

        // This is the top edge of the gradient part. With height 300, progress 40 and max 100 it
        // gives 300 - 12000/100 = 180. Multiplying before dividing keeps integer precision, and a
        // max of 0 would throw ArithmeticException.
        int heightMinusProgress = getHeight() - ((getHeight() * this.progress) / max);
        canvas.drawRect((float) ((getWidth() >> 1) - 5), (float) heightMinusProgress, (float) ((getWidth() >> 1) + 5), (float) getHeight(), this.gradientPaint);
    }
}
