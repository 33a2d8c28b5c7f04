/*
 * Draws a vertical volume slider on top of VolumeSlider's own drawing. It draws a grey rounded
 * track, then a blue fill that rises from the bottom in proportion to progress over max, then a
 * blue circle with an optional icon bitmap near the top of the fill. The paint and rect are reused
 * on every draw.
 */
package ui.slider;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import app.view2.VolumeSlider;

public final class SliderView extends VolumeSlider {
    public final Paint paint;
    public Bitmap bmIcon;
    public final RectF rect;

    public final Bitmap getBmIcon() {
        return this.bmIcon;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas == null) {
            return;
        }
        // The track is 2/15 of the view width wide, inset by a tenth of the height at each end,
        // and given a corner radius of half the view width.
        float widthDivisor = 15;
        float width = getWidth() / widthDivisor;
        float height = getHeight() / 10.0f;
        float cornerRadius = getWidth() / 2.0f;
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(Color.parseColor("#5C5C5C"));
        this.rect.set((getWidth() / 2.0f) - width, height, (getWidth() / 2.0f) + width, getHeight() - height);
        canvas.drawRoundRect(this.rect, cornerRadius, cornerRadius, this.paint);
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.paint.setColor(Color.parseColor("#2276DF"));
        int progress = this.progress;
        // This uses integer math. For example, height 600 at progress 50 of max 100 gives 600 -
        // 300 = 300.
        int fillTop = getHeight() - (((getHeight() * progress) / max) / 1);
        // Keep the filled part at least one icon (view width) tall
        if (fillTop > getHeight() - getWidth()) {
            // For example, width 60, height 600 and progress 5 of 100 give 570, which is past 540,
            // so fillTop becomes 540.
            fillTop = getHeight() - getWidth();
        }
        this.rect.set((getWidth() / 2.0f) - width, height + fillTop, (getWidth() / 2.0f) + width, getHeight() - height);
        canvas.drawRoundRect(this.rect, cornerRadius, cornerRadius, this.paint);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(Color.parseColor("#2276DF"));
        // The icon fills a square half the view width wide, centered horizontally and a quarter
        // width below fillTop. For example, width 60 with fillTop 300 gives x 15..45 and y
        // 315..345.
        int iconTop = (getWidth() / 4) + fillTop;
        float iconBottom = (getWidth() / 2.0f) + iconTop;
        canvas.drawCircle(getWidth() / 2.0f, (getHeight() / 16.0f) + iconTop, cornerRadius, this.paint);
        this.rect.set(getWidth() / 4.0f, iconTop, (getWidth() * 3.0f) / 4, iconBottom);
        Bitmap bitmap = this.bmIcon;
        // The circle is drawn even with no bitmap. A null source rect scales the whole bitmap into
        // rect.
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, (Rect) null, this.rect, this.paint);
        }
    }

    public final void setBmIcon(Bitmap bitmap) {
        this.bmIcon = bitmap;
    }

    public SliderView(Context context) {
        super(context);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.rect = new RectF();
    }
}
