/*
 * Paints over VolumeSlider's own drawing: a full backdrop, then a gradient fill rising from the
 * bottom in proportion to progress / max, then the optional icon. The three paints are built once
 * and reused on every draw.
 */
package app.ui.gradient;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.welnotix.customvolume.volumecontrol.R;

import app.view2.VolumeSlider;

public final class GradientIconView
extends VolumeSlider {
    public Paint backgroundPaint;
    public Bitmap icon;
    public Paint iconPaint;
    public Paint gradientPaint;

    public GradientIconView(Context context) {
        super(context);
        int[] colors = new int[]{this.getResources().getColor(R.color.color_5_theme_android_12_5), this.getResources().getColor(R.color.color_4_theme_android_12_5), this.getResources().getColor(R.color.color_3_theme_android_12_5), this.getResources().getColor(R.color.color_2_theme_android_12_5), this.getResources().getColor(R.color.color_1_theme_android_12_5)};
        this.backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.backgroundPaint.setStyle(Paint.Style.FILL);
        this.backgroundPaint.setColor(this.getResources().getColor(R.color.color_black_50));
        this.gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.gradientPaint.setStyle(Paint.Style.FILL);
        // getWidth() is read only here, so the gradient starts at that x and runs 100 px to the
        // right with the five theme colors from color_5 to color_1. It clamps past both ends and
        // is not rebuilt on resize.
        this.gradientPaint.setShader(new LinearGradient(this.getWidth(), 0.0f, this.getWidth() + 100.0f, 0.0f, colors, null, Shader.TileMode.CLAMP));
        this.iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.iconPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    @Override
    @SuppressLint(value={"DrawAllocation"})
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0.0f, 0.0f, this.getWidth(), this.getHeight(), this.backgroundPaint);
        // With height 300, progress 70 and max 100 the fill covers y 90 to 300.
        canvas.drawRect(0.0f, this.getHeight() - this.getHeight() * this.progress / this.max, this.getWidth(), this.getHeight(), this.gradientPaint);
        Bitmap bitmap = this.icon;
        if (bitmap != null) {
            // A half-width square inset a quarter width from the sides and bottom; width 100 and
            // height 300 give 25,225 to 75,275.
            canvas.drawBitmap(bitmap, null, new RectF(this.getWidth() >> 2, this.getHeight() - this.getWidth() + (this.getWidth() >> 2), this.getWidth() * 3 >> 2, this.getHeight() - (this.getWidth() >> 2)), this.iconPaint);
        }
    }

    public void setIcon(Bitmap bitmap) {
        this.icon = bitmap;
    }
}
