/*
 * Draws a volume slider from two theme bitmaps: a background stretched over the whole view and a
 * progress image revealed from the bottom up in proportion to progress over max. The three paints
 * are made in the constructor, and onDraw builds the partly revealed image offscreen before
 * scaling it onto the view.
 */
package view.paint;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import app.prefs.ThemeBitmaps;
import app.view2.VolumeSlider;

public final class PaintSeekbarView extends VolumeSlider {

  public Paint posPaint;

  public Paint bgPaint;

  public Paint thumbPaint;

  public final Bitmap bgBitmap;

  public final Bitmap progressBitmap;

  public PaintSeekbarView(Context context) {
    super(context);
    setPosPaint(new Paint(Paint.ANTI_ALIAS_FLAG));
    getPosPaint().setStyle(Paint.Style.FILL);

    // SRC_IN keeps the progress image only where the offscreen bitmap already has filled pixels,
    // which is what turns the filled rectangle into a mask.
    getPosPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    setBgPaint(new Paint(Paint.ANTI_ALIAS_FLAG));
    getBgPaint().setStyle(Paint.Style.FILL);
    setThumbPaint(new Paint(Paint.ANTI_ALIAS_FLAG));
    getThumbPaint().setStyle(Paint.Style.FILL_AND_STROKE);
    bgBitmap = ThemeBitmaps.loadBitmap(getContext(), "seekbarTheme", "bg_progress_1");
    progressBitmap = ThemeBitmaps.loadBitmap(getContext(), "seekbarTheme", "progress_1");
  }

  @Override
  @SuppressLint("DrawAllocation")
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    canvas.drawBitmap(this.bgBitmap, null, new RectF(0.0F, 0.0F, this.getWidth(), this.getHeight()), this.bgPaint);
    Bitmap bm = Bitmap.createBitmap(this.progressBitmap.getWidth(), this.progressBitmap.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas c = new Canvas(bm);
    int height = this.progressBitmap.getHeight();
    // Fill the lower part of the bitmap that matches the current position, then mask it with the progress image.
    c.drawRect(0.0F, height - this.progressBitmap.getHeight() * this.progress / this.max, this.progressBitmap.getWidth(), this.progressBitmap.getHeight(), this.bgPaint);
    c.drawBitmap(this.progressBitmap, 0.0F, 0.0F, this.posPaint);
    // The offscreen bitmap has the image's pixel size and is only stretched to the view here, so
    // the fill fraction holds at any view size.
    canvas.drawBitmap(bm, null, new RectF(0.0F, 0.0F, this.getWidth(), this.getHeight()), this.thumbPaint);
  }

  public final Paint getBgPaint() {
    return this.bgPaint;
  }

  public final void setBgPaint(Paint bgPaint) {
    this.bgPaint = bgPaint;
  }

  public final Paint getPosPaint() {
    return this.posPaint;
  }

  public final void setPosPaint(Paint posPaint) {
    this.posPaint = posPaint;
  }

  public final Paint getThumbPaint() {
    return this.thumbPaint;
  }

  public final void setThumbPaint(Paint thumbPaint) {
    this.thumbPaint = thumbPaint;
  }
}
