/*
 * Draws a slider as a thin vertical level bar: a 10-pixel strip centred horizontally, filled over
 * its full height with a plain paint and then overlaid from the bottom up with a five-colour
 * gradient whose height follows progress against max. The constructor builds both paints once, and
 * onDraw only works out the geometry.
 */
package app.volume17;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import animation.Helpers;

import app.view2.VolumeSlider;

import com.welnotix.customvolume.volumecontrol.R;

public final class LevelBarView extends VolumeSlider {
    public Paint backgroundPaint;
    public Paint levelPaint;

    public LevelBarView(Context context) {
        super(context);
        int[] colors = new int[5];
        colors[0] = this.getResources().getColor(R.color.color_1_theme_realme_1);
        colors[1] = this.getResources().getColor(R.color.color_2_theme_realme_1);
        colors[2] = this.getResources().getColor(R.color.color_3_theme_realme_1);
        colors[3] = this.getResources().getColor(R.color.color_4_theme_realme_1);
        colors[4] = this.getResources().getColor(R.color.color_5_theme_realme_1);

        this.backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.backgroundPaint.setStyle(Paint.Style.FILL);

        this.levelPaint = Helpers.createColoredPaint("#000000", this.backgroundPaint, 1);
        this.levelPaint.setStyle(Paint.Style.FILL);
        // With no stop positions the five colours are spaced evenly along the vertical span, and
        // CLAMP repeats the end colours beyond it.
        this.levelPaint.setShader(new LinearGradient(0f, 0f, 0f, ((float)(((float)400) + ((float)this.getHeight()))), colors, null, Shader.TileMode.CLAMP));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The strip spans width/2 minus 5 to width/2 plus 5, so a width of 100 gives x from 45 to
        // 55.
        canvas.drawRect(((float)((this.getWidth() >> 1) - 5)), 0f, ((float)((this.getWidth() >> 1) + 5)), ((float)this.getHeight()), this.backgroundPaint);
        // Filled part grows from the bottom in proportion to progress / max
        int top = this.getHeight() - this.getHeight() * this.progress / this.max;
        // For height 200, progress 70 and max 100, top is 200 - 14000/100 = 60, so the fill covers
        // y 60 to 200. Multiplying before dividing keeps integer precision, and max must be
        // non-zero.
        canvas.drawRect(((float)((this.getWidth() >> 1) - 5)), ((float)top), ((float)((this.getWidth() >> 1) + 5)), ((float)this.getHeight()), this.levelPaint);
    }
}
