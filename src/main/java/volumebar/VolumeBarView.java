/*
 * Slider that paints its whole rectangle with a background colour, then covers a bottom part in
 * proportion to progress over max with the LED colour, then draws an optional icon in the bottom
 * square. Geometry comes from the current size on every draw. The fill has no minimum, so at
 * progress 0 none of it shows.
 */
package volumebar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.welnotix.customvolume.volumecontrol.R;

import app.view2.VolumeSlider;

public final class VolumeBarView extends VolumeSlider {
    public Paint backgroundPaint;
    public Bitmap icon;
    public Paint iconPaint;
    public Paint ledPaint;

    public VolumeBarView(Context context) {
        super(context);
        this.backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.backgroundPaint.setStyle(Paint.Style.FILL);
        this.backgroundPaint.setColor(getResources().getColor(R.color.color_black_50));
        this.ledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.ledPaint.setStyle(Paint.Style.FILL);
        this.iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.iconPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    @Override
    @SuppressLint("DrawAllocation")
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0.0f, 0.0f, (float) getWidth(), (float) getHeight(), this.backgroundPaint);
        // Height 400, progress 25 and max 100 put the fill from y 300 to 400.
        canvas.drawRect(0.0f, (float) (getHeight() - ((getHeight() * this.progress) / this.max)), (float) getWidth(), (float) getHeight(), this.ledPaint);
        if (this.icon != null) {
            // The icon box is the bottom width-by-width square inset by a quarter width on each
            // side; for width 80 and height 400 it spans x 20 to 60 and y 340 to 380.
            canvas.drawBitmap(this.icon, null, new RectF((float) (getWidth() >> 2), (float) ((getHeight() - getWidth()) + (getWidth() >> 2)), (float) ((getWidth() * 3) >> 2), (float) (getHeight() - (getWidth() >> 2))), this.iconPaint);
        }
    }

    /**
     * Until this is called, the fill uses Paint's default black.
     */
    public final void setColor(int i) {
        this.ledPaint.setColor(i);
    }

    public final void setIcon(Bitmap bitmap) {
        this.icon = bitmap;
    }
}
