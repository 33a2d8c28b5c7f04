/*
 * Draws a vertical slider from two theme bitmaps loaded once in the constructor. The background is
 * stretched over the whole view, and the progress image is cut to a rectangle rising from the
 * bottom in proportion to progress over max. The cut happens on an offscreen bitmap: bgPaint fills
 * the rectangle, then posPaint's SRC_IN mode keeps progress pixels only where the rectangle is.
 * The three paints can be replaced through their setters.
 */
package evdario;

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

public final class SeekbarMaskView extends VolumeSlider {
  public final Bitmap bgBitmap;
  public final Bitmap posBitmap;

  public Paint bgPaint;
  public Paint posPaint;
  public Paint thumbPaint;

  public SeekbarMaskView(Context context) {
    super(context);

    Paint posPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    posPaint.setStyle(Paint.Style.FILL);
    // SRC_IN keeps source pixels only where the destination already has alpha, and here that is
    // the filled mask rectangle.
    posPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    this.posPaint = posPaint;

    Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    bgPaint.setStyle(Paint.Style.FILL);
    this.bgPaint = bgPaint;

    Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    thumbPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    this.thumbPaint = thumbPaint;

    // Both bitmaps are read on every draw but loaded only here, so a theme change needs a new
    // view.
    this.bgBitmap = ThemeBitmaps.loadBitmap(getContext(), "seekbarTheme", "bg_progress_3");
    this.posBitmap = ThemeBitmaps.loadBitmap(getContext(), "seekbarTheme", "progress_3");
  }

  public final Paint getBgPaint() {
    return this.bgPaint;
  }

  public final Paint getPosPaint() {
    return this.posPaint;
  }

  public final Paint getThumbPaint() {
    return this.thumbPaint;
  }

  @Override
  @SuppressLint("DrawAllocation")
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    Bitmap bg = this.bgBitmap;

    canvas.drawBitmap(bg, null, new RectF(0.0F, 0.0F, getWidth(), getHeight()), bgPaint);

    Bitmap pos = this.posBitmap;

    // the progress bitmap is masked by a rect filled from the bottom up to the current position
    Bitmap bm = Bitmap.createBitmap(pos.getWidth(), pos.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas bmCanvas = new Canvas(bm);
    // The top edge is height - height * progress / max. With height 200, progress 30 and max 100
    // it is 200 - 60 = 140, so the bottom 60 rows (30%) are filled.
    bmCanvas.drawRect(0.0F, (float) (pos.getHeight() - pos.getHeight() * this.progress / this.max),
      (float) pos.getWidth(),
      (float) pos.getHeight(), bgPaint);

    bmCanvas.drawBitmap(pos, 0.0F, 0.0F, posPaint);

    // The masked bitmap is scaled to the full view like the background, so the filled fraction
    // stays progress over max at any view size.
    canvas.drawBitmap(bm, null, new RectF(0.0F, 0.0F, getWidth(), getHeight()),
      thumbPaint);
  }

  public final void setBgPaint(Paint paint) {
    this.bgPaint = paint;
  }

  public final void setPosPaint(Paint paint) {
    this.posPaint = paint;
  }

  public final void setThumbPaint(Paint paint) {
    this.thumbPaint = paint;
  }
}
