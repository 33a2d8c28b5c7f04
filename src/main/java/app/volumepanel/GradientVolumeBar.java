/*
 * Vertical volume slider drawn entirely in onDraw. It draws a thin centred track, then a gradient
 * fill rising from the bottom in proportion to progress over max, then a knob in the white_35
 * colour on the fill's top edge, then an optional icon inside the knob area. The constructor
 * builds each paint once. onDraw recomputes all geometry on every frame from the current size and
 * the inherited progress, max and radius. The gradient's vertical extent is fixed when its shader
 * is created.
 */
package app.volumepanel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.welnotix.customvolume.volumecontrol.R;

import animation.Helpers;
import app.prefs.ThemeBitmaps;
import app.view2.VolumeSlider;

public final class GradientVolumeBar extends VolumeSlider {
    public Paint basePaint;
    public Paint gradientPaint;
    public Bitmap icon;
    public Paint iconPaint;
    public Paint knobPaint;
    public Paint trackPaint;

    public GradientVolumeBar(Context context) {
        super(context);
        int[] iArr = new int[5];
        iArr[0] = getResources().getColor(R.color.color_1_theme_android_4);
        iArr[1] = getResources().getColor(R.color.color_2_theme_android_4);
        iArr[2] = getResources().getColor(R.color.color_3_theme_android_4);
        iArr[3] = getResources().getColor(R.color.color_4_theme_android_4);
        iArr[4] = getResources().getColor(R.color.color_5_theme_android_4);
        int[] colors = iArr;
        this.radius = ThemeBitmaps.dp(35);
        this.progress = 60;
        this.basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.basePaint.setStyle(Paint.Style.FILL);
        this.trackPaint = Helpers.createColoredPaint("#333333", this.basePaint, 1);
        this.trackPaint.setStyle(Paint.Style.FILL);
        this.trackPaint.setColor(0);
        this.gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.gradientPaint.setStyle(Paint.Style.FILL);
        this.gradientPaint.setShader(new LinearGradient(0.0f, 0.0f, 0.0f, getHeight() + 400.0f, colors, null, Shader.TileMode.CLAMP));
        this.knobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.knobPaint.setStyle(Paint.Style.FILL);
        this.knobPaint.setColor(getResources().getColor(R.color.white_35));
        this.iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.iconPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    @Override
    @SuppressLint("DrawAllocation")
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The track is 10 px wide around the horizontal centre and inset 50 px at top and bottom,
        // so for width 100 it spans x 45 to 55.
        canvas.drawRoundRect((float) ((getWidth() >> 1) - 5), 50.0f, (float) ((getWidth() >> 1) + 5), (float) (getHeight() - 50), (float) (getWidth() >> 1), (float) (getWidth() >> 1), this.basePaint);
        // Fill top in integer pixels: height 400, progress 60 and max 100 give 400 - 240 = 160.
        int height = getHeight() - ((getHeight() * this.progress) / this.max);
        // The clamp keeps at least one width of fill showing, which leaves room for the knob and
        // icon: with width 100, height 400 and progress 0 the top stops at 300 instead of 400.
        if (height > getHeight() - getWidth()) {
            height = getHeight() - getWidth();
        }
        float f = (float) height;
        canvas.drawRoundRect(0.0f, f, (float) getWidth(), (float) getHeight(), (float) this.radius, (float) this.radius, this.gradientPaint);
        int height2 = getHeight() - ((getHeight() * this.progress) / this.max);
        if (height2 > getHeight() - getWidth()) {
            height2 = getHeight() - getWidth();
        }
        // The knob runs from width/8 below the fill top down by width/2 + width/3.5; for width 100
        // and top 160 it covers y 172 to 250 and x 10 to 90.
        int i = height2 + (getWidth() / 8);
        float f2 = (float) ((getWidth() / 2) + i);
        canvas.drawRoundRect(new RectF((float) (getWidth() / 10), (float) i, (float) (getWidth() - (getWidth() / 10)), (float) ((int) ((getWidth() / 3.5f) + f2))), (float) this.radius, (float) this.radius, this.knobPaint);
        // The icon is a width/2 square starting width/4 below the fill top and centred; for width
        // 100 and top 160 it fills x 25 to 75, y 185 to 235, and the whole bitmap is scaled into
        // it.
        int width2 = height + (getWidth() / 4);
        int width3 = width2 + (getWidth() / 2);
        if (this.icon != null) {
            canvas.drawBitmap(this.icon, null, new RectF((float) (getWidth() >> 2), (float) width2, (float) ((getWidth() * 3) >> 2), (float) width3), this.iconPaint);
        }
    }

    /**
     * Only stores the bitmap; it appears on the next draw.
     */
    public final void setIcon(Bitmap bitmap) {
        this.icon = bitmap;
    }
}
