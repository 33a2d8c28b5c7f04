/*
 * Draws a vertical level bar: a translucent dark backdrop over the whole view, a gradient fill
 * rising from the bottom in proportion to progress over max, and an optional icon inset in the
 * bottom square. The paints are built once in the constructor and reused by every onDraw, and
 * setIcon only stores the bitmap for the next draw.
 */
package app.ui.gold;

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

public final class GoldIconView extends VolumeSlider {
    public Paint dimPaint, paint, iconPaint;

    public Bitmap icon;
    public GoldIconView( Context context) {
        super(context);

        // Gradient colors for the filled part of the bar
        int[] LINKE_COLORS = new int[]{
                getResources().getColor(R.color.color_1_theme_android_12_3),
                getResources().getColor(R.color.color_2_theme_android_12_3),
                getResources().getColor(R.color.color_3_theme_android_12_3),
                getResources().getColor(R.color.color_4_theme_android_12_3),
                getResources().getColor(R.color.color_5_theme_android_12_3)};

        dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dimPaint.setStyle(Paint.Style.FILL);
        dimPaint.setColor(getResources().getColor(R.color.color_black_50));

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);

        // getHeight() is read here during construction, so the gradient end is fixed from the
        // height at that moment plus 400 and does not follow later size changes.
        paint.setShader(new LinearGradient(0, 0, 0, getHeight() + 400f,
                LINKE_COLORS, null,
                Shader.TileMode.CLAMP));

        iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        iconPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }


    @SuppressLint("DrawAllocation")
    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawRect(0, 0, getWidth(), getHeight(), dimPaint);

        // The fill's top edge is the height minus the filled share: height 400, progress 25 and
        // max 100 give 400 - 100 = 300, so the bottom 100 pixels are painted.
        canvas.drawRect(0, getHeight() - getHeight() * progress / max, getWidth(), getHeight(), paint);

        if (icon!=null){
            // The icon box is a square of side width/2, centred in the bottom width-by-width
            // square: width 80 and height 400 give (20, 340, 60, 380).
            canvas.drawBitmap(icon,null, new RectF((getWidth() >> 2), getHeight() -getWidth()+(getWidth() >> 2) , ( getWidth() * 3) >> 2, getHeight() - (getWidth() >> 2)),iconPaint);

        }
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }
}
