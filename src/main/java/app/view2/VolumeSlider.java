/*
 * Vertical slider view: dragging maps the touch's height in the view onto a progress from 0 to
 * max, with the top edge giving max. A registered ProgressListener hears each press, each move
 * with the new value, and each release or cancel. setPos and setRadius change state and request a
 * redraw without notifying the listener.
 */
package app.view2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.prefs.ThemeBitmaps;

/**
 * Slider
 */
public class VolumeSlider extends View {
    public int progress = 50;
    public int max = 100;
    public int radius = ThemeBitmaps.dp(35);

    public int getMax() {
        return max;
    }

    public int getPos() {
        return progress;
    }

    public int getRadius() {
        return radius;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // getAction() is not masked, so multi-touch pointer actions match no case and fall through
        // to the final return.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.onPress();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Example: height 400, max 100, touch at y 100 gives 100 - 25 = 75. A touch
                // dragged past the top or bottom yields a value outside the range and is clamped
                // to max or 0.
                progress = (int) ((max - (event.getY() * max / getHeight())));
                if (progress > max) progress = max;
                else if (progress < 0) progress = 0;
                if (listener != null) {
                    listener.onProgressChanged(progress);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onRelease();
                }
                return true;
        }
        // Every event is consumed, so the view keeps receiving the rest of the gesture.
        return true;
    }

    /**
     * setMax neither clamps the current progress nor redraws.
     */
    public void setMax(int max) {
        this.max = max;
    }

    public ProgressListener listener;
    public void setOnProgressChangeListener(ProgressListener listener) {
        this.listener = listener;
    }

    public void setPos(int pos) {
        progress = pos;
        invalidate();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    public VolumeSlider(Context context) {
        super(context);
    }

    public VolumeSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface ProgressListener {
        void onProgressChanged(int progress);
        void onRelease();
        void onPress();
    }
}
