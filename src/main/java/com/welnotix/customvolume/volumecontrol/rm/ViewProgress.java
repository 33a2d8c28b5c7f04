/*
 * Draws a horizontal progress bar: a grey track across the view with a green fill over it, both on
 * the vertical middle. The constructor starts a 2-second animation from 0 to 1 after a 400 ms
 * delay, with updates going to ViewProgressAnimatorListener; onDraw scales the fill by progress /
 * 100, so progress is read as a percentage.
 */
package com.welnotix.customvolume.volumecontrol.rm;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import app.view.anim.ViewProgressAnimatorListener;

public class ViewProgress extends View {
    public Paint paint;
    public float progress;
    public float padding;
    public static final int initialState = 0;


    public ViewProgress(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Inset and stroke width share one value, screen width / 150; 1080 px gives 7.2 px, so the
        // round caps end inside the view.
        padding = getResources().getDisplayMetrics().widthPixels / 150f;
        paint.setStrokeWidth(padding);
        paint.setStyle(Paint.Style.STROKE);


        progress = initialState;
        ValueAnimator animator = ValueAnimator.ofFloat(initialState, 1f);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(2000);
        // Replaces the linear interpolator set above; the run eases out strongly.
        animator.setInterpolator(new DecelerateInterpolator(3));
        animator.addUpdateListener(new ViewProgressAnimatorListener(this));
        animator.setStartDelay(400);
        animator.start();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.parseColor("#D9D9D9"));
        canvas.drawLine(padding, getHeight() / 2f, getWidth() - padding, getHeight() / 2f, paint);

        paint.setColor(Color.parseColor("#619765"));
        final float linePart = progress;
        // Example: width 1000, padding 7.2, progress 50 gives (1000 - 14.4) * 50 / 100 = 492.8 px
        // of fill.
        final float lineLength = ((getWidth() - padding * 2) * linePart / 100f);

        paint.setStrokeWidth(padding + 1);
        canvas.drawLine(padding, getHeight() / 2f, padding + lineLength, getHeight() / 2f, paint);
    }
}
