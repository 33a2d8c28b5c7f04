/*
 * Draws a vertical slider: a thin centered track, a gradient-filled rounded block rising from the
 * bottom to the level given by progress over max, and a thumb bitmap plus an optional icon placed
 * near that block's top edge. The constructor fixes paints, shader and thumb, while onDraw
 * recomputes all geometry from the current size on each pass.
 */
package app.panel2;

import animation.Helpers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import app.prefs.ThemeBitmaps;
import app.view2.VolumeSlider;

import com.welnotix.customvolume.volumecontrol.R;

public final class GradientSlider extends VolumeSlider {

    public Paint trackPaint;
    public Paint levelPaint, gradientPaint;
    public Paint thumbPaint;
    public Bitmap thumb;
    public Paint iconPaint;
    public Bitmap icon;

    public GradientSlider(Context context) {
        super(context);

        int[] mColors = {
                getResources().getColor(R.color.color_1_theme_android_1),
                getResources().getColor(R.color.color_2_theme_android_1),
                getResources().getColor(R.color.color_3_theme_android_1),
                getResources().getColor(R.color.color_4_theme_android_1),
                getResources().getColor(R.color.color_5_theme_android_1)
        };

        radius = ThemeBitmaps.dp(35);
        progress = 60;

        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStyle(Paint.Style.FILL);

        levelPaint = Helpers.createColoredPaint("#333333", trackPaint, Paint.ANTI_ALIAS_FLAG);
        levelPaint.setStyle(Paint.Style.FILL);
        levelPaint.setColor(Color.TRANSPARENT);

        gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gradientPaint.setStyle(Paint.Style.FILL);
        // At construction the view has not been laid out, so getHeight() is 0 and the gradient
        // runs from y 0 to y 400 pixels; CLAMP repeats the end color below that.
        int height = getHeight();
        gradientPaint.setShader(new LinearGradient(0.0f, 0.0f, 0.0f, (float) (height + 400), mColors, null, Shader.TileMode.CLAMP));

        thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbPaint.setStyle(Paint.Style.FILL);

        iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        iconPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        thumb = ThemeBitmaps.loadBitmap(getContext(), "thumb_theme", "thumb_android_12_0");

    }

    @SuppressLint("DrawAllocation")
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int offset = getHeight() - 50;

        canvas.drawRoundRect((getWidth() >> 1) - 5, 50f, (getWidth() >> 1) + 5, offset, getWidth() >> 1, getWidth() >> 1, trackPaint);
        
        // Fill top is the height minus the progress share of it, capped so at least one width of
        // fill stays visible: height 400, width 80, max 100 and progress 60 give 160, while
        // progress 5 gives 380, capped to 320.
        int top = getHeight() - getHeight() * progress / max;
        if (top > getHeight() - getWidth()) top = getHeight() - getWidth();

        canvas.drawRoundRect(0, (float) top, getWidth(), getHeight(), radius, radius, gradientPaint);
        
        int jTop = getHeight() - getHeight() * progress / max;
        if (jTop > getHeight() - getWidth()) {
            jTop = getHeight() - getWidth();
        }
        int offsetTop;
        // The thumb starts a tenth of the width below the fill top and is half plus a third of the
        // width tall: at width 80 it covers jTop+8 to jTop+74, inset 8 px per side.
        int bottom = jTop + (getWidth() / 10);
        int offsetTopHalf = bottom + (getWidth() / 2);
        int bottomOffset = offsetTopHalf + (getWidth() / 3);
        if (thumb != null) {
            canvas.drawBitmap(thumb, null, new RectF(getWidth() / 10, bottom, getWidth() - (getWidth() / 10), bottomOffset), thumbPaint);
        }
        offsetTop = top + (getWidth() / 4);
        int offsetTopHalf2 = offsetTop + (getWidth() / 2);
        if (icon != null)
            canvas.drawBitmap(icon, null, new RectF(getWidth() >> 2, offsetTop, getWidth() * 3 >> 2, offsetTopHalf2), iconPaint);
    }

    /**
     * Only stores the bitmap; it shows on the next onDraw, as this method requests no redraw.
     */
    public void setIcon(Bitmap icon){
        this.icon = icon;
    }
}
