/*
 * Draws a themed slider from two bitmaps: a background stretched over the whole view, then a
 * progress image revealed from the bottom up in proportion to progress over max. The constructor
 * sets up three paints and loads both bitmaps once. Each onDraw builds the masked progress image
 * offscreen and scales it to the view. Paints swapped through the setters are used from the next
 * draw on.
 */
package seekbar.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import app.prefs.ThemeBitmaps;
import app.view2.VolumeSlider;

public final class ThemedSeekBar extends VolumeSlider {
    public Paint posPaint;
    public Paint bgPaint;
    public Paint thumbPaint;

    public final Bitmap bgBitmap;
    public final Bitmap progressBitmap;

    public final Paint getPosPaint() {
        return this.posPaint;
    }

    public final void setPosPaint(Paint posPaint) {
        this.posPaint = posPaint;
    }

    public final Paint getBgPaint() {
        return this.bgPaint;
    }

    public final void setBgPaint(Paint bgPaint) {
        this.bgPaint = bgPaint;
    }

    public final Paint getThumbPaint() {
        return this.thumbPaint;
    }

    public final void setThumbPaint(Paint thumbPaint) {
        this.thumbPaint = thumbPaint;
    }

    @Override
    @SuppressLint("DrawAllocation")
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap bgBitmap = this.bgBitmap;
        float bgLeft = 0.0f;
        float bgTop = 0.0f;
        float bgRight = this.getWidth();
        float bgBottom = this.getHeight();
        canvas.drawBitmap(bgBitmap, (Rect) null, new RectF(bgLeft, bgTop, bgRight, bgBottom), this.bgPaint);
        Bitmap progressBitmap = this.progressBitmap;
        // The offscreen bitmap takes the progress bitmap's size, not the view's. The fill height
        // is therefore in bitmap pixels and is stretched afterwards.
        Bitmap bmp = Bitmap.createBitmap(progressBitmap.getWidth(), progressBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas bmpCanvas = new Canvas(bmp);
        // Fill the lower part in proportion to the progress, then mask the progress bitmap onto it
        float left = 0.0F;
        // Example: bitmap height 200, progress 70 and max 100 give top 200 - 140 = 60, so rows 60
        // to 200 fill. Progress 0 fills nothing, and progress equal to max fills everything.
        float top = (float) (progressBitmap.getHeight() - progressBitmap.getHeight() * this.progress / this.max);
        float right = (float) progressBitmap.getWidth();
        float bottom = (float) progressBitmap.getHeight();
        bmpCanvas.drawRect(left, top, right, bottom, this.bgPaint);
        // posPaint uses SRC_IN, so the progress image appears only where the rect was just drawn
        // and stays transparent above top.
        bmpCanvas.drawBitmap(progressBitmap, 0.0F, 0.0F, this.posPaint);
        float bmpLeft = 0.0f;
        float bmpTop = 0.0f;
        float bmpRight = this.getWidth();
        float bmpBottom = this.getHeight();
        canvas.drawBitmap(bmp, (Rect) null, new RectF(bmpLeft, bmpTop, bmpRight, bmpBottom), this.thumbPaint);
    }

    public ThemedSeekBar(Context context) {
        super(context);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        this.posPaint = paint;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        this.bgPaint = paint;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.thumbPaint = paint;
        this.bgBitmap = ThemeBitmaps.loadBitmap(this.getContext(), "seekbarTheme", "bg_progress_2");
        this.progressBitmap = ThemeBitmaps.loadBitmap(this.getContext(), "seekbarTheme", "progress_2");
    }
}
