/*
 * Draws a horizontal progress bar and turns horizontal drags into a position from 0 to max, which
 * it reports through Listener. Only move events change the position and trigger a redraw; down and
 * up only mark the start and end of a drag. The setters for pos and max store the value without
 * redrawing, and the constructor starts at 60 of 100.
 */
package ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

public final class SliderView extends View {
    public Listener listener;
    public final android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
    public final android.graphics.RectF rect = new android.graphics.RectF();
    public int pos;
    public int max;

    /**
     * onDragStart fires on down, onProgress with the new pos on each move, and onDragEnd on up; a
     * cancel calls none of them.
     */
    public interface Listener {
        void onDragEnd();

        void onProgress(int progress);

        void onDragStart();
    }

    public final Listener getListener() {
        return this.listener;
    }

    public final int getMax() {
        return this.max;
    }

    public final int getPos() {
        return this.pos;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas == null) {
            return;
        }
        Paint paint = this.paint;
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.parseColor("#D2FFD6"));
        RectF rectF = this.rect;
        // The background bar spans the full width and is centred vertically, reaching height/25
        // above and below the middle; its corner radius is width / 10.
        rectF.set(0.0f, ((float) (getHeight() / 2)) + (((float) getHeight()) / 25.0f), (float) getWidth(), ((float) (getHeight() / 2)) - (((float) getHeight()) / 25.0f));
        canvas.drawRoundRect(rectF, ((float) getWidth()) / 10.0f, ((float) getWidth()) / 10.0f, paint);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.parseColor("#00FF85"));
        // Width of the part that is not filled yet
        int width = getWidth() - ((getWidth() * this.pos) / this.max);
        // rectF and this.rect are the same object, so setting this.rect here also changes what the
        // next drawRoundRect draws. With width 300, pos 60 and max 100, the unfilled width is 300
        // - 180 = 120 and the fill ends at x = 180. A max of 0 throws ArithmeticException in the
        // division above.
        this.rect.set(0.0f, ((float) (getHeight() / 2)) + (((float) getHeight()) / 25.0f), (float) (getWidth() - width), ((float) (getHeight() / 2)) - (((float) getHeight()) / 25.0f));
        canvas.drawRoundRect(rectF, ((float) getWidth()) / 10.0f, ((float) getWidth()) / 10.0f, paint);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // 0 = down, 1 = up, 2 = move
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    // Maps x to x·max/width, truncated toward zero and clamped to 0..max. With
                    // width 300 and max 100, x 150 gives 50, x 350 gives 116 and then 100, and x
                    // -20 gives -6 and then 0.
                    this.pos = ((int) ((event.getX() * ((float) this.max)) / ((float) getWidth()))) > this.max ? this.max : ((int) ((event.getX() * ((float) this.max)) / ((float) getWidth()))) < 0 ? 0 : (int) ((event.getX() * ((float) this.max)) / ((float) getWidth()));
                    Listener listener = this.listener;
                    if (listener != null) {
                        listener.onProgress(this.pos);
                    }
                    invalidate();
                }
            } else if (this.listener != null) {
                Listener listener2 = this.listener;
                listener2.onDragEnd();
            }
        } else if (this.listener != null) {
            Listener listener3 = this.listener;
            listener3.onDragStart();
        }
        // Returning true for every event, down included, keeps the rest of the gesture coming to
        // this view.
        return true;
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * onDraw divides by max, so a value of 0 makes drawing throw.
     */
    public final void setMax(int i) {
        this.max = i;
    }

    /**
     * There is no bounds check and no invalidate here; the bar shows the new value on its next
     * draw.
     */
    public final void setPos(int i) {
        this.pos = i;
    }

    public SliderView(Context context) {
        super(context);
        this.max = 100;
        this.pos = 60;
    }
}
