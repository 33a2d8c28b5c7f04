/*
 * Draws a themed level slider in two layers. The background bitmap is stretched over the whole
 * view. The progress bitmap is shown only inside a bottom band whose height follows the inherited
 * progress and max. The band is drawn with bgPaint into an offscreen bitmap, the progress bitmap
 * is composited onto it through posPaint's SRC_IN mode, and the result is stretched to the view
 * with thumbPaint. Both bitmaps are loaded once in the constructor, while the three paints can be
 * replaced through their setters.
 */
package ui.seekbar;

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

public final class ThemedSeekbarView extends VolumeSlider {
  public final Bitmap bgBitmap;

  public Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public final Bitmap progressBitmap;

  public Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public Paint posPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public ThemedSeekbarView(Context ctx) {
    super(ctx);

    Paint posPaint = this.posPaint;
    posPaint.setStyle(Paint.Style.FILL);
    Paint posPaint2 = this.posPaint;
    // SRC_IN keeps source pixels only where the destination already has coverage, which makes this
    // paint act as a mask in onDraw.
    posPaint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    Paint bgPaint = this.bgPaint;
    bgPaint.setStyle(Paint.Style.FILL);
    Paint thumbPaint = this.thumbPaint;
    thumbPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    this.bgBitmap = ThemeBitmaps.loadBitmap(getContext(), "seekbarTheme", "bg_progress_4");
    this.progressBitmap = ThemeBitmaps.loadBitmap(getContext(), "seekbarTheme", "progress_4");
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

    Bitmap bitmap = this.bgBitmap;
    canvas.drawBitmap(bitmap, null,
      new RectF(0.0f, 0.0f, (float) getWidth(), (float) getHeight()), this.bgPaint);

    Bitmap bitmap2 = this.progressBitmap;
    // A new, fully transparent ARGB_8888 offscreen is made on every draw at the progress bitmap's
    // own size, so the band below is measured in bitmap pixels and only scaled to the view in the
    // final draw.
    Bitmap bm = Bitmap.createBitmap(bitmap2.getWidth(), bitmap2.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas tmpCanvas = new Canvas(bm);
    // Fill from the bottom up to the current position, then keep only the progress bitmap's pixels inside it
    float ySeek = (float) (bitmap2.getHeight() - (
      (bitmap2.getHeight() * progress) / max));
    // The band runs from ySeek to the bottom. For example, height 200, progress 70 and max 100 give
    // ySeek 60, so the lower 70% is filled.
    tmpCanvas.drawRect(0.0f, ySeek, (float) bitmap2.getWidth(), bitmap2.getHeight(), bgPaint);
    // This draw must come after the band: on the transparent offscreen SRC_IN leaves nothing, so
    // with the order swapped the bitmap would be discarded and only the plain band would show.
    tmpCanvas.drawBitmap(bitmap2, 0.0f, 0.0f, this.posPaint);
    canvas.drawBitmap(bm, null,
      new RectF(0.0f, 0.0f, (float) getWidth(), (float) getHeight()), this.thumbPaint);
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
