/*
 * Draws a vertical bar slider whose fill and thumb follow progress over max, using fixed blue
 * paints.
 */
package app.slider;

import animation.Helpers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import app.prefs.ThemeBitmaps;
import app.view2.VolumeSlider;

public final class BarSlider extends VolumeSlider {

    public Paint activePaint, levelPaint;
    public Paint trackPaint;

    public BarSlider(Context context) {
        super(context);
        progress = 50;
        max = 100;
        radius = ThemeBitmaps.dp(35);
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStyle(Paint.Style.FILL);
        levelPaint = Helpers.createColoredPaint("#AAD0FF", trackPaint, Paint.ANTI_ALIAS_FLAG);
        levelPaint.setStyle(Paint.Style.FILL);
        activePaint = Helpers.createColoredPaint("#2276DF", levelPaint, Paint.ANTI_ALIAS_FLAG);
        activePaint.setStyle(Paint.Style.FILL);
        activePaint.setColor(Color.parseColor("#2276DF"));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect((getWidth() >> 1) - 5, getHeight() / 10, (getWidth() >> 1) + 5, getHeight() - getHeight() / 10, trackPaint);
        // The level runs over the middle 80% of the height: height 500, width 100 and progress 50
        // give top 200, fill from 250 to 450, and a thumb from 244 to 256 spanning x 25 to 75.
        int top = (getHeight() - getHeight() / 5) - (getHeight() - getHeight() / 5) * progress / max;
        canvas.drawRect((getWidth() >> 1) - 5, (float) ((getHeight() / 10) + top), (getWidth() >> 1) + 5, getHeight() - getHeight() / 10, levelPaint);
        // Integer division truncates toward zero, so here -(50)/8 is -6 and the thumb height 50/4
        // is 12.
        int jTop = -(getWidth() - (getHeight() / 10)) / 8 + top;
        int bottom = (getWidth() - (getHeight() / 10)) / 4 + jTop;
        canvas.drawRoundRect(getWidth() / 4, (float) ((getHeight() / 10) + jTop), getWidth() * 3 / 4, (float) ((getHeight() / 10) + bottom), radius, radius, activePaint);
    }
}
